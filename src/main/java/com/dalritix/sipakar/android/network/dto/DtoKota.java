/*
 * Decodes a response's "data" array into Kota models, while status, message and pagination come
 * from DtoParent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.Kota;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoKota extends DtoParent implements Serializable {
    /**
     * This is null rather than an empty list when the key is missing.
     */
    @SerializedName("data")
    private ArrayList<Kota> data;

    public void setData(ArrayList<Kota> data) {
        this.data = data;
    }

    public DtoKota(ArrayList<Kota> data) {
        this.data = data;
    }

    public ArrayList<Kota> getData() {
        return data;
    }
}

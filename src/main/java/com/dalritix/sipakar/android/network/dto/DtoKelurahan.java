/*
 * Response wrapper that decodes the "data" array into Kelurahan models on top of DtoParent's
 * envelope fields.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.Kelurahan;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoKelurahan extends DtoParent implements Serializable {
    /**
     * A missing or null "data" key leaves this null, so callers must check before iterating.
     */
    @SerializedName("data")
    private ArrayList<Kelurahan> data;

    public void setData(ArrayList<Kelurahan> data) {
        this.data = data;
    }

    public DtoKelurahan(ArrayList<Kelurahan> data) {
        this.data = data;
    }

    public ArrayList<Kelurahan> getData() {
        return data;
    }
}

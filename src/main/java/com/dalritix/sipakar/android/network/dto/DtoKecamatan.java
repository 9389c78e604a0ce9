/*
 * Gson target that maps the "data" array to Kecamatan models, beside DtoParent's status fields.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.Kecamatan;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoKecamatan extends DtoParent implements Serializable {

    /**
     * Left null when the response lacks a "data" key or sends null; an empty array gives an empty
     * list.
     */
    @SerializedName("data")
    private ArrayList<Kecamatan> data;

    public void setData(ArrayList<Kecamatan> data) {
        this.data = data;
    }

    public DtoKecamatan(ArrayList<Kecamatan> data) {
        this.data = data;
    }

    public ArrayList<Kecamatan> getData() {
        return data;
    }
}

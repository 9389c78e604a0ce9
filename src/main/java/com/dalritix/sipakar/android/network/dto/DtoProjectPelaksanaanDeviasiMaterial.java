/*
 * Wraps a list of DtoProjectPelaksanaanDeviasiMaterialData in a DtoParent subclass for Gson
 * reading.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanDeviasiMaterial extends DtoParent {

    public void setData(ArrayList<DtoProjectPelaksanaanDeviasiMaterialData> data) {
        this.data = data;
    }

    /**
     * Tied to JSON key "data" through Gson; absent in the response means null here, and getData
     * returns the list itself rather than a copy.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanDeviasiMaterialData> data;

    public DtoProjectPelaksanaanDeviasiMaterial(ArrayList<DtoProjectPelaksanaanDeviasiMaterialData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanDeviasiMaterialData> getData() {
        return data;
    }
}

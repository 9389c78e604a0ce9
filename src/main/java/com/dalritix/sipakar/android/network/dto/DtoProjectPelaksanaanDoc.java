/*
 * Wraps a list of DtoProjectPelaksanaanDocData for Gson, alongside members inherited from
 * DtoParent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanDoc  extends DtoParent{

    public void setData(ArrayList<DtoProjectPelaksanaanDocData> data) {
        this.data = data;
    }

    /**
     * Read from JSON key "data"; a response without it leaves this null, and the getter returns
     * the stored list, not a copy.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanDocData> data;

    public DtoProjectPelaksanaanDoc(ArrayList<DtoProjectPelaksanaanDocData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanDocData> getData() {
        return data;
    }
}

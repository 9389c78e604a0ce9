/*
 * Wraps a response list of DtoProjectPelaksanaanSketsaBukaanData under the JSON key "data", which
 * @SerializedName binds to the private field; getData returns that same list and setData replaces
 * it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanSketsaBukaan extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanSketsaBukaanData> data;

    public void setData(ArrayList<DtoProjectPelaksanaanSketsaBukaanData> data) {
        this.data = data;
    }

    public DtoProjectPelaksanaanSketsaBukaan(ArrayList<DtoProjectPelaksanaanSketsaBukaanData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanSketsaBukaanData> getData() {
        return data;
    }
}

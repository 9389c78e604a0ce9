/*
 * Wraps a list of DtoProjectPelaksanaanHasilPengukuranData in a DtoParent subclass for Gson
 * reading.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanHasilPengukuran extends DtoParent {

    public void setData(ArrayList<DtoProjectPelaksanaanHasilPengukuranData> data) {
        this.data = data;
    }

    /**
     * Populated by Gson from JSON key "data" and left null when that key is missing; getData
     * returns this exact list, so edits through it persist.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanHasilPengukuranData> data;

    public DtoProjectPelaksanaanHasilPengukuran(ArrayList<DtoProjectPelaksanaanHasilPengukuranData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanHasilPengukuranData> getData() {
        return data;
    }
}

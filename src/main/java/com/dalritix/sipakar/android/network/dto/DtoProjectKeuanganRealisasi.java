/*
 * Wraps a Gson-parsed response whose "data" array becomes DtoProjectKeuanganRealisasiData records.
 * getData returns that list itself, or null when the key is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectKeuanganRealisasi extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectKeuanganRealisasiData> data;

    public DtoProjectKeuanganRealisasi(ArrayList<DtoProjectKeuanganRealisasiData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectKeuanganRealisasiData> getData() {
        return data;
    }
}

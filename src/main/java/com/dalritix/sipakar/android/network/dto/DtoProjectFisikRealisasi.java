/*
 * Wraps a Gson-parsed response whose "data" array becomes DtoProjectFisikRealisasiData records.
 * getData hands back the stored list itself, or null when the key is missing.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectFisikRealisasi extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectFisikRealisasiData> data;

    public DtoProjectFisikRealisasi(ArrayList<DtoProjectFisikRealisasiData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectFisikRealisasiData> getData() {
        return data;
    }
}

/*
 * Wraps a Gson-parsed response whose "data" array becomes DtoProjectGajiData records. getData
 * returns the stored list, or null if absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectGaji extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectGajiData> data;

    public DtoProjectGaji(ArrayList<DtoProjectGajiData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectGajiData> getData() {
        return data;
    }
}

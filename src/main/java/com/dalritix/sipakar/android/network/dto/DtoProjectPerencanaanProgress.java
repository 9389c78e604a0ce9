/*
 * Wraps a response whose "data" key holds a list of DtoProjectPerencanaanProgressData, adding that
 * list to whatever DtoParent declares; getData returns null when the key is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanProgress extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanProgressData> data;

    public void setData(ArrayList<DtoProjectPerencanaanProgressData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanProgress(ArrayList<DtoProjectPerencanaanProgressData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanProgressData> getData() {
        return data;
    }
}

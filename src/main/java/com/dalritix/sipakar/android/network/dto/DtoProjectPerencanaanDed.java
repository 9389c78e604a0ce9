/*
 * Wraps a response whose "data" JSON array Gson maps into a list of DtoProjectPerencanaanDedData
 * records; any other response fields come from DtoParent, and the setter swaps the whole list.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanDed extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanDedData> data;

    public void setData(ArrayList<DtoProjectPerencanaanDedData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanDed(ArrayList<DtoProjectPerencanaanDedData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanDedData> getData() {
        return data;
    }
}

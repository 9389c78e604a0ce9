/*
 * Wraps a response whose "data" array is mapped into DtoProjectPerencanaanDetailData records; with
 * no setter, the list is set only by the constructor or by reflection.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanDetail extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanDetailData> data;

    public DtoProjectPerencanaanDetail(ArrayList<DtoProjectPerencanaanDetailData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanDetailData> getData() {
        return data;
    }
}

/*
 * Wraps a list of DtoProjectPerencanaanAhspData under the JSON key "data"; lacking a setter, it
 * exposes the list only through getData, which returns the stored list itself.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanAhsp extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanAhspData> data;

    public DtoProjectPerencanaanAhsp(ArrayList<DtoProjectPerencanaanAhspData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanAhspData> getData() {
        return data;
    }
}

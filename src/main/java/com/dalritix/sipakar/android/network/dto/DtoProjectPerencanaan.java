/*
 * Wraps a list of DtoProjectPerencanaanData under the JSON key "data"; with no setter, the list
 * reference is fixed once constructed.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaan extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanData> data;

    public DtoProjectPerencanaan(ArrayList<DtoProjectPerencanaanData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanData> getData() {
        return data;
    }
}

/*
 * Wraps a response whose "data" key holds a list of DtoProjectPerencanaanRabData. There is no
 * setter, so the list is set only by the constructor or by Gson writing the field directly.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanRab extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanRabData> data;

    public DtoProjectPerencanaanRab(ArrayList<DtoProjectPerencanaanRabData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanRabData> getData() {
        return data;
    }
}

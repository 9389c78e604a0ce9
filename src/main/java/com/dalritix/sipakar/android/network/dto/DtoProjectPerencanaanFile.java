/*
 * Wraps a list of DtoProjectPerencanaanFileData read from the JSON "data" key, alongside whatever
 * DtoParent declares.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanFile extends DtoParent {

    /**
     * Null when the response lacks "data"; getData hands out this same list.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanFileData> data;

    public void setData(ArrayList<DtoProjectPerencanaanFileData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanFile(ArrayList<DtoProjectPerencanaanFileData> data) {

        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanFileData> getData() {
        return data;
    }
}

/*
 * Wraps a DtoProjectPerencanaanOtherActivityFileData list read from the JSON "data" key, the same
 * item type nested in each activity's files list, plus whatever DtoParent declares.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanOtherActivityFile extends DtoParent {

    /**
     * Kept by reference, null if "data" is missing.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanOtherActivityFileData> data;

    public void setData(ArrayList<DtoProjectPerencanaanOtherActivityFileData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanOtherActivityFile(ArrayList<DtoProjectPerencanaanOtherActivityFileData> data) {

        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanOtherActivityFileData> getData() {
        return data;
    }
}

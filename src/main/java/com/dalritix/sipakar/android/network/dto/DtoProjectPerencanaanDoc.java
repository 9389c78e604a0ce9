/*
 * Wraps a response whose "data" JSON array Gson maps into DtoProjectPerencanaanDocData records,
 * inheriting any other response fields from DtoParent; getData returns the list itself, not a
 * copy.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanDoc extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanDocData> data;

    public void setData(ArrayList<DtoProjectPerencanaanDocData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanDoc(ArrayList<DtoProjectPerencanaanDocData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanDocData> getData() {
        return data;
    }
}

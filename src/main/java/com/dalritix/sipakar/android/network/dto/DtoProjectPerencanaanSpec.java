/*
 * Wraps a list of DtoProjectPerencanaanSpecData read from the JSON key "data", adding it to
 * whatever DtoParent holds.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanSpec extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanSpecData> data;

    public void setData(ArrayList<DtoProjectPerencanaanSpecData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanSpec(ArrayList<DtoProjectPerencanaanSpecData> data) {
        this.data = data;

    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object. It is null until set.
     */
    public ArrayList<DtoProjectPerencanaanSpecData> getData() {
        return data;
    }
}

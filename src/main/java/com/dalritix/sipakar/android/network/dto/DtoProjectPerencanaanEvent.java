/*
 * Wraps a response whose "data" JSON array Gson maps into a list of DtoProjectPerencanaanEventData
 * records; any other response fields come from DtoParent, and the setter replaces the list
 * reference.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanEvent extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanEventData> data;

    public void setData(ArrayList<DtoProjectPerencanaanEventData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanEvent(ArrayList<DtoProjectPerencanaanEventData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanEventData> getData() {
        return data;
    }
}

/*
 * Wraps a response whose "data" JSON array is mapped by Gson into a list of
 * DtoProjectPerencanaanChecklistData records, with any other response fields inherited from
 * DtoParent; the getter returns the held list itself.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanChecklist extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanChecklistData> data;

    public void setData(ArrayList<DtoProjectPerencanaanChecklistData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanChecklist(ArrayList<DtoProjectPerencanaanChecklistData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanChecklistData> getData() {
        return data;
    }
}

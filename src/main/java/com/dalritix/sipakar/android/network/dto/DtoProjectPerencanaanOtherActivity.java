/*
 * Wraps the DtoProjectPerencanaanOtherActivityData list under the JSON "data" key, each item
 * carrying its own files list, plus whatever DtoParent declares.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanOtherActivity extends DtoParent {

    /**
     * Null when the response has no "data" key; getData returns this list itself.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanOtherActivityData> data;

    public void setData(ArrayList<DtoProjectPerencanaanOtherActivityData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanOtherActivity(ArrayList<DtoProjectPerencanaanOtherActivityData> data) {

        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanOtherActivityData> getData() {
        return data;
    }
}

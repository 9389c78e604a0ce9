/*
 * Wraps a list of DtoProjectPresensiData from the JSON key "data" on top of DtoParent. There is no
 * setter, so the constructor is the only way shown to supply the list.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPresensi extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPresensiData> data;

    /**
     * Stores the given reference, null included.
     */
    public DtoProjectPresensi(ArrayList<DtoProjectPresensiData> data) {
        this.data = data;

    }

    public ArrayList<DtoProjectPresensiData> getData() {
        return data;
    }
}

/*
 * Wraps a list of DtoProjectRealisasiData under the JSON key "data" on top of DtoParent. In the
 * shown code the list is set only through the constructor and read through getData.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectRealisasi extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectRealisasiData> data;

    public DtoProjectRealisasi(ArrayList<DtoProjectRealisasiData> data) {
        this.data = data;

    }

    /**
     * Returns the same list reference, or null if null was passed in.
     */
    public ArrayList<DtoProjectRealisasiData> getData() {
        return data;
    }
}

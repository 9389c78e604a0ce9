/*
 * Wraps a list of DtoProjectPekerjaData under the JSON key "data"; getData hands back that same
 * reference, null if it was never set.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPekerja extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPekerjaData> data;

    public DtoProjectPekerja(ArrayList<DtoProjectPekerjaData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPekerjaData> getData() {
        return data;
    }

}

/*
 * Gson reads the response's "data" array into a list of DtoReferenceSatkerData, beside the keys of
 * DtoParent; the list stays null when "data" is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferenceSatker extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferenceSatkerData> data;

    public DtoReferenceSatker(ArrayList<DtoReferenceSatkerData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferenceSatkerData> getData() {
        return data;
    }
}

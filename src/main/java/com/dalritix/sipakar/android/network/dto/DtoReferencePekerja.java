/*
 * Gson reads the response's "data" array into worker rows (DtoReferencePekerjaData, which are also
 * Room tpekerja rows), beside DtoParent's keys; null without "data".
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferencePekerja extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferencePekerjaData> data;

    public DtoReferencePekerja(ArrayList<DtoReferencePekerjaData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferencePekerjaData> getData() {
        return data;
    }
}

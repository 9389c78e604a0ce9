/*
 * Gson reads the response's "data" array into DtoReferenceStaData rows; the constructor instead
 * wraps a list built in code. Null without "data".
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferenceSta extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferenceStaData> data;

    public DtoReferenceSta(ArrayList<DtoReferenceStaData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferenceStaData> getData() {
        return data;
    }
}

/*
 * Gson reads the response's "data" array into DtoReferencePpkData rows, each tied to its Satker by
 * satker_id; the list stays null without "data".
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferencePpk extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferencePpkData> data;

    public DtoReferencePpk(ArrayList<DtoReferencePpkData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferencePpkData> getData() {
        return data;
    }
}

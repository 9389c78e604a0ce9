/*
 * Gson reads the response's "data" array into a list of DtoReferenceBankData, beside DtoParent's
 * keys; the list stays null without "data".
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferenceBank extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferenceBankData> data;

    public DtoReferenceBank(ArrayList<DtoReferenceBankData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferenceBankData> getData() {
        return data;
    }
}

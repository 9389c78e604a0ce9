/*
 * Response wrapper that turns the "data" array into DtoProjectBankData items, alongside the
 * inherited DtoParent status and pagination fields.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectBank extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectBankData> data;

    public DtoProjectBank(ArrayList<DtoProjectBankData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectBankData> getData() {
        return data;
    }
}

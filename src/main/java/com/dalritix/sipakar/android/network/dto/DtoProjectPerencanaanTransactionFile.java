/*
 * Wraps a list of DtoProjectPerencanaanTransactionFileData read from the JSON key "data", adding
 * it to the fields of DtoParent. The list is stored and returned by reference.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanTransactionFile extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanTransactionFileData> data;

    public void setData(ArrayList<DtoProjectPerencanaanTransactionFileData> data) {
        this.data = data;
    }

    /**
     * Accepts null, which getData will then return.
     */
    public DtoProjectPerencanaanTransactionFile(ArrayList<DtoProjectPerencanaanTransactionFileData> data) {
        this.data = data;

    }

    public ArrayList<DtoProjectPerencanaanTransactionFileData> getData() {
        return data;
    }
}

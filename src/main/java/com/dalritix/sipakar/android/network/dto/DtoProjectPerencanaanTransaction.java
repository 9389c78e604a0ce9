/*
 * Wraps a list of DtoProjectPerencanaanTransactionData taken from the JSON key "data" on top of
 * DtoParent. Both the setter and the constructor store the list reference as given.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanTransaction extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanTransactionData> data;

    public void setData(ArrayList<DtoProjectPerencanaanTransactionData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanTransaction(ArrayList<DtoProjectPerencanaanTransactionData> data) {
        this.data = data;

    }

    /**
     * Returns the held list, not a copy. The value is null if the list was never set.
     */
    public ArrayList<DtoProjectPerencanaanTransactionData> getData() {
        return data;
    }
}

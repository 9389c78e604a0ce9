/*
 * Wraps a Gson-parsed response whose "data" object carries the project's per-category counts,
 * reached through getData and replaceable through setData.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoProjectCount extends DtoParent {
    /**
     * The JSON key "data" fills this field, which stays null when the key is missing.
     */
    @SerializedName("data")
    private DtoProjectCountData data;

    public void setData(DtoProjectCountData data) {
        this.data = data;
    }

    public DtoProjectCount(DtoProjectCountData data) {
        this.data = data;
    }

    public DtoProjectCountData getData() {
        return data;
    }
}

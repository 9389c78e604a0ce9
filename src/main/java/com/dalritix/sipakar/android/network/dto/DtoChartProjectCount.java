/*
 * Gson target whose "data" object, not array, becomes a single DtoChartProjectCountData. There is
 * no setter, so data is fixed after creation.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoChartProjectCount extends DtoParent {

    @SerializedName("data")
    private DtoChartProjectCountData data;

    public DtoChartProjectCount(DtoChartProjectCountData data) {
        this.data = data;
    }

    public DtoChartProjectCountData getData() {
        return data;
    }
}

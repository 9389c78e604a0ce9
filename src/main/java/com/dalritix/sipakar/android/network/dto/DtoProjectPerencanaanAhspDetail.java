/*
 * Wraps a single DtoProjectPerencanaanAhspDetailData object, not a list, under the JSON key
 * "data"; getData returns it, or null if the key was absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoProjectPerencanaanAhspDetail extends DtoParent {
    @SerializedName("data")
    private DtoProjectPerencanaanAhspDetailData data;

    public DtoProjectPerencanaanAhspDetail(DtoProjectPerencanaanAhspDetailData data) {
        this.data = data;
    }

    public DtoProjectPerencanaanAhspDetailData getData() {
        return data;
    }
}

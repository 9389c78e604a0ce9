/*
 * Response wrapper whose "data" key is one DtoPostFileData. It has no setter or constructor, so
 * only Gson fills it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoPostFile extends DtoParent {
    @SerializedName("data")
    private DtoPostFileData data;

    public DtoPostFileData getData() {
        return data;
    }
}

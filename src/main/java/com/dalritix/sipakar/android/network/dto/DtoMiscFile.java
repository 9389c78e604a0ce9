/*
 * Response wrapper whose "data" key is one DtoMiscFileData object rather than an array; getData
 * returns null when the key is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoMiscFile extends DtoParent {
    @SerializedName("data")
    private DtoMiscFileData data;

    public void setData(DtoMiscFileData data) {
        this.data = data;
    }

    public DtoMiscFile(DtoMiscFileData data) {
        this.data = data;
    }

    public DtoMiscFileData getData() {
        return data;
    }
}

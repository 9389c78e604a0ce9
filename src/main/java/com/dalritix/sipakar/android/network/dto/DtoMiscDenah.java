/*
 * Response wrapper whose "data" key holds a single DtoMiscDenahData object, not a list, plus the
 * DtoParent status fields.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoMiscDenah extends DtoParent {
    @SerializedName("data")
    private DtoMiscDenahData data;

    public DtoMiscDenah(DtoMiscDenahData data) {
        this.data = data;
    }

    public DtoMiscDenahData getData() {
        return data;
    }
}

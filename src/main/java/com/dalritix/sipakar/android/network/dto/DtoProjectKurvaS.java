/*
 * Wraps a Gson-parsed response whose "data" object becomes a DtoProjectKurvaSData holding the two
 * series.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoProjectKurvaS extends DtoParent {
    @SerializedName("data")
    private DtoProjectKurvaSData data;

    public DtoProjectKurvaS(DtoProjectKurvaSData data) {
        this.data = data;
    }

    public DtoProjectKurvaSData getData() {
        return data;
    }
}

/*
 * Response wrapper whose "data" array holds DtoMediaData entries, each a raw-string media record,
 * plus the inherited DtoParent fields.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoMedia extends DtoParent implements Serializable {
    /**
     * This is null if the response omits "data".
     */
    @SerializedName("data")
    private ArrayList<DtoMediaData> data;

    public void setData(ArrayList<DtoMediaData> data) {
        this.data = data;
    }

    public DtoMedia(ArrayList<DtoMediaData> data) {
        this.data = data;
    }

    public ArrayList<DtoMediaData> getData() {
        return data;
    }
}

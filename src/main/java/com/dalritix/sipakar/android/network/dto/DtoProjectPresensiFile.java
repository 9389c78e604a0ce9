/*
 * Wraps a list of DtoProjectPresensiFileData read from the JSON key "data" on top of DtoParent,
 * and exposes it only through the getter.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPresensiFile extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectPresensiFileData> data;

    public DtoProjectPresensiFile(ArrayList<DtoProjectPresensiFileData> data) {
        this.data = data;

    }

    /**
     * Returns the held list reference, or null.
     */
    public ArrayList<DtoProjectPresensiFileData> getData() {
        return data;
    }
}

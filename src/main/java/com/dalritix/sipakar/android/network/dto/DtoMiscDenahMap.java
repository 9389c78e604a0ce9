/*
 * Wraps a "data" array of DtoMiscDenahMapData entries. There is no setter, so the list is set only
 * by Gson or by the constructor.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoMiscDenahMap extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoMiscDenahMapData> data;

    public DtoMiscDenahMap(ArrayList<DtoMiscDenahMapData> data) {
        this.data = data;
    }

    public ArrayList<DtoMiscDenahMapData> getData() {
        return data;
    }
}

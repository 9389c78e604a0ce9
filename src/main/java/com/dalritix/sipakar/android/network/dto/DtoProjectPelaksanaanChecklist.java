/*
 * Wraps a list of DtoProjectPelaksanaanChecklistData in a DtoParent subclass for Gson reading.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanChecklist extends DtoParent {

    public void setData(ArrayList<DtoProjectPelaksanaanChecklistData> data) {
        this.data = data;
    }

    /**
     * Bound to JSON key "data"; Gson leaves it null when the key is absent, and getData returns
     * this list, not a copy.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanChecklistData> data;

    public DtoProjectPelaksanaanChecklist(ArrayList<DtoProjectPelaksanaanChecklistData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanChecklistData> getData() {
        return data;
    }
}

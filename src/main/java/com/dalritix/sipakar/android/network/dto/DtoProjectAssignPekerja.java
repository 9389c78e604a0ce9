/*
 * Response wrapper that decodes the "data" array into DtoProjectAssignPekerjaData items. There is
 * no setter, so the list is fixed by Gson or the constructor.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectAssignPekerja extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectAssignPekerjaData> data;

    public DtoProjectAssignPekerja(ArrayList<DtoProjectAssignPekerjaData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectAssignPekerjaData> getData() {
        return data;
    }
}

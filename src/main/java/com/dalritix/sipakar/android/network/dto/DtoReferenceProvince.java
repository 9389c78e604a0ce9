/*
 * Gson reads the response's "data" array into a list of DtoReferenceProvinceData, beside the keys
 * of DtoParent; the list stays null when "data" is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferenceProvince extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferenceProvinceData> data;

    public DtoReferenceProvince(ArrayList<DtoReferenceProvinceData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferenceProvinceData> getData() {
        return data;
    }
}

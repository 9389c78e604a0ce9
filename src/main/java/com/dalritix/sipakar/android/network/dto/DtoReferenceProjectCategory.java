/*
 * Gson reads the response's "data" array into a list of DtoReferenceProjectCategoryData, beside
 * the keys of DtoParent; the list stays null when "data" is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferenceProjectCategory extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferenceProjectCategoryData> data;

    public DtoReferenceProjectCategory(ArrayList<DtoReferenceProjectCategoryData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferenceProjectCategoryData> getData() {
        return data;
    }
}

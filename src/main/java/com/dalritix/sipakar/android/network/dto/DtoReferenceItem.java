/*
 * Gson reads the response's "data" array into DtoReferenceItemData rows, beside DtoParent's keys;
 * the list stays null when "data" is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoReferenceItem extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoReferenceItemData> data;

    public DtoReferenceItem(ArrayList<DtoReferenceItemData> data) {
        this.data = data;
    }

    public ArrayList<DtoReferenceItemData> getData() {
        return data;
    }
}

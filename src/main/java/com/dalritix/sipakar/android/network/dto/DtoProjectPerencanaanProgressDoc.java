/*
 * Wraps a response whose "data" key holds a list of DtoProjectPerencanaanProgressDocData on top of
 * DtoParent. setData replaces the list, and getData returns the stored reference, or null if the
 * key was missing.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanProgressDoc extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanProgressDocData> data;

    public void setData(ArrayList<DtoProjectPerencanaanProgressDocData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanProgressDoc(ArrayList<DtoProjectPerencanaanProgressDocData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanProgressDocData> getData() {
        return data;
    }
}

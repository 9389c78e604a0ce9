/*
 * Wraps a response whose "data" key holds a list of DtoProjectPerencanaanResourcesData, alongside
 * whatever DtoParent declares. setData replaces the stored reference, and getData returns it, or
 * null if the key was missing.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanResources extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanResourcesData> data;

    public void setData(ArrayList<DtoProjectPerencanaanResourcesData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanResources(ArrayList<DtoProjectPerencanaanResourcesData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanResourcesData> getData() {
        return data;
    }
}

/*
 * Wraps a response whose "data" key holds a list of DtoProjectPerencanaanProgressFileData on top
 * of DtoParent. setData swaps the list, and getData returns the stored reference, or null when the
 * key was absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanProgressFile extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanProgressFileData> data;

    public void setData(ArrayList<DtoProjectPerencanaanProgressFileData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanProgressFile(ArrayList<DtoProjectPerencanaanProgressFileData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanProgressFileData> getData() {
        return data;
    }
}

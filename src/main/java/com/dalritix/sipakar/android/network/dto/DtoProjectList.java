/*
 * Wraps a Gson-parsed response whose "data" array becomes DtoProjectListData records. getData
 * returns the list itself, or null if absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectList extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectListData> data;

    public DtoProjectList(ArrayList<DtoProjectListData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectListData> getData() {
        return data;
    }
}

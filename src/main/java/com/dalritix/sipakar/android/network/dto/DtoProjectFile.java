/*
 * Wraps a Gson-parsed response whose "data" array becomes a list of file records. getData returns
 * that same list, or null when the key is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectFile extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectFileData> data;

    public DtoProjectFile(ArrayList<DtoProjectFileData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectFileData> getData() {
        return data;
    }
}

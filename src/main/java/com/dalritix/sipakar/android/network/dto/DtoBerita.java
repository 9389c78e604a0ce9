/*
 * Gson target whose "data" array becomes a list of DtoBeritaData. getData and setData hand over
 * the same list reference rather than a copy, so edits made through either are shared.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoBerita extends DtoParent implements Serializable {

    @SerializedName("data")
    private ArrayList<DtoBeritaData> data;

    public void setData(ArrayList<DtoBeritaData> data) {
        this.data = data;
    }

    public DtoBerita(ArrayList<DtoBeritaData> data) {
        this.data = data;
    }

    public ArrayList<DtoBeritaData> getData() {
        return data;
    }
}

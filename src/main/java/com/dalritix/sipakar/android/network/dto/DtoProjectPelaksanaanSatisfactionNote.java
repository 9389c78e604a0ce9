/*
 * Wraps a response whose "data" key holds a list of DtoProjectPelaksanaanSatisfactionNoteData;
 * @SerializedName binds that key to the private field, which is read and replaced only through
 * getData and setData.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanSatisfactionNote extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanSatisfactionNoteData> data;

    public void setData(ArrayList<DtoProjectPelaksanaanSatisfactionNoteData> data) {
        this.data = data;
    }

    public DtoProjectPelaksanaanSatisfactionNote(ArrayList<DtoProjectPelaksanaanSatisfactionNoteData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanSatisfactionNoteData> getData() {
        return data;
    }
}

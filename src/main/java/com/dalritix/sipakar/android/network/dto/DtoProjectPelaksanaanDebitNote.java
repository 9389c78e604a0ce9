/*
 * Wraps a list of DtoProjectPelaksanaanDebitNoteData in a DtoParent subclass for Gson reading.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanDebitNote extends DtoParent {

    public void setData(ArrayList<DtoProjectPelaksanaanDebitNoteData> data) {
        this.data = data;
    }

    /**
     * Gson fills this from JSON key "data" and leaves it null if the key is missing; getData hands
     * back this same list.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanDebitNoteData> data;

    public DtoProjectPelaksanaanDebitNote(ArrayList<DtoProjectPelaksanaanDebitNoteData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanDebitNoteData> getData() {
        return data;
    }
}

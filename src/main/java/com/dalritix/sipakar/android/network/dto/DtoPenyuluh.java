/*
 * Response wrapper that decodes the "data" array into DtoPenyuluhData items, alongside the
 * inherited status, message and pagination fields.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoPenyuluh extends DtoParent implements Serializable {
    @SerializedName("data")
    private ArrayList<DtoPenyuluhData> data;

    public void setData(ArrayList<DtoPenyuluhData> data) {
        this.data = data;
    }

    public DtoPenyuluh(ArrayList<DtoPenyuluhData> data) {
        this.data = data;
    }

    public ArrayList<DtoPenyuluhData> getData() {
        return data;
    }
}

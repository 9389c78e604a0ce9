/*
 * Gson target whose "data" array becomes DtoKaderData entries. Like its element type it is
 * Serializable, and its accessors share the list reference rather than copying it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoKader extends DtoParent implements Serializable {

    @SerializedName("data")
    private ArrayList<DtoKaderData> data;

    public void setData(ArrayList<DtoKaderData> data) {
        this.data = data;
    }

    public DtoKader(ArrayList<DtoKaderData> data) {
        this.data = data;
    }

    public ArrayList<DtoKaderData> getData() {
        return data;
    }
}

/*
 * Gson target whose "data" array becomes DtoCommentData entries. The getter and setter share the
 * list reference instead of copying it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoComment extends DtoParent implements Serializable {

    @SerializedName("data")
    private ArrayList<DtoCommentData> data;

    public void setData(ArrayList<DtoCommentData> data) {
        this.data = data;
    }

    public DtoComment(ArrayList<DtoCommentData> data) {
        this.data = data;
    }

    public ArrayList<DtoCommentData> getData() {
        return data;
    }
}

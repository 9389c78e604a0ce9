/*
 * Response whose "data" array decodes into DtoPostData items, each holding only an id. The
 * implicit default constructor is what Gson uses to create it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoPost extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoPostData> data;

    public void setData(ArrayList<DtoPostData> data) {
        this.data = data;
    }

    public ArrayList<DtoPostData> getData() {
        return data;
    }
}

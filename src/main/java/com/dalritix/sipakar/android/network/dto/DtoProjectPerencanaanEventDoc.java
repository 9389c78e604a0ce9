/*
 * Carries a list of DtoProjectPerencanaanEventDocData items read from the JSON "data" key,
 * alongside whatever DtoParent declares.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanEventDoc extends DtoParent {

    /**
     * Null when the JSON lacks "data"; getData returns this same list, not a copy.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanEventDocData> data;

    public void setData(ArrayList<DtoProjectPerencanaanEventDocData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanEventDoc(ArrayList<DtoProjectPerencanaanEventDocData> data) {

        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanEventDocData> getData() {
        return data;
    }
}

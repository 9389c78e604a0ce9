/*
 * Carries the list of DtoProjectPerencanaanEventFileData items from the JSON "data" key, next to
 * whatever DtoParent declares.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanEventFile extends DtoParent {

    /**
     * The constructor and setData store the given list itself; a missing "data" key leaves it
     * null.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanEventFileData> data;

    public void setData(ArrayList<DtoProjectPerencanaanEventFileData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanEventFile(ArrayList<DtoProjectPerencanaanEventFileData> data) {

        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanEventFileData> getData() {
        return data;
    }
}

/*
 * Wraps the DtoProjectPerencanaanProblemData list under the JSON "data" key, alongside whatever
 * DtoParent declares.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanProblem extends DtoParent {

    /**
     * Set by the constructor or setData without copying; stays null if the parsed JSON has no
     * "data" key.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanProblemData> data;

    public void setData(ArrayList<DtoProjectPerencanaanProblemData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanProblem(ArrayList<DtoProjectPerencanaanProblemData> data) {

        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanProblemData> getData() {
        return data;
    }
}

/*
 * Wraps the DtoProjectPerencanaanMemberData list found under the JSON "data" key, plus whatever
 * DtoParent declares.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanMember extends DtoParent {

    /**
     * Stored and returned by reference, not copied; null when "data" is absent.
     */
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanMemberData> data;

    public void setData(ArrayList<DtoProjectPerencanaanMemberData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanMember(ArrayList<DtoProjectPerencanaanMemberData> data) {

        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanMemberData> getData() {
        return data;
    }
}

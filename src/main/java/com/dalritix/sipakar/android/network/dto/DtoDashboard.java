/*
 * Gson target whose "data" array becomes DtoDashboardData rows. Only the constructor or Gson sets
 * the list, which getData returns directly.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoDashboard extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoDashboardData> data;

    public DtoDashboard(ArrayList<DtoDashboardData> data) {
        this.data = data;
    }

    public ArrayList<DtoDashboardData> getData() {
        return data;
    }

}

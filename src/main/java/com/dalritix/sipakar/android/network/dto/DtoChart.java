/*
 * Gson target whose "data" array becomes DtoChartData items. The getter returns the held list
 * itself, and since there is no no-argument constructor, instances come from Gson or the list
 * constructor.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoChart extends DtoParent implements Serializable {

    @SerializedName("data")
    private ArrayList<DtoChartData> data;

    public void setData(ArrayList<DtoChartData> data) {
        this.data = data;
    }

    public DtoChart(ArrayList<DtoChartData> data) {
        this.data = data;
    }

    public ArrayList<DtoChartData> getData() {
        return data;
    }
}

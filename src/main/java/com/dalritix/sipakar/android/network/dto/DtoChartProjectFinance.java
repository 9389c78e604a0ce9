/*
 * Gson target holding two arrays: "labels" as plain strings and "data" as
 * DtoChartProjectFinanceData items. With no setters and no no-argument constructor, both lists are
 * set only by Gson or the constructor, and the getters return them uncopied.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoChartProjectFinance extends DtoParent {

    @SerializedName("labels")
    private ArrayList<String> labels;

    @SerializedName("data")
    private ArrayList<DtoChartProjectFinanceData> data;

    public DtoChartProjectFinance(ArrayList<String> labels, ArrayList<DtoChartProjectFinanceData> data) {
        this.labels = labels;
        this.data = data;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public ArrayList<DtoChartProjectFinanceData> getData() {
        return data;
    }
}

/*
 * Describes one chart series. label and type are read as text from same-named JSON keys, and the
 * series points come from the nested "data" array.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoChartData implements Serializable {

    public String label;
    public String type;
    /**
     * The JSON key "data" maps to data_chart, with each element a DtoChartDetailData pair. A
     * missing array leaves this null rather than empty, so callers iterating it must check for
     * null.
     */
    @SerializedName("data")
    private ArrayList<DtoChartDetailData> data_chart;

    public void setData_chart(ArrayList<DtoChartDetailData> data_chart) {
        this.data_chart = data_chart;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DtoChartData(String label, String type, ArrayList<DtoChartDetailData> data_chart) {
        this.label = label;
        this.type = type;
        this.data_chart = data_chart;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public ArrayList<DtoChartDetailData> getData_chart() {
        return data_chart;
    }

    public DtoChartData() {
    }
}

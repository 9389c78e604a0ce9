/*
 * Holds one label/total pair inside a DtoChartData series, read from keys of the same names. total
 * stays a String, so a JSON value 42 arrives as "42" and needs parsing before numeric use.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoChartDetailData implements Serializable {

    public String label;
    public String total;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public DtoChartDetailData(String label, String total) {
        this.label = label;
        this.total = total;
    }

    public String getLabel() {
        return label;
    }

    public String getTotal() {
        return total;
    }

    public DtoChartDetailData() {
    }
}

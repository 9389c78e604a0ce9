/*
 * Holds five counts keyed by status names, each kept as a String. Fields map to JSON keys by exact
 * name, so {"PLANNING":"3","ON_PROGRESS":5} yields PLANNING "3" and ON_PROGRESS "5", and absent
 * keys stay null.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoChartProjectCountData implements Serializable {


    public String PLANNING;
    public String ON_PROGRESS;
    public String COMPLETED;
    public String DRAFT;
    public String FAILED;


    public void setCOMPLETED(String COMPLETED) {
        this.COMPLETED = COMPLETED;
    }

    public void setDRAFT(String DRAFT) {
        this.DRAFT = DRAFT;
    }

    public void setFAILED(String FAILED) {
        this.FAILED = FAILED;
    }

    public void setON_PROGRESS(String ON_PROGRESS) {
        this.ON_PROGRESS = ON_PROGRESS;
    }

    public void setPLANNING(String PLANNING) {
        this.PLANNING = PLANNING;
    }

    /**
     * Arguments follow field order (PLANNING, ON_PROGRESS, COMPLETED, DRAFT, FAILED), not the
     * setter order. All are Strings, so a swap compiles unnoticed.
     */
    public DtoChartProjectCountData(String PLANNING, String ON_PROGRESS, String COMPLETED, String DRAFT, String FAILED) {
        this.PLANNING = PLANNING;
        this.ON_PROGRESS = ON_PROGRESS;
        this.COMPLETED = COMPLETED;
        this.DRAFT = DRAFT;
        this.FAILED = FAILED;
    }

    public String getPLANNING() {
        return PLANNING;
    }

    public String getON_PROGRESS() {
        return ON_PROGRESS;
    }

    public String getCOMPLETED() {
        return COMPLETED;
    }

    public String getDRAFT() {
        return DRAFT;
    }

    public String getFAILED() {
        return FAILED;
    }

    public DtoChartProjectCountData() {
    }
}

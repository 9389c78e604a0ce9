/*
 * Wraps a list of DtoProjectPerencanaanArrivalMeetingData under the JSON key "data", bound by
 * @SerializedName to the private field. getData returns the stored list itself, and setData swaps
 * in another without copying.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanArrivalMeeting extends DtoParent {
    @SerializedName("data")
    private ArrayList<DtoProjectPerencanaanArrivalMeetingData> data;

    public void setData(ArrayList<DtoProjectPerencanaanArrivalMeetingData> data) {
        this.data = data;
    }

    public DtoProjectPerencanaanArrivalMeeting(ArrayList<DtoProjectPerencanaanArrivalMeetingData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPerencanaanArrivalMeetingData> getData() {
        return data;
    }
}

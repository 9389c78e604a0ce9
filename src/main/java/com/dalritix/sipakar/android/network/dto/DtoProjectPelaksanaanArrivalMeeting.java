/*
 * Wraps a list of DtoProjectPelaksanaanArrivalMeetingData under the JSON key "data", which can be
 * replaced after construction.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPelaksanaanArrivalMeeting extends DtoParent {

    /**
     * Swaps in a new list reference. Later getData calls see the new list, while code already
     * holding the old list keeps it.
     */
    public void setData(ArrayList<DtoProjectPelaksanaanArrivalMeetingData> data) {
        this.data = data;
    }

    @SerializedName("data")
    private ArrayList<DtoProjectPelaksanaanArrivalMeetingData> data;

    public DtoProjectPelaksanaanArrivalMeeting(ArrayList<DtoProjectPelaksanaanArrivalMeetingData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectPelaksanaanArrivalMeetingData> getData() {
        return data;
    }

}

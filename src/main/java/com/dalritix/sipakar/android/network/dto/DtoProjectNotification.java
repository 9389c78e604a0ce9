/*
 * Wraps a list of DtoProjectNotificationData under the JSON key "data", and getData returns that
 * same list reference, not a copy.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectNotification extends DtoParent {

    @SerializedName("data")
    private ArrayList<DtoProjectNotificationData> data;

    public DtoProjectNotification(ArrayList<DtoProjectNotificationData> data) {
        this.data = data;
    }

    public ArrayList<DtoProjectNotificationData> getData() {
        return data;
    }
}

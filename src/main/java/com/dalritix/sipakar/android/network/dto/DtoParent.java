/*
 * Common envelope for each response: status flags, a message, online and offline ids, pagination
 * counters and a filter_sort_by map. Subclasses extend it with their own "data" field. Gson fills
 * the private fields straight from the JSON keys named in the annotations, and the class exposes
 * them only through getters.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class DtoParent implements Serializable {
    @SerializedName("custom_data")
    private String custom_data;
    @SerializedName("error")
    private String error;
    @SerializedName("granted")
    private String granted;
    @SerializedName("message")
    private String message;
    /**
     * The key is "online_id" but the field is id_online, and likewise for the offline id, so the
     * field names do not match the JSON keys.
     */
    @SerializedName("online_id")
    private String id_online;
    @SerializedName("offline_id")
    private String id_offline;

    /**
     * The pagination counters are ints, so a response without these keys leaves them at 0 rather
     * than null.
     */
    @SerializedName("pagination_current")
    private int pagination_current;
    @SerializedName("pagination_total")
    private int pagination_total;
    @SerializedName("pagination_total_data")
    private int pagination_total_data;
    @SerializedName("pagination_max_result")
    private int pagination_max_result;

    @SerializedName("filter_sort_by")
    private HashMap<String, String> filter_sort_by;

    public int getPagination_current() {
        return pagination_current;
    }

    public String getIdOnline() {
        return id_online;
    }

    public String getIdOffline() {
        return id_offline;
    }

    public int getPagination_total() {
        return pagination_total;
    }

    public int getPagination_total_data() {
        return pagination_total_data;
    }

    public int getPagination_max_result() {
        return pagination_max_result;
    }

    public HashMap<String, String> getFilter_sort_by() {
        return filter_sort_by;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so null, "1" or "yes"
     * all give false; isGranted behaves the same way.
     */
    public boolean isError() {
        return Boolean.parseBoolean(error);
    }

    public boolean isGranted() {
        return Boolean.parseBoolean(granted);
    }

    public String getMessage() {
        return message;
    }

    public String getCustomData() {
        return custom_data;
    }
}

/*
 * Gson reads the response's "data" array into User objects, beside DtoParent's keys; the list
 * stays null when "data" is absent.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.User;

import java.util.ArrayList;

public class DtoUser extends DtoParent {
    @SerializedName("data")
    private ArrayList<User> data;

    public DtoUser(ArrayList<User> data) {
        this.data = data;
    }

    public ArrayList<User> getData() {
        return data;
    }
}

/*
 * Gson target whose "data" array becomes a list of Message objects from the models package.
 * getData returns and setData stores the list reference directly, without copying it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.Message;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoChat extends DtoParent implements Serializable {

    @SerializedName("data")
    private ArrayList<Message> data;

    public void setData(ArrayList<Message> data) {
        this.data = data;
    }

    public DtoChat(ArrayList<Message> data) {
        this.data = data;
    }

    public ArrayList<Message> getData() {
        return data;
    }


}

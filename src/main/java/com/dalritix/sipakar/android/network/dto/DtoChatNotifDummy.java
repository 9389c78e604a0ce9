/*
 * Wraps a single Message that Gson reads from the JSON key "a" rather than "data", while the
 * accessors keep the field name data. Any fields inherited from DtoParent are filled alongside it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;
import com.dalritix.sipakar.android.models.Message;

import java.io.Serializable;

public class DtoChatNotifDummy extends DtoParent implements Serializable {

    @SerializedName("a")
    private Message data;

    public void setData(Message data) {
        this.data = data;
    }

    public DtoChatNotifDummy(Message data) {
        this.data = data;
    }

    public Message getData() {
        return data;
    }


}

/*
 * Single-field item of a DtoPost "data" array; Gson fills id from the JSON key "id".
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoPostData implements Serializable {
    public String id;

    public DtoPostData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

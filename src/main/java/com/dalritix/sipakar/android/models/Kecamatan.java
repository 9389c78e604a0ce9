package com.dalritix.sipakar.android.models;

import java.io.Serializable;

/**
 * A kecamatan row. kota_id is the id of the kota it belongs to.
 */
public class Kecamatan implements Serializable {
    private String id;
    private String code;
    private String name;
    private String kota_id;

    public Kecamatan() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKota_id() {
        return kota_id;
    }

    /**
     * The spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}

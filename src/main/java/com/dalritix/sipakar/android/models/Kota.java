package com.dalritix.sipakar.android.models;

import java.io.Serializable;

/**
 * A kota row. provinsi is the id of the province it belongs to.
 */
public class Kota implements Serializable {
    private String id;
    private String code;
    private String name;
    private String provinsi;

    public Kota() {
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

    public String getProvinsi() {
        return provinsi;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }

    /**
     * The spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}

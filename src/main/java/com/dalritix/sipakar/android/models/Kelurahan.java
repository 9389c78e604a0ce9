package com.dalritix.sipakar.android.models;

import java.io.Serializable;

/**
 * A kelurahan row. kecamatan_id is the id of the kecamatan it belongs to.
 */
public class Kelurahan implements Serializable {
    private String id;
    private String code;
    private String name;
    private String kecamatan_id;

    public Kelurahan() {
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

    public String getKecamatan_id() {
        return kecamatan_id;
    }

    /**
     * The spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}

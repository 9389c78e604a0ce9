/*
 * Province record built through its no-arg constructor and setters; being Serializable, it can be
 * put in a Bundle or Intent extra.
 */
package com.dalritix.sipakar.android.models;

import java.io.Serializable;

/**
 * A province row of the worker form's region cascade.
 */
public class Provinsi implements Serializable {
    /**
     * id is the value that Kota.getProvinsi() holds, which links each kota to its province.
     */
    private String id;
    private String code;
    private String name;

    public Provinsi() {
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

    /**
     * The spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}

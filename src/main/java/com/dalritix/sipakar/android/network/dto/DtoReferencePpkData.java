package com.dalritix.sipakar.android.network.dto;

/**
 * One PPK of reference/ppk/all. satker_id is the Satker it belongs to.
 */
public class DtoReferencePpkData extends DtoParent {

    public String id;
    public String code;
    public String name;
    public String satker_id;

    public DtoReferencePpkData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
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

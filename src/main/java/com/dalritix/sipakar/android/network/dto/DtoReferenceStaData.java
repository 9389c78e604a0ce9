package com.dalritix.sipakar.android.network.dto;

/**
 * One STA of reference/sta/all, or one made from a local tsta row.
 */
public class DtoReferenceStaData extends DtoParent {

    public String id;
    public String code;
    public String title;

    public DtoReferenceStaData() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

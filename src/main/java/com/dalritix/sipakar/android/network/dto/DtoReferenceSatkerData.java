/*
 * One Satker with an id, code and name, filled by Gson inside DtoReferenceSatker's list or built
 * through the setters, with its name as its text form.
 */
package com.dalritix.sipakar.android.network.dto;

/**
 * One Satker of reference/satker/all.
 */
public class DtoReferenceSatkerData extends DtoParent {

    public String id;
    public String code;
    public String name;

    public DtoReferenceSatkerData() {
    }

    public String getId() {
        return id;
    }

    /**
     * Each setter only overwrites its own field, so code can build an entry without JSON.
     */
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
        // Null while no name is set.
        return name;
    }
}

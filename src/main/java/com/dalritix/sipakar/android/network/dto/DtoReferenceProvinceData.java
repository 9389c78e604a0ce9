/*
 * One province with an id, code and name, filled by Gson inside DtoReferenceProvince's list; only
 * id and name have getters.
 */
package com.dalritix.sipakar.android.network.dto;

/**
 * One province of reference/province/all.
 */
public class DtoReferenceProvinceData extends DtoParent {

    public String id;
    public String code;
    public String name;

    public DtoReferenceProvinceData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

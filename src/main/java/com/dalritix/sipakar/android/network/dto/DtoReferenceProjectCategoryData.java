/*
 * One project category with an id and a name, filled by Gson as an element of
 * DtoReferenceProjectCategory's data list.
 */
package com.dalritix.sipakar.android.network.dto;

/**
 * One project category of reference/project_category/all.
 */
public class DtoReferenceProjectCategoryData extends DtoParent {

    public String id;
    public String name;

    public DtoReferenceProjectCategoryData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

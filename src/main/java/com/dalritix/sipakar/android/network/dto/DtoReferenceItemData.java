package com.dalritix.sipakar.android.network.dto;

/**
 * One row of reference/item/all or reference/item/all_project. The pickers show name or item_name,
 * depending on the list.
 */
public class DtoReferenceItemData extends DtoParent {

    public String id;
    public String code;
    public String name;
    public String item_id;
    public String item_name;

    public DtoReferenceItemData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getItem_name() {
        return item_name;
    }
}

/*
 * Holds one element of the data list in DtoProjectPelaksanaanDeviasiMaterial: fourteen String
 * fields and a sub_tree of DtoProjectTaskData. Unlike the file-bearing record classes, it has no
 * task_id, title or file fields and instead adds resource, total and unit fields. Values are only
 * stored and returned; nothing computes, parses or checks them.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectPelaksanaanDeviasiMaterialData implements Serializable {

    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public void setDeviasi(String deviasi) {
        this.deviasi = deviasi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    /**
     * Keeps the passed list itself, so caller and record share it; null is stored as is.
     */
    public void setSub_tree(ArrayList<DtoProjectTaskData> sub_tree) {
        this.sub_tree = sub_tree;
    }

    public void setTotal_input(String total_input) {
        this.total_input = total_input;
    }

    public void setTotal_opname(String total_opname) {
        this.total_opname = total_opname;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    public String id;
    public String project_id;
    public String resource_name;
    /**
     * total_input, total_opname and deviasi are all Strings. deviasi is a separate stored value,
     * not computed from the two totals here, so it can disagree with them unless whoever sets them
     * keeps them consistent.
     */
    public String total_input;
    public String total_opname;
    public String deviasi;
    public String unit_name;
    public String unit_code;
    public String notes;
    /**
     * Left as raw text; this class applies no meaning to it.
     */
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;
    /**
     * Java serialization of this object carries the list and each element, so elements that cannot
     * be serialized make writing fail.
     */
    public ArrayList<DtoProjectTaskData> sub_tree;

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getTotal_input() {
        return total_input;
    }

    public String getTotal_opname() {
        return total_opname;
    }

    public String getDeviasi() {
        return deviasi;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public String getNotes() {
        return notes;
    }

    public String getCan_modify() {
        return can_modify;
    }

    public String getUser_added() {
        return user_added;
    }

    public String getUser_modified() {
        return user_modified;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDate_modified() {
        return date_modified;
    }

    /**
     * No defensive copy: the caller gets the same list this record holds.
     */
    public ArrayList<DtoProjectTaskData> getSub_tree() {
        return sub_tree;
    }

    /**
     * Takes fifteen arguments in field order, fourteen of them Strings. A swapped pair such as
     * total_input and total_opname compiles and stores both in the wrong place.
     */
    public DtoProjectPelaksanaanDeviasiMaterialData(String id, String project_id, String resource_name, String total_input, String total_opname, String deviasi, String unit_name, String unit_code, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, ArrayList<DtoProjectTaskData> sub_tree) {
        this.id = id;
        this.project_id = project_id;
        this.resource_name = resource_name;
        this.total_input = total_input;
        this.total_opname = total_opname;
        this.deviasi = deviasi;
        this.unit_name = unit_name;
        this.unit_code = unit_code;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.sub_tree = sub_tree;
    }

    /**
     * Leaves all fields null until assigned.
     */
    public DtoProjectPelaksanaanDeviasiMaterialData() {

    }
}

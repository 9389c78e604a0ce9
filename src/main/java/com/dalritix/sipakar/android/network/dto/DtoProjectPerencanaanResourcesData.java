/*
 * Holds one resource entry tied to a project as eighteen String fields: the resource and unit ids
 * and names, a date, cost, total, a formatted cost, an attached file and its file name, notes, a
 * modify flag and audit fields. The fields are public and can also be reached through setters and
 * getters that only store and return the value, with no checks or conversion. The no-argument
 * constructor leaves every field null, and the other constructor fills all of them at once.
 * Because every field is a String, Java serialization can write the whole object.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoProjectPerencanaanResourcesData implements Serializable {

    /**
     * Every identifier, amount and date is kept as text. Any arithmetic, comparison or date
     * handling means the caller has to parse the value first.
     */
    public String id;
    public String project_id;
    public String resource_id;
    public String unit_id;
    public String resource_name;
    public String unit_code;
    public String date;
    /**
     * cost and total are independent strings. Nothing here derives total from cost or checks that
     * the two agree.
     */
    public String cost;
    public String total;
    /**
     * This is stored separately from cost, and setCost does not refresh it. Code that changes cost
     * must also set this field, or the two will drift apart.
     */
    public String cost_formatted;
    public String file;
    public String filename;
    public String notes;
    /**
     * This is a String, not a boolean, so any check on it compares text. It stays null when no
     * value was supplied.
     */
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;

    /**
     * Each setter stores its argument exactly as given, null included, with no validation.
     */
    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCost_formatted(String cost_formatted) {
        this.cost_formatted = cost_formatted;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFilename(String filename) {
        this.filename = filename;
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

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    /**
     * All eighteen arguments are positional and of the same String type. Swapping two of them
     * compiles silently, so keep to the order shown here, which runs from id through
     * date_modified.
     */
    public DtoProjectPerencanaanResourcesData(String id, String project_id, String resource_id, String unit_id, String resource_name, String unit_code, String date, String cost, String total, String cost_formatted, String file, String filename, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified) {
        this.id = id;
        this.project_id = project_id;
        this.resource_id = resource_id;
        this.unit_id = unit_id;
        this.resource_name = resource_name;
        this.unit_code = unit_code;
        this.date = date;
        this.cost = cost;
        this.total = total;
        this.cost_formatted = cost_formatted;
        this.file = file;
        this.filename = filename;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public String getDate() {
        return date;
    }

    public String getCost() {
        return cost;
    }

    public String getTotal() {
        return total;
    }

    public String getCost_formatted() {
        return cost_formatted;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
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
     * Leaves all eighteen fields null. The setters or direct field writes fill them afterwards.
     */
    public DtoProjectPerencanaanResourcesData() {
    }

}

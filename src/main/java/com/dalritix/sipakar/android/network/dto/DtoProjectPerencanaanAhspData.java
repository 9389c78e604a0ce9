/*
 * Holds one row as eleven String values on a class that extends DtoParent. Values go in through
 * the eleven-argument constructor, the setters or the public fields, and come out unchanged
 * through the getters; nothing is parsed, computed or checked.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectPerencanaanAhspData extends DtoParent {
    /**
     * id	String
     * project_id	String
     * unit_id	String
     * unit_code	String
     * name	String
     * notes	String
     * cost	String
     * cost_formatted	String
     * can_modify	String
     * file	String
     * filename	String
     */

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getCost() {
        return cost;
    }

    public String getCost_formatted() {
        return cost_formatted;
    }

    public String getCan_modify() {
        return can_modify;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    /**
     * Setting cost leaves cost_formatted untouched, and vice versa, so callers that change one
     * must set the other themselves.
     */
    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCost_formatted(String cost_formatted) {
        this.cost_formatted = cost_formatted;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * Parameters follow the field declaration order. All eleven are Strings, so swapping
     * neighbours such as cost and cost_formatted, or file and filename, compiles and only yields
     * wrong data.
     */
    public DtoProjectPerencanaanAhspData(String id, String project_id, String unit_id, String unit_code, String name, String notes, String cost, String cost_formatted, String can_modify, String file, String filename) {
        this.id = id;
        this.project_id = project_id;
        this.unit_id = unit_id;
        this.unit_code = unit_code;
        this.name = name;
        this.notes = notes;
        this.cost = cost;
        this.cost_formatted = cost_formatted;
        this.can_modify = can_modify;
        this.file = file;
        this.filename = filename;
    }

    /**
     * Public fields share storage with the accessors. cost is text, so any arithmetic on it needs
     * parsing first.
     */
    public String id;
    public String project_id;
    public String unit_id;
    public String unit_code;
    public String name;
    public String notes;
    public String cost;
    public String cost_formatted;
    public String can_modify;
    public String file;
    public String filename;

    /**
     * All fields start null; Gson, using this constructor, sets only the keys present in the JSON.
     */
    public DtoProjectPerencanaanAhspData() {
    }
}

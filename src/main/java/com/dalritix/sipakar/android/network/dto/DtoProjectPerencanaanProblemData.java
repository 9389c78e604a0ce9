/*
 * Holds one record from a JSON list as plain public String fields plus a nested list of
 * DtoProjectTaskData, so it can be filled by Gson, by the all-argument constructor, or through the
 * setters. No field is checked or converted. Every getter returns exactly what was last stored,
 * and values stay null until something sets them. Because the type is Serializable, a whole
 * instance, including sub_tree, can be written with Java serialization.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectPerencanaanProblemData implements Serializable {

    public String id;
    public String project_id;
    public String task_id;
    public String status;
    public String task_name;
    public String title;
    public String date;
    public String file;
    public String filename;
    public String notes;
    /**
     * can_modify is a String, not a boolean: Gson reads a JSON true, false or number under this
     * key as its text, so checks on it have to be string comparisons.
     */
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;
    public String user_photo;
    public String user_name;
    /**
     * sub_tree is the only non-String field. Java serialization of this object also writes every
     * list element, so it fails with NotSerializableException unless the DtoProjectTaskData
     * elements are serializable. A missing key leaves it null, not empty.
     */
    public ArrayList<DtoProjectTaskData> sub_tree;
    
    /**
     * Arguments are assigned in the same order as the fields are declared. With seventeen adjacent
     * String parameters the compiler can't catch two swapped values, so call sites must follow
     * this order exactly.
     */
    public DtoProjectPerencanaanProblemData(String id, 
                                   String project_id,
                                   String task_id,
                                   String status,
                                   String task_name,
                                   String title,
                                   String date,
                                   String file,
                                   String filename,
                                   String notes,
                                   String can_modify,
                                   String user_added, 
                                   String user_modified,
                                   String date_added,
                                   String date_modified,
                                   String user_photo, String user_name,
                                   ArrayList<DtoProjectTaskData> sub_tree) {
        super();
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.status = status;
        this.task_name = task_name;
        this.title = title;
        this.date = date;
        this.file = file;
        this.filename = filename;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.user_photo = user_photo;
        this.user_name = user_name;
        this.sub_tree = sub_tree;
    }

    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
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

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object and through getSub_tree.
     */
    public void setSub_tree(ArrayList<DtoProjectTaskData> sub_tree) {
        this.sub_tree = sub_tree;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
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

    public String getUser_photo() {
        return user_photo;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Returns the stored list reference; it may be null, and adding or removing items through it
     * changes this record.
     */
    public ArrayList<DtoProjectTaskData> getSub_tree() {
        return sub_tree;
    }

    /**
     * Leaves every field null; Gson calls a no-argument constructor like this one when it exists,
     * before writing the fields it finds in the JSON.
     */
    public DtoProjectPerencanaanProblemData() {
    }
}

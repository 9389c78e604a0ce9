/*
 * Holds one element of the list carried by DtoProjectPerencanaanDoc: identifier, task, title,
 * file, user, date and note values as Strings, plus a nested sub_tree of DtoProjectTaskData. No
 * value is converted or checked on the way in or out. Records come either from the no-argument
 * constructor plus field assignment during parsing, or from the full constructor. That
 * constructor's argument order differs from the sibling file-record classes.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable with no declared serialVersionUID; the JVM derives one from the class shape, so
 * adding or removing a field stops older serialized copies from reading back.
 */
public class DtoProjectPerencanaanDocData implements Serializable {
    public String id;
    public String project_id;
    public String task_id;
    public String task_name;
    public String title;
    public String file;
    /**
     * filename is declared before fullname here, the reverse of the sibling classes; JSON mapping
     * by name is unaffected, but positional construction is not.
     */
    public String filename;
    public String fullname;
    public String filesize;
    public String notes;
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;
    /**
     * getSub_tree returns this list itself, so a caller's additions show up in this record; Java
     * serialization writes each entry along with it.
     */
    public ArrayList<DtoProjectTaskData> sub_tree;

    /**
     * Setters assign the argument directly, null included, with the same effect as writing the
     * public field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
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

    public void setFile(String file) {
        this.file = file;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public void setSub_tree(ArrayList<DtoProjectTaskData> sub_tree) {
        this.sub_tree = sub_tree;
    }

    /**
     * Takes filename before fullname, matching this class's field order but not the other
     * file-record constructors; a call copied from those classes swaps the two values without any
     * compile error.
     */
    public DtoProjectPerencanaanDocData(String id, String project_id, String task_id, String task_name, String title, String file, String filename, String fullname, String filesize, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, ArrayList<DtoProjectTaskData> sub_tree) {
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.task_name = task_name;
        this.title = title;
        this.file = file;
        this.filename = filename;
        this.fullname = fullname;
        this.filesize = filesize;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.sub_tree = sub_tree;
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

    public String getTask_name() {
        return task_name;
    }

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getFullname() {
        return fullname;
    }

    public String getFilesize() {
        return filesize;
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

    public ArrayList<DtoProjectTaskData> getSub_tree() {
        return sub_tree;
    }

    /**
     * Used by Gson when present; every field, sub_tree included, starts null until a matching JSON
     * key is applied.
     */
    public DtoProjectPerencanaanDocData() {
    }
}

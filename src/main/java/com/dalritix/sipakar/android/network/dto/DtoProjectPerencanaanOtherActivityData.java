/*
 * Holds one planning activity record as twelve strings plus a list of attached file records,
 * filled by the all-arguments constructor, the setters or direct field writes. Because both this
 * class and DtoProjectPerencanaanOtherActivityFileData implement Serializable, an instance can be
 * written out together with its files. Values are stored and returned as given, with no checks.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectPerencanaanOtherActivityData implements Serializable {
    /**
     * Unannotated, so under Gson's default naming each field reads the JSON key of its own name;
     * date, date_added and date_modified stay text for the caller to parse.
     */
    public String id, project_id, task_id, task_name, title, date, notes, can_modify, user_added, user_modified, date_added, date_modified;

    /**
     * Unlike the public fields, files is private and pinned to the "files" key, so a Gson
     * FieldNamingPolicy would not rename it; it is null when the key is absent.
     */
    @SerializedName("files")
    private ArrayList<DtoProjectPerencanaanOtherActivityFileData> files;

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

    /**
     * Keeps the caller's list itself, so later changes to that list show through getFiles.
     */
    public void setFiles(ArrayList<DtoProjectPerencanaanOtherActivityFileData> files) {
        this.files = files;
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

    /**
     * Twelve String arguments in field order, then files last; swapped strings still compile.
     */
    public DtoProjectPerencanaanOtherActivityData(String id, String project_id, String task_id, String task_name, String title, String date, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, ArrayList<DtoProjectPerencanaanOtherActivityFileData> files) {
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.task_name = task_name;
        this.title = title;
        this.date = date;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.files = files;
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

    public String getDate() {
        return date;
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
     * Returns the stored list, not a copy; with the field private, this and setFiles are the way
     * to reach it from outside the constructor.
     */
    public ArrayList<DtoProjectPerencanaanOtherActivityFileData> getFiles() {
        return files;
    }

    /**
     * Leaves every field, files included, null.
     */
    public DtoProjectPerencanaanOtherActivityData() {}
}

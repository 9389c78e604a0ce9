/*
 * Holds one file entry for a project item: a title, notes, the file and its file name, a date, a
 * post_data string and audit dates, plus an int offlineId alongside the String id. Like
 * DtoProjectPresensiData, it extends DtoParent, and its setters and getters only store and return
 * values.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectPresensiFileData extends DtoParent {

    /**
     * Because this is a primitive, it defaults to 0 when unset, while the String id beside it
     * defaults to null.
     */
    public int offlineId;
    public String id;
    public String title;
    public String notes;
    public String file;
    public String filename;
    public String project_id;
    public String item_id;
    public String date;
    /**
     * Carried as a single String. Nothing here checks or decodes it.
     */
    public String post_data;
    public String date_added;
    public String date_modified;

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

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOfflineId(int offlineId) {
        this.offlineId = offlineId;
    }

    public void setPost_data(String post_data) {
        this.post_data = post_data;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes offlineId first and then eleven Strings in field order. Only the int argument is
     * type-checked by its position.
     */
    public DtoProjectPresensiFileData(int offlineId, String id, String title, String notes, String file, String filename, String project_id, String item_id, String date, String post_data, String date_added, String date_modified) {
        this.offlineId = offlineId;
        this.id = id;
        this.title = title;
        this.notes = notes;
        this.file = file;
        this.filename = filename;
        this.project_id = project_id;
        this.item_id = item_id;
        this.date = date;
        this.post_data = post_data;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    public int getOfflineId() {
        return offlineId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getDate() {
        return date;
    }

    public String getPost_data() {
        return post_data;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDate_modified() {
        return date_modified;
    }

    /**
     * Leaves offlineId at 0 and every String field null.
     */
    public DtoProjectPresensiFileData() {
    }

}

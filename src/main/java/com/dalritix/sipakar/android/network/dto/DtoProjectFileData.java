/*
 * Project file record whose public fields Gson reads and writes by name. The getters cover what a
 * listing shows (id, title, notes, date, file, filename). The setters cover what a new record
 * needs, and project_id has a setter only. date_added and date_modified have no accessor at all,
 * so they are reached only through the public fields.
 */
package com.dalritix.sipakar.android.network.dto;

/**
 * One file row of a project. date is yyyy-MM-dd; file is the URL returned by the upload and
 * filename the original name.
 */
public class DtoProjectFileData extends DtoParent {

    public String id;
    public String project_id;
    public String title;
    public String notes;
    public String date;
    public String file;
    public String filename;
    public String date_added;
    public String date_modified;

    public DtoProjectFileData() {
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

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}

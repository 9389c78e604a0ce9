/*
 * Represents one file record as thirteen public String fields that Gson fills by matching JSON
 * keys to field names; the setters and getters only store and return those values. Instances of
 * this type are the elements of both the files list in DtoProjectPerencanaanProgressData and the
 * data list in DtoProjectPerencanaanProgressFile, so a change to its fields affects both payloads.
 * It mirrors DtoProjectPerencanaanProgressDocData field for field without sharing a type with it.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoProjectPerencanaanProgressFileData implements Serializable {

    public String id;
    public String progress_id;
    public String progress_name;
    /**
     * file and filename are independent strings; nothing here derives one from the other or checks
     * that they agree.
     */
    public String file;
    public String filename;
    public String title;
    public String date;
    public String notes;
    /**
     * Gson reads a JSON boolean or number under can_modify as its text, so it must be compared as
     * a string; a missing key leaves it null.
     */
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;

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

    public void setProgress_id(String progress_id) {
        this.progress_id = progress_id;
    }

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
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
     * Thirteen String parameters are assigned in declaration order. The compiler can't detect a
     * swapped pair, so call sites must match this order.
     */
    public DtoProjectPerencanaanProgressFileData(String id, String progress_id, String progress_name, String file, String filename, String title, String date, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified) {
        super();
        this.id = id;
        this.progress_id = progress_id;
        this.progress_name = progress_name;
        this.file = file;
        this.filename = filename;
        this.title = title;
        this.date = date;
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

    public String getProgress_id() {
        return progress_id;
    }

    public String getProgress_name() {
        return progress_name;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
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
     * All fields remain null until set; Gson calls this no-argument constructor before writing the
     * keys it finds.
     */
    public DtoProjectPerencanaanProgressFileData() {
    }
}

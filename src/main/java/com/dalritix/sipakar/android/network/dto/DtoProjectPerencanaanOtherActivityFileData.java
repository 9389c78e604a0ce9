/*
 * Holds one file record of an activity as thirteen strings, filled by the all-arguments
 * constructor, the setters or the public fields. It is the element type of the files list in
 * DtoProjectPerencanaanOtherActivityData and implements Serializable, so those lists can be
 * written out with their parent. Nothing here checks or converts a value.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoProjectPerencanaanOtherActivityFileData implements Serializable {
    public String id, journey_id, journey_name, file, filename, title, date, notes, can_modify, user_added, user_modified, date_added, date_modified;

    /**
     * Each setter writes one field as given, the same as assigning the public field.
     */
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

    public void setJourney_id(String journey_id) {
        this.journey_id = journey_id;
    }

    public void setJourney_name(String journey_name) {
        this.journey_name = journey_name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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
     * Arguments follow the field order; file is the fourth and filename the fifth, and because all
     * thirteen are String, swapping them compiles without warning.
     */
    public DtoProjectPerencanaanOtherActivityFileData(String id, String journey_id, String journey_name, String file, String filename, String title, String date, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified) {
        this.id = id;
        this.journey_id = journey_id;
        this.journey_name = journey_name;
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

    /**
     * Getters return the stored strings as is, null when never set.
     */
    public String getId() {
        return id;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public String getJourney_name() {
        return journey_name;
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
     * Empty constructor leaving all fields null, for filling values one by one through the
     * setters.
     */
    public DtoProjectPerencanaanOtherActivityFileData() {}
}

/*
 * Holds one planning-event record as plain strings, filled by the all-arguments constructor, by
 * the setters or by writing the public fields directly. Because it implements Serializable and
 * every field is a String, an instance can be written out whole, for example into an Android
 * Bundle, with no custom code. No method checks or converts a value, so whatever the source
 * supplies, including null, is what the getters return.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoProjectPerencanaanEventData implements Serializable {
    public String id, project_id, task_id, task_name, title, date, file, gps_lat, gps_lng, location, filename, notes, can_modify, user_added, user_modified, date_added, date_modified, user_photo, user_name;

    /**
     * Each setter overwrites one field with no checks, the same as assigning the public field
     * directly.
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

    public void setGps_lat(String gps_lat) {
        this.gps_lat = gps_lat;
    }

    public void setGps_lng(String gps_lng) {
        this.gps_lng = gps_lng;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    /**
     * Takes the nineteen values in field-declaration order; since all are String, swapping two
     * arguments still compiles, so gps_lat must be the eighth argument and gps_lng the ninth.
     */
    public DtoProjectPerencanaanEventData(String id, String project_id, String task_id, String task_name, String title, String date, String file, String gps_lat, String gps_lng, String location, String filename, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, String user_photo, String user_name) {
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.task_name = task_name;
        this.title = title;
        this.date = date;
        this.file = file;
        this.gps_lat = gps_lat;
        this.gps_lng = gps_lng;
        this.location = location;
        this.filename = filename;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.user_photo = user_photo;
        this.user_name = user_name;
    }

    /**
     * Getters hand back the stored reference unchanged, null included.
     */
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

    public String getFile() {
        return file;
    }

    public String getGps_lat() {
        return gps_lat;
    }

    public String getGps_lng() {
        return gps_lng;
    }

    public String getLocation() {
        return location;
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
     * The empty constructor leaves every field null, for code that fills the object step by step
     * with the setters.
     */
    public DtoProjectPerencanaanEventData() {}
}

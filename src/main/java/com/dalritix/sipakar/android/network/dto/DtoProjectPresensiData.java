/*
 * Represents one entry linking a pekerja_id, a full name and a photo to a project, a
 * progress_fisik_id and an item, together with a date, notes, a post_data string and audit dates.
 * Unlike the resource and file records above, it extends DtoParent rather than implementing
 * Serializable directly. It also adds an int offlineId alongside the String id. Its setters and
 * getters only assign and return values.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectPresensiData extends DtoParent {


    /**
     * As a primitive int, this is 0 whenever it has not been set. It is separate from the String
     * id.
     */
    public int offlineId;
    /**
     * id and the other key fields are Strings, so they can be null, whereas offlineId cannot.
     */
    public String id;
    public String pekerja_id;
    public String fullname;
    public String photo;
    public String project_id;
    public String progress_fisik_id;
    public String item_id;
    public String date;
    public String notes;
    /**
     * Held as one opaque String. This class neither builds nor parses it.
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

    public void setFullname(String fullname) {
        this.fullname = fullname;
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

    public void setPekerja_id(String pekerja_id) {
        this.pekerja_id = pekerja_id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPost_data(String post_data) {
        this.post_data = post_data;
    }

    public void setProgress_fisik_id(String progress_fisik_id) {
        this.progress_fisik_id = progress_fisik_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * offlineId comes first and is the only int. The twelve Strings that follow can be passed in
     * the wrong order without a compile error.
     */
    public DtoProjectPresensiData(int offlineId, String id, String pekerja_id, String fullname, String photo, String project_id, String progress_fisik_id, String item_id, String date, String notes, String post_data, String date_added, String date_modified) {
        this.offlineId = offlineId;
        this.id = id;
        this.pekerja_id = pekerja_id;
        this.fullname = fullname;
        this.photo = photo;
        this.project_id = project_id;
        this.progress_fisik_id = progress_fisik_id;
        this.item_id = item_id;
        this.date = date;
        this.notes = notes;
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

    public String getPekerja_id() {
        return pekerja_id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getProgress_fisik_id() {
        return progress_fisik_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getDate() {
        return date;
    }

    public String getNotes() {
        return notes;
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
    public DtoProjectPresensiData() {
    }

}

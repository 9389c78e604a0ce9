/*
 * Holds one planning-member record as fourteen strings, set by the all-arguments constructor, the
 * setters or the public fields. It implements Serializable and has only String fields, so it can
 * be written out whole; nothing is validated, so the getters return exactly what was stored, null
 * included.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoProjectPerencanaanMemberData implements Serializable {
    /**
     * The two totals are text, so summing or sorting needs parsing first: Integer.parseInt("12")
     * gives 12, while comparing "9" and "12" as strings puts "12" first. can_modify and access are
     * plain strings too. Gson's default naming matches these unannotated fields to JSON keys of
     * the same names.
     */
    public String id, project_id, user_id, can_modify, photo, fullname, email, total_kegiatan, total_progress, access, user_added, user_modified, date_added, date_modified;

    /**
     * Each setter replaces one field without checking it, exactly like a direct write to the
     * public field.
     */
    public void setAccess(String access) {
        this.access = access;
    }

    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setTotal_kegiatan(String total_kegiatan) {
        this.total_kegiatan = total_kegiatan;
    }

    public void setTotal_progress(String total_progress) {
        this.total_progress = total_progress;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    /**
     * Argument order follows the field list; total_kegiatan is the eighth and total_progress the
     * ninth, and since all fourteen are String a swap compiles unnoticed.
     */
    public DtoProjectPerencanaanMemberData(String id, String project_id, String user_id, String can_modify, String photo, String fullname, String email, String total_kegiatan, String total_progress, String access, String user_added, String user_modified, String date_added, String date_modified) {
        this.id = id;
        this.project_id = project_id;
        this.user_id = user_id;
        this.can_modify = can_modify;
        this.photo = photo;
        this.fullname = fullname;
        this.email = email;
        this.total_kegiatan = total_kegiatan;
        this.total_progress = total_progress;
        this.access = access;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCan_modify() {
        return can_modify;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getTotal_kegiatan() {
        return total_kegiatan;
    }

    public String getTotal_progress() {
        return total_progress;
    }

    public String getAccess() {
        return access;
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
     * The no-argument form leaves every field null, for step-by-step filling through the setters.
     */
    public DtoProjectPerencanaanMemberData() {}
}

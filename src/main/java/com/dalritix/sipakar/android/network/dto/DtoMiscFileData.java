/*
 * Describes one file record from a DtoMiscFile response: its server id, a stored file reference, a
 * filename, and user_added, user_modified, date_added and date_modified values. Gson fills the
 * fields directly, mapping the JSON key "id" to id_online and every other key by field name.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DtoMiscFileData implements Serializable {
    /**
     * The annotation sends the server's "id" into id_online; without it, Gson would look for a key
     * literally named id_online.
     */
    @SerializedName("id")
    public String id_online;
    public String file;
    public String filename;
    public String user_added;
    public String user_modified;
    /**
     * Dates and user fields keep the raw strings the server sends, so no format or time zone is
     * applied here.
     */
    public String date_added;
    public String date_modified;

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

    public void setId_online(String id_online) {
        this.id_online = id_online;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    public DtoMiscFileData(String id_online, String file, String filename, String user_added, String user_modified, String date_added, String date_modified) {
        this.id_online = id_online;
        this.file = file;
        this.filename = filename;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    public String getId_online() {
        return id_online;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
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
     * Gson needs this constructor when it builds an instance from JSON, and all fields begin null.
     */
    public DtoMiscFileData() {
    }
}

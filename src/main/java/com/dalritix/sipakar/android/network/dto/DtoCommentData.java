/*
 * Holds one comment entry filled by Gson. The JSON "id" lands in id_online, and fullname, photo,
 * content and date_added are read from keys of the same names. All values are Strings, and absent
 * keys are left null.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DtoCommentData implements Serializable {

    /**
     * The annotation ties this field to the JSON key "id", so the field name is free to differ
     * from it.
     */
    @SerializedName("id")
    public String id_online;
    public String fullname;
    public String photo;
    public String content;
    public String date_added;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId_online(String id_online) {
        this.id_online = id_online;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Parameter order (id, fullname, photo, content, date_added) matches field order. All five are
     * Strings, so swapped arguments compile unnoticed.
     */
    public DtoCommentData(String id_online, String fullname, String photo, String content, String date_added) {
        this.id_online = id_online;
        this.fullname = fullname;
        this.photo = photo;
        this.content = content;
        this.date_added = date_added;
    }

    public String getId_online() {
        return id_online;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public String getDate_added() {
        return date_added;
    }

    /**
     * Gson uses this constructor when parsing and then writes the fields directly rather than
     * through the setters.
     */
    public DtoCommentData() {
    }
}

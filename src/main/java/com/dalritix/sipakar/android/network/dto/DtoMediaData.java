/*
 * Holds one media entry that Gson decodes from the "data" array of DtoMedia, kept as plain strings
 * exactly as the server sends them. The JSON key "id" fills id_online, and every other field is
 * matched by its own name, so renaming a field silently stops Gson from filling it. The setters,
 * getters and both constructors only copy values, with no parsing or checks.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DtoMediaData implements Serializable {
    /**
     * Only "id" reaches this field, so a JSON key literally named "id_online" is ignored.
     */
    @SerializedName("id")
    public String id_online;
    public String media_id;
    public String title;
    public String type;
    public String file;
    public String filename;
    /**
     * filesize, total_download and date_added stay text, so any numeric or date use needs parsing
     * by the caller, which must also cope with null when a key is absent.
     */
    public String filesize;
    public String cover;
    public String total_download;
    public String date_added;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setId_online(String id_online) {
        this.id_online = id_online;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_download(String total_download) {
        this.total_download = total_download;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DtoMediaData(String id_online, String media_id, String title, String type, String file, String filename, String filesize, String cover, String total_download, String date_added) {
        this.id_online = id_online;
        this.media_id = media_id;
        this.title = title;
        this.type = type;
        this.file = file;
        this.filename = filename;
        this.filesize = filesize;
        this.cover = cover;
        this.total_download = total_download;
        this.date_added = date_added;
    }

    public String getId_online() {
        return id_online;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getCover() {
        return cover;
    }

    public String getTotal_download() {
        return total_download;
    }

    public String getDate_added() {
        return date_added;
    }

    /**
     * Gson uses this no-argument constructor to create the instance before writing the fields, so
     * every field starts null.
     */
    public DtoMediaData() {
    }
}

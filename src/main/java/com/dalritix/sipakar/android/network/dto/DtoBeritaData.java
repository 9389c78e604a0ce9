/*
 * Holds one item of the DtoBerita "data" array. Gson creates it through the empty constructor and
 * writes the fields by reflection rather than through the setters. Every scalar value is kept as a
 * String, so counts such as total_view arrive as text and any numeric use needs parsing by the
 * caller. The nested media array is reached through getData and setData.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoBeritaData implements Serializable {

    /**
     * Gson reads the JSON key "id" into id_online, so the Java name can change without affecting
     * parsing as long as this annotation stays.
     */
    @SerializedName("id")
    public String id_online;
    /**
     * Fields without an annotation take their JSON key from the field name, so title through
     * link_share must keep these exact spellings. A key absent from the response leaves its field
     * null.
     */
    public String title;
    public String content;
    public String short_content;
    /**
     * A JSON number such as 120 is accepted here too and stored as the text "120".
     */
    public String total_view;
    public String total_comment;
    public String total_share;
    public String cover;
    public String date_added;
    public String link_view;
    public String link_share;
    /**
     * Filled from the JSON key "media", not "data", although the accessors getData and setData
     * keep the field name.
     */
    @SerializedName("media")
    private ArrayList<DtoMediaData> data;



    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setData(ArrayList<DtoMediaData> data) {
        this.data = data;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setId_online(String id_online) {
        this.id_online = id_online;
    }

    public void setLink_share(String link_share) {
        this.link_share = link_share;
    }

    public void setLink_view(String link_view) {
        this.link_view = link_view;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_comment(String total_comment) {
        this.total_comment = total_comment;
    }

    public void setTotal_share(String total_share) {
        this.total_share = total_share;
    }

    public void setTotal_view(String total_view) {
        this.total_view = total_view;
    }


    /**
     * Arguments follow field order with the media list last. All but the list are Strings, so
     * swapped positions still compile.
     */
    public DtoBeritaData(String id_online, String title, String content, String short_content, String total_view, String total_comment, String total_share, String cover, String date_added, String link_view, String link_share, ArrayList<DtoMediaData> data) {
        this.id_online = id_online;
        this.title = title;
        this.content = content;
        this.short_content = short_content;
        this.total_view = total_view;
        this.total_comment = total_comment;
        this.total_share = total_share;
        this.cover = cover;
        this.date_added = date_added;
        this.link_view = link_view;
        this.link_share = link_share;
        this.data = data;
    }

    public String getId_online() {
        return id_online;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getTotal_view() {
        return total_view;
    }

    public String getTotal_comment() {
        return total_comment;
    }

    public String getTotal_share() {
        return total_share;
    }

    public String getCover() {
        return cover;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getLink_view() {
        return link_view;
    }

    public String getLink_share() {
        return link_share;
    }

    public ArrayList<DtoMediaData> getData() {
        return data;
    }

    /**
     * Gson instantiates items through this constructor, leaving every field null until JSON or the
     * setters supply it.
     */
    public DtoBeritaData() {
    }
}

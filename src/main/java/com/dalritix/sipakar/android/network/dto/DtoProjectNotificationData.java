/*
 * Holds one notification entry as plain String fields, mapped by Gson. The JSON key "id" fills
 * id_online, and every other field is matched by its own name. Each field has a setter and a
 * getter that store and return the value unchanged, and the fields are public as well, so there is
 * no validation anywhere. Both a full positional constructor and an empty one are provided.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoProjectNotificationData extends DtoParent {

    /**
     * The annotation decouples the Java name from the wire name. Gson reads and writes the key
     * "id" into id_online, so {"id":"7"} gives getId_online() the value "7". Renaming this field
     * is therefore safe for JSON, but renaming any unannotated field changes the key Gson expects.
     */
    @SerializedName("id")
    public String id_online;
    public String user;
    public String type;
    public String ref_id;
    public String project_id;
    public String content;
    public String title;
    /**
     * Stored as text rather than a boolean, so a read check must compare strings, for example with
     * equals against the expected value. The value is null when the key is missing.
     */
    public String is_read;
    public String fullname;
    public String label_desc;
    public String action_feed;
    public String photo;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;

    public void setAction_feed(String action_feed) {
        this.action_feed = action_feed;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setId_online(String id_online) {
        this.id_online = id_online;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setLabel_desc(String label_desc) {
        this.label_desc = label_desc;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    /**
     * Parameters follow field-declaration order and are all Strings, so a transposed pair compiles
     * without error and ends up in the wrong fields.
     */
    public DtoProjectNotificationData(String id_online, String user, String type, String ref_id, String project_id, String content, String title, String is_read, String fullname, String label_desc, String action_feed, String photo, String user_added, String user_modified, String date_added, String date_modified) {
        this.id_online = id_online;
        this.user = user;
        this.type = type;
        this.ref_id = ref_id;
        this.project_id = project_id;
        this.content = content;
        this.title = title;
        this.is_read = is_read;
        this.fullname = fullname;
        this.label_desc = label_desc;
        this.action_feed = action_feed;
        this.photo = photo;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    /**
     * Leaves every field null, ready to be filled through setters or public fields.
     */
    public DtoProjectNotificationData() {
    }

    public String getId_online() {
        return id_online;
    }

    public String getUser() {
        return user;
    }

    public String getType() {
        return type;
    }

    public String getRef_id() {
        return ref_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getFullname() {
        return fullname;
    }

    public String getLabel_desc() {
        return label_desc;
    }

    public String getAction_feed() {
        return action_feed;
    }

    public String getPhoto() {
        return photo;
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
}

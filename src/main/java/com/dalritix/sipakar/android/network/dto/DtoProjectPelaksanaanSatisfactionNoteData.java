/*
 * Holds one record with the same sixteen fields, constructor order and accessors as
 * DtoProjectPelaksanaanHasilPengukuranData, but as a separate class, so a change to one does not
 * reach the other. Values are stored exactly as passed, with no parsing, validation or defaults.
 * The public fields, setters and constructor all write the same storage. Java serialization of an
 * instance also needs each element of sub_tree to be serializable.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectPelaksanaanSatisfactionNoteData implements Serializable {
    /**
     * Setters assign directly: null clears a field, and no value is trimmed, checked or copied.
     */
    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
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

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Stores the list reference itself, so the caller and this record share one list.
     */
    public void setSub_tree(ArrayList<DtoProjectTaskData> sub_tree) {
        this.sub_tree = sub_tree;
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

    /**
     * Parameters follow the declaration order of the fields. Since fifteen are Strings, passing
     * date_added and date_modified the wrong way round compiles without complaint.
     */
    public DtoProjectPelaksanaanSatisfactionNoteData(String id, String project_id, String task_id, String task_name, String title, String file, String fullname, String filename, String filesize, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, ArrayList<DtoProjectTaskData> sub_tree) {
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.task_name = task_name;
        this.title = title;
        this.file = file;
        this.fullname = fullname;
        this.filename = filename;
        this.filesize = filesize;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        // No copy is made here, so edits the caller later makes to sub_tree are seen through this
        // object.
        this.sub_tree = sub_tree;
    }

    /**
     * id	String
     * project_id	String
     * task_id	String
     * task_name	String
     * title	String
     * file	String
     * fullname	String
     * filename	String
     * filesize	String
     * notes	String
     * can_modify	String
     * user_added	String
     * user_modified	String
     * date_added	String
     * date_modified	String
     * sub_tree	Object Array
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

    public String getFile() {
        return file;
    }

    public String getFullname() {
        return fullname;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilesize() {
        return filesize;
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
     * Gives back the same list instance that is stored, so changes made through it alter this
     * record; null when unset.
     */
    public ArrayList<DtoProjectTaskData> getSub_tree() {
        return sub_tree;
    }

    /**
     * Every scalar is text, so numeric or date handling of values like filesize, date_added or
     * date_modified is up to the reader.
     */
    public String id;
    public String project_id;
    public String task_id;
    public String task_name;
    public String title;
    public String file;
    public String fullname;
    public String filename;
    public String filesize;
    public String notes;
    /**
     * can_modify is a String rather than a boolean, so callers compare its text themselves.
     */
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;
    public ArrayList<DtoProjectTaskData> sub_tree;

    /**
     * Fields start null; when Gson builds an instance through this constructor, keys missing from
     * the JSON leave their fields null.
     */
    public DtoProjectPelaksanaanSatisfactionNoteData() {
    }
}

/*
 * Holds one element of DtoProjectPelaksanaanDoc's data list. It has the same fifteen String fields
 * and sub_tree list as the checklist record, except that filename is declared before fullname. All
 * values are stored and returned untouched, so nulls and unparsed text pass straight through to
 * callers.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectPelaksanaanDocData implements Serializable {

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
     * Stores the reference, so the caller's list and this record's list are one object; null is
     * allowed.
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
     * Public, unannotated fields: Gson binds JSON keys to these exact names, and any code may
     * overwrite them without the setters.
     */
    public String id;
    public String project_id;
    public String task_id;
    public String task_name;
    public String title;
    public String file;
    /**
     * Both here and in the constructor, filename comes before fullname, the reverse of the arrival
     * meeting, checklist and debit note records. Code that builds several record types
     * positionally must not reuse one argument order.
     */
    public String filename;
    public String fullname;
    /**
     * Plain text; no parsing or unit handling happens here.
     */
    public String filesize;
    public String notes;
    /**
     * Stored as a String and never evaluated by this class.
     */
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;
    /**
     * Serializing the record includes this list and every element in it, so those elements must be
     * serializable as well.
     */
    public ArrayList<DtoProjectTaskData> sub_tree;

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

    public String getFilename() {
        return filename;
    }

    public String getFullname() {
        return fullname;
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
     * Returns the held list itself, so changes through it alter the record.
     */
    public ArrayList<DtoProjectTaskData> getSub_tree() {
        return sub_tree;
    }

    /**
     * Each argument goes to the like-named field. With fifteen Strings in a row, a value passed in
     * the wrong slot compiles and is silently misfiled.
     */
    public DtoProjectPelaksanaanDocData(String id, String project_id, String task_id, String task_name, String title, String file, String filename, String fullname, String filesize, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, ArrayList<DtoProjectTaskData> sub_tree) {
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.task_name = task_name;
        this.title = title;
        this.file = file;
        this.filename = filename;
        this.fullname = fullname;
        this.filesize = filesize;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.sub_tree = sub_tree;
    }

    public DtoProjectPelaksanaanDocData() {

    }
}

/*
 * Carries one progress entry from JSON: public String fields mapped by name, a nested sub_tree of
 * DtoProjectTaskData, and a private files list bound to the "files" key. Values are stored exactly
 * as received, with no parsing of numbers or dates, and each getter hands back the same object or
 * reference that was stored. Instances can be built by Gson, by the all-argument constructor, or
 * empty and then filled through setters.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectPerencanaanProgressData implements Serializable {

    public String id;
    public String project_id;
    public String task_id;
    public String task_name;
    public String title;
    /**
     * value and volume_progress are Strings even when the JSON holds numbers: Gson's String
     * adapter reads a number here as its text, so callers must parse them and handle null or
     * non-numeric text themselves.
     */
    public String value;
    public String volume_progress;
    public String task_unit;
    public String task_type;
    public String input_type;
    public String input_stack;
    public String date;
    /**
     * The single file and filename fields coexist with the files list below; they are set
     * independently, and nothing keeps them consistent with each other.
     */
    public String file;
    public String filename;
    public String notes;
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;
    public String user_photo;
    public String user_name;
    /**
     * Serializing this object also writes sub_tree's elements, so those DtoProjectTaskData
     * elements must be serializable or writeObject throws NotSerializableException.
     */
    public ArrayList<DtoProjectTaskData> sub_tree;
    /**
     * Unlike the public fields, files is private and is reached only through getFiles and
     * setFiles. The annotation pins the JSON key to "files", so the binding survives a rename of
     * the field. Its element type is itself Serializable.
     */
    @SerializedName("files")
    private ArrayList<DtoProjectPerencanaanProgressFileData> files;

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

    /**
     * Stores the given list reference as is; passing null makes getFiles return null.
     */
    public void setFiles(ArrayList<DtoProjectPerencanaanProgressFileData> files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInput_stack(String input_stack) {
        this.input_stack = input_stack;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setSub_tree(ArrayList<DtoProjectTaskData> sub_tree) {
        this.sub_tree = sub_tree;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTask_unit(String task_unit) {
        this.task_unit = task_unit;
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

    public void setValue(String value) {
        this.value = value;
    }

    public void setVolume_progress(String volume_progress) {
        this.volume_progress = volume_progress;
    }

    /**
     * Takes twenty-four parameters, assigned in field-declaration order with the two lists last.
     * Twenty-two of them are adjacent Strings, so a swapped pair compiles and is stored without
     * complaint.
     */
    public DtoProjectPerencanaanProgressData(String id, String project_id, String task_id, String task_name, String title, String value, String volume_progress, String task_unit, String task_type, String input_type, String input_stack, String date, String file, String filename, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, String user_photo, String user_name, ArrayList<DtoProjectTaskData> sub_tree, ArrayList<DtoProjectPerencanaanProgressFileData> files) {
        super();
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.task_name = task_name;
        this.title = title;
        this.value = value;
        this.volume_progress = volume_progress;
        this.task_unit = task_unit;
        this.task_type = task_type;
        this.input_type = input_type;
        this.input_stack = input_stack;
        this.date = date;
        this.file = file;
        this.filename = filename;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
        this.user_photo = user_photo;
        this.user_name = user_name;
        this.sub_tree = sub_tree;
        this.files = files;
    }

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

    public String getValue() {
        return value;
    }

    public String getVolume_progress() {
        return volume_progress;
    }

    public String getTask_unit() {
        return task_unit;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getInput_type() {
        return input_type;
    }

    public String getInput_stack() {
        return input_stack;
    }

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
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

    public ArrayList<DtoProjectTaskData> getSub_tree() {
        return sub_tree;
    }

    /**
     * Returns the live list, or null when the JSON had no "files" key and no setter or constructor
     * supplied one; edits to the list change this record.
     */
    public ArrayList<DtoProjectPerencanaanProgressFileData> getFiles() {
        return files;
    }

    /**
     * All fields start null; Gson uses this constructor when deserializing and then assigns only
     * the keys present in the JSON.
     */
    public DtoProjectPerencanaanProgressData() {
    }
}

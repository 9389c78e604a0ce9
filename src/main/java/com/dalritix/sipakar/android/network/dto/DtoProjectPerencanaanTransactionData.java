/*
 * Models one record on a project task: a type, funding and cost amounts each paired with a
 * formatted text, a title, date, notes, a modify flag, audit fields, a user's name and photo, a
 * nested task list and a list of attached file records. Scalars are Strings and lists are kept by
 * reference, and the setters and getters do no checks. The files list is the only private field
 * and the only one carrying @SerializedName. With Gson's default naming, every other field uses
 * its own name as its JSON key. There are two constructors: an empty one and one taking all
 * twenty-one values.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectPerencanaanTransactionData implements Serializable {
    public String id;
    public String project_id;
    public String task_id;
    public String task_name;
    /**
     * type is plain text, and nothing in this class restricts it to a fixed set of values.
     */
    public String type;
    public String funding;
    /**
     * funding_formatted and cost_formatted are stored apart from the raw amounts, and setFunding
     * and setCost leave them untouched. Update both members of a pair together so they stay
     * consistent.
     */
    public String funding_formatted;
    public String cost;
    public String cost_formatted;
    public String title;
    public String date;
    public String notes;
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;
    public String user_photo;
    public String user_name;
    /**
     * Holds nested task records by reference. It is null unless set.
     */
    public ArrayList<DtoProjectTaskData> sub_tree;

    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCost_formatted(String cost_formatted) {
        this.cost_formatted = cost_formatted;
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

    /**
     * Assigns the private files field, which is declared further down. Java lets a method use a
     * field declared later in the class.
     */
    public void setFiles(ArrayList<DtoProjectPerencanaanTransactionFileData> files) {
        this.files = files;
    }

    public void setFunding(String funding) {
        this.funding = funding;
    }

    public void setFunding_formatted(String funding_formatted) {
        this.funding_formatted = funding_formatted;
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

    public void setType(String type) {
        this.type = type;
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

    /**
     * Unlike the other fields this one is private, so outside code reaches it only through
     * setFiles and getFiles. The annotation names the key "files", which is the same as the field
     * name.
     */
    @SerializedName("files")
    private ArrayList<DtoProjectPerencanaanTransactionFileData> files;

    /**
     * Takes twenty-one positional arguments. The last two are the task list and then the file
     * list, and the nineteen Strings before them can be swapped without a compile error.
     */
    public DtoProjectPerencanaanTransactionData(String id, String project_id, String task_id, String task_name, String type, String funding, String funding_formatted, String cost, String cost_formatted, String title, String date, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified, String user_photo, String user_name, ArrayList<DtoProjectTaskData> sub_tree, ArrayList<DtoProjectPerencanaanTransactionFileData> files) {
        this.id = id;
        this.project_id = project_id;
        this.task_id = task_id;
        this.task_name = task_name;
        this.type = type;
        this.funding = funding;
        this.funding_formatted = funding_formatted;
        this.cost = cost;
        this.cost_formatted = cost_formatted;
        this.title = title;
        this.date = date;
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

    public String getType() {
        return type;
    }

    public String getFunding() {
        return funding;
    }

    public String getFunding_formatted() {
        return funding_formatted;
    }

    public String getCost() {
        return cost;
    }

    public String getCost_formatted() {
        return cost_formatted;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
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
     * Returns the stored list itself, or null. Callers that iterate over it need to check for null
     * first.
     */
    public ArrayList<DtoProjectPerencanaanTransactionFileData> getFiles() {
        return files;
    }

    /**
     * Leaves every field null, both lists included.
     */
    public DtoProjectPerencanaanTransactionData() {

    }

}

/*
 * Holds one document entry linked to a project task, with its file, user and date values as
 * Strings and a nested sub_tree of DtoProjectTaskData. Values come in either through the long
 * constructor or through setters on an empty instance, and no method checks or converts them.
 * Because it implements Serializable, Java serialization of an entry also writes its sub_tree list
 * and the elements in it.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoProjectRencanaPelaksanaanDocData implements Serializable
{
	/**
	 * can_modify is a String like the rest, not a boolean, so readers compare its text themselves;
	 * a missing value leaves any of these fields null.
	 */
	public String id, project_id, task_id, task_name, title, file, filename, fullname, notes, can_modify,
			user_added, user_modified, date_added, date_modified;
	/**
	 * Holds DtoProjectTaskData items, so one entry can carry a whole task tree below it; it is
	 * null when absent, and getSub_tree hands back this same list.
	 */
	public ArrayList<DtoProjectTaskData> sub_tree;

	public void setCan_modify(String can_modify) {this.can_modify = can_modify;}

	public void setDate_added(String date_added) {this.date_added = date_added;}

	public void setDate_modified(String date_modified) {this.date_modified = date_modified;}

	public void setFile(String file) {this.file = file;}

	public void setFilename(String filename) {this.filename = filename;}

	public void setFullname(String fullname) {this.fullname = fullname;}

	public void setId(String id) {this.id = id;}

	public void setNotes(String notes) {this.notes = notes;}

	public void setProject_id(String project_id) {this.project_id = project_id;}

	public void setSub_tree(ArrayList<DtoProjectTaskData> sub_tree) {this.sub_tree = sub_tree;}

	public void setTask_id(String task_id) {this.task_id = task_id;}

	public void setTask_name(String task_name) {this.task_name = task_name;}

	public void setTitle(String title) {this.title = title;}

	public void setUser_added(String user_added) {this.user_added = user_added;}

	public void setUser_modified(String user_modified) {this.user_modified = user_modified;}

	/**
	 * Parameter order differs from the field declarations: sub_tree comes between date_added and
	 * date_modified, so callers must follow this signature rather than the field list.
	 */
	public DtoProjectRencanaPelaksanaanDocData(String id, String project_id, String task_id, String task_name, String title, String file, String filename, String fullname, String notes, String can_modify, String user_added, String user_modified, String date_added, ArrayList<DtoProjectTaskData> sub_tree, String date_modified) {
		this.id = id;
		this.project_id = project_id;
		this.task_id = task_id;
		this.task_name = task_name;
		this.title = title;
		this.file = file;
		this.filename = filename;
		this.fullname = fullname;
		this.notes = notes;
		this.can_modify = can_modify;
		this.user_added = user_added;
		this.user_modified = user_modified;
		this.date_added = date_added;
		this.sub_tree = sub_tree;
		this.date_modified = date_modified;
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

	public String getFile() {
		return file;
	}

	public String getFilename() {
		return filename;
	}

	public String getFullname() {
		return fullname;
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

	public ArrayList<DtoProjectTaskData> getSub_tree() {
		return sub_tree;
	}

	public String getDate_modified() {
		return date_modified;
	}

	/**
	 * Empty instance for setter-based filling; every field, including sub_tree, starts null.
	 */
	public DtoProjectRencanaPelaksanaanDocData() {}
}

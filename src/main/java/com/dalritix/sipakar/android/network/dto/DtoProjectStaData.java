/*
 * Holds one record with start and end values in km_start, km_end, m_start and m_end, plus a title,
 * file fields and dates, all as Strings next to an int offlineId. It is filled either by the full
 * constructor or by setters on an empty instance, and no method checks or converts any value.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectStaData extends DtoParent
{
	/**
	 * Defaults to 0; apart from direct field access, only the full constructor and setOfflineId
	 * change it.
	 */
	public int offlineId;
	/**
	 * The start and end values are separate Strings, and nothing here parses them or requires an
	 * end to follow its start.
	 */
	public String id, project_id, km_start, km_end, m_start, m_end, title, file, filename, date_added, date_modified;

	public void setDate_added(String date_added) {this.date_added = date_added;}

	public void setDate_modified(String date_modified) {this.date_modified = date_modified;}

	public void setFile(String file) {this.file = file;}

	public void setFilename(String filename) {this.filename = filename;}

	public void setId(String id) {this.id = id;}

	public void setKm_end(String km_end) {this.km_end = km_end;}

	public void setKm_start(String km_start) {this.km_start = km_start;}

	public void setM_end(String m_end) {this.m_end = m_end;}

	public void setM_start(String m_start) {this.m_start = m_start;}

	public void setOfflineId(int offlineId) {this.offlineId = offlineId;}

	public void setProject_id(String project_id) {this.project_id = project_id;}

	public void setTitle(String title) {this.title = title;}

	/**
	 * Parameters follow the field order, offlineId first; the eleven String parameters after it
	 * are purely positional, so a swap is not caught when compiling.
	 */
	public DtoProjectStaData(int offlineId, String id, String project_id, String km_start, String km_end, String m_start, String m_end, String title, String file, String filename, String date_added, String date_modified) {
		this.offlineId = offlineId;
		this.id = id;
		this.project_id = project_id;
		this.km_start = km_start;
		this.km_end = km_end;
		this.m_start = m_start;
		this.m_end = m_end;
		this.title = title;
		this.file = file;
		this.filename = filename;
		this.date_added = date_added;
		this.date_modified = date_modified;
	}

	public int getOfflineId() {
		return offlineId;
	}

	public String getId() {
		return id;
	}

	public String getProject_id() {
		return project_id;
	}

	public String getKm_start() {
		return km_start;
	}

	public String getKm_end() {
		return km_end;
	}

	public String getM_start() {
		return m_start;
	}

	public String getM_end() {
		return m_end;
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

	public String getDate_added() {
		return date_added;
	}

	public String getDate_modified() {
		return date_modified;
	}

	/**
	 * Leaves offlineId 0 and every String field null.
	 */
	public DtoProjectStaData() {}
}

/*
 * Carries one record as public fields: an int offlineId plus fourteen Strings for identifiers, a
 * date, an anggaran value with formatted and rencana forms, notes, a file with its filename,
 * post_data and timestamps. Gson can fill it by field name through the no-arg constructor, and
 * callers can also fill it through the 15-argument constructor or setters. Each method only stores
 * or returns a field.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectKeuanganRealisasiData extends DtoParent {
    /**
     * offlineId stays 0 when no key of that name arrives, so a 0 here does not show whether an id
     * was ever assigned.
     */
    public int offlineId;
    /**
     * anggaran, anggaran_formatted and rencana_anggaran are separate texts, and setting one never
     * updates another. To compare anggaran "1500" with rencana_anggaran "2000", the caller parses
     * both, and a null value throws on parsing.
     */
    public String id, project_id, parent_id, data_item_id, date, anggaran, anggaran_formatted, rencana_anggaran, notes, file, filename, post_data, date_added, date_modified;

    /**
     * Setters replace one field as given, with no checks, and null is accepted.
     */
    public void setAnggaran(String anggaran) {
        this.anggaran = anggaran;
    }

    public void setAnggaran_formatted(String anggaran_formatted) {
        this.anggaran_formatted = anggaran_formatted;
    }

    public void setData_item_id(String data_item_id) {
        this.data_item_id = data_item_id;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOfflineId(int offlineId) {
        this.offlineId = offlineId;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPost_data(String post_data) {
        this.post_data = post_data;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setRencana_anggaran(String rencana_anggaran) {
        this.rencana_anggaran = rencana_anggaran;
    }

    /**
     * Arguments are positional, one int then Strings in field order. Swapping anggaran and
     * rencana_anggaran compiles but stores the amounts under each other's names.
     */
    public DtoProjectKeuanganRealisasiData(int offlineId, String id, String project_id, String parent_id, String data_item_id, String date, String anggaran, String anggaran_formatted, String rencana_anggaran, String notes, String file, String filename, String post_data, String date_added, String date_modified) {
        this.offlineId = offlineId;
        this.id = id;
        this.project_id = project_id;
        this.parent_id = parent_id;
        this.data_item_id = data_item_id;
        this.date = date;
        this.anggaran = anggaran;
        this.anggaran_formatted = anggaran_formatted;
        this.rencana_anggaran = rencana_anggaran;
        this.notes = notes;
        this.file = file;
        this.filename = filename;
        this.post_data = post_data;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    /**
     * Getters return the stored values directly: 0 for an unset offlineId and null for any unset
     * String.
     */
    public int getOfflineId() {
        return offlineId;
    }

    public String getId() {
        return id;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getData_item_id() {
        return data_item_id;
    }

    public String getDate() {
        return date;
    }

    public String getAnggaran() {
        return anggaran;
    }

    public String getAnggaran_formatted() {
        return anggaran_formatted;
    }

    public String getRencana_anggaran() {
        return rencana_anggaran;
    }

    public String getNotes() {
        return notes;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getPost_data() {
        return post_data;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDate_modified() {
        return date_modified;
    }

    /**
     * Gson can create the instance here and then assign whichever keys the JSON holds, leaving the
     * rest at 0 or null.
     */
    public DtoProjectKeuanganRealisasiData() {
    }
}

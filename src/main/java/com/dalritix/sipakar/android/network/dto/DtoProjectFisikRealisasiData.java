/*
 * Carries one record as a flat set of public fields: an int offlineId and twenty-one Strings
 * covering identifiers, a date, hok and panjang values with their rencana counterparts, three
 * photo slots, a file with its filename, notes, post_data, upload_type and timestamps. Gson can
 * fill it by field name through the no-arg constructor. Code can also build it through the
 * 22-argument constructor or the setters. Every method only stores or returns a field, with no
 * parsing or checks, so numeric-looking values stay text and absent keys stay null.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectFisikRealisasiData extends DtoParent {
    /**
     * offlineId is the only primitive field. When no key named offlineId arrives it stays 0, so 0
     * cannot tell an unset id from a real one.
     */
    public int offlineId;
    public String id, sta_id, sta_name, project_id, parent_id, data_item_id, date, hok, panjang, rencana_hok, rencana_panjang, photo_1, photo_2, photo_3, file, filename, notes, post_data, upload_type, date_added, date_modified;

    /**
     * Setters overwrite a single field as given. Null is accepted and simply clears the value.
     */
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

    public void setHok(String hok) {
        this.hok = hok;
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

    public void setPanjang(String panjang) {
        this.panjang = panjang;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPhoto_1(String photo_1) {
        this.photo_1 = photo_1;
    }

    public void setPhoto_2(String photo_2) {
        this.photo_2 = photo_2;
    }

    public void setPhoto_3(String photo_3) {
        this.photo_3 = photo_3;
    }

    public void setPost_data(String post_data) {
        this.post_data = post_data;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setRencana_hok(String rencana_hok) {
        this.rencana_hok = rencana_hok;
    }

    public void setRencana_panjang(String rencana_panjang) {
        this.rencana_panjang = rencana_panjang;
    }

    public void setSta_id(String sta_id) {
        this.sta_id = sta_id;
    }

    public void setSta_name(String sta_name) {
        this.sta_name = sta_name;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    /**
     * Arguments are positional and, apart from the leading int, all Strings, in the same order as
     * the field declarations. Swapping photo_1 with photo_2, or hok with panjang, compiles and
     * silently stores the data in the wrong slot.
     */
    public DtoProjectFisikRealisasiData(int offlineId, String id, String sta_id, String sta_name, String project_id, String parent_id, String data_item_id, String date, String hok, String panjang, String rencana_hok, String rencana_panjang, String photo_1, String photo_2, String photo_3, String file, String filename, String notes, String post_data, String upload_type, String date_added, String date_modified) {
        this.offlineId = offlineId;
        this.id = id;
        this.sta_id = sta_id;
        this.sta_name = sta_name;
        this.project_id = project_id;
        this.parent_id = parent_id;
        this.data_item_id = data_item_id;
        this.date = date;
        this.hok = hok;
        this.panjang = panjang;
        this.rencana_hok = rencana_hok;
        this.rencana_panjang = rencana_panjang;
        this.photo_1 = photo_1;
        this.photo_2 = photo_2;
        this.photo_3 = photo_3;
        this.file = file;
        this.filename = filename;
        this.notes = notes;
        this.post_data = post_data;
        this.upload_type = upload_type;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    /**
     * Getters return each stored value unchanged: 0 for an offlineId that was never set, and null
     * for any String that was never assigned.
     */
    public int getOfflineId() {
        return offlineId;
    }

    public String getId() {
        return id;
    }

    public String getSta_id() {
        return sta_id;
    }

    public String getSta_name() {
        return sta_name;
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

    public String getHok() {
        return hok;
    }

    public String getPanjang() {
        return panjang;
    }

    public String getRencana_hok() {
        return rencana_hok;
    }

    public String getRencana_panjang() {
        return rencana_panjang;
    }

    public String getPhoto_1() {
        return photo_1;
    }

    public String getPhoto_2() {
        return photo_2;
    }

    public String getPhoto_3() {
        return photo_3;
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

    public String getPost_data() {
        return post_data;
    }

    public String getUpload_type() {
        return upload_type;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDate_modified() {
        return date_modified;
    }

    /**
     * Gson can use this constructor to create the instance before copying JSON values into it,
     * leaving offlineId 0 and the Strings null until keys supply them.
     */
    public DtoProjectFisikRealisasiData() {
    }
}

/*
 * Holds one project record as plain String fields plus an integer offlineId, with a public setter
 * and getter for each field, a full positional constructor and an empty one. Nothing is computed,
 * converted or validated: each value goes in and comes out exactly as given. Because the fields
 * are also public, writing a field directly and calling its setter have the same effect. The class
 * implements Serializable, so an instance can be written and read back with Java serialization,
 * which ties its stored form to the class's field layout.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * read back with InvalidClassException. Fields inherited from DtoParent are written only if
 * DtoParent is itself Serializable. If it is not, its no-argument constructor runs on read
 * instead.
 */
public class DtoProjectListData extends DtoParent implements Serializable {

    /**
     * The only non-String field. The empty constructor leaves it 0 while every String field starts
     * null, so 0 here cannot be told apart from a value that was never set.
     */
    public int offlineId;
    /**
     * id, no and number are three separate strings. Nothing here keeps them in step or checks that
     * any of them is unique.
     */
    public String id;
    public String no;
    public String name;
    /**
     * Each *_id field here and its matching *_name field (project category, province, location,
     * bank) is stored independently. Changing an id through its setter leaves the paired name
     * untouched, so the two can disagree unless the caller updates both.
     */
    public String project_category_id;
    public String province_id;
    public String location;
    public String location_name;
    public String location_id;
    public String last_update_datetime;
    /**
     * gps_lat, gps_lng and zoom are kept as text. A caller that needs numbers must parse them:
     * Double.parseDouble("-6.2") gives -6.2, but an empty string throws NumberFormatException and
     * null throws NullPointerException.
     */
    public String gps_lat;
    public String gps_lng;
    public String zoom;
    public String satellite;
    public String notes;
    public String config;
    public String status;
    /**
     * start, end, year, last_update_datetime, date_added and date_modified are unparsed strings.
     * No format is checked here, so any date arithmetic or ordering depends entirely on what the
     * producer wrote.
     */
    public String start;
    public String end;
    public String project_category_name;
    public String province_name;
    public String fullname;
    public String length;
    public String sta_length;
    public String number;
    public String year;
    /**
     * file, filename and master_picture are stored as given. Nothing in this class opens, resolves
     * or checks them.
     */
    public String file;
    public String filename;
    public String master_picture;
    public String bank_id;
    public String bank_name;
    /**
     * The progress_, realisasi_ and total_ families share the suffixes hok, panjang and anggaran.
     * All nine are independent strings, and nothing here derives one from another, so any sum,
     * ratio or percentage must be computed by the caller after parsing each value.
     */
    public String progress_hok;
    public String progress_panjang;
    public String progress_anggaran;
    public String satker_name;
    public String ppk_name;
    public String realisasi_hok;
    public String realisasi_panjang;
    public String realisasi_anggaran;
    public String total_hok;
    public String total_panjang;
    public String total_anggaran;
    public String user_id;
    public String date_added;
    public String date_modified;


    /**
     * Like every setter in this class, this one assigns its argument unchanged, null and empty
     * included, with no check and no side effect.
     */
    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGps_lat(String gps_lat) {
        this.gps_lat = gps_lat;
    }

    public void setGps_lng(String gps_lng) {
        this.gps_lng = gps_lng;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_update_datetime(String last_update_datetime) {
        this.last_update_datetime = last_update_datetime;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setMaster_picture(String master_picture) {
        this.master_picture = master_picture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOfflineId(int offlineId) {
        this.offlineId = offlineId;
    }

    public void setPpk_name(String ppk_name) {
        this.ppk_name = ppk_name;
    }

    public void setProgress_anggaran(String progress_anggaran) {
        this.progress_anggaran = progress_anggaran;
    }

    public void setProgress_hok(String progress_hok) {
        this.progress_hok = progress_hok;
    }

    public void setProgress_panjang(String progress_panjang) {
        this.progress_panjang = progress_panjang;
    }

    public void setProject_category_id(String project_category_id) {
        this.project_category_id = project_category_id;
    }

    public void setProject_category_name(String project_category_name) {
        this.project_category_name = project_category_name;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setRealisasi_anggaran(String realisasi_anggaran) {
        this.realisasi_anggaran = realisasi_anggaran;
    }

    public void setRealisasi_hok(String realisasi_hok) {
        this.realisasi_hok = realisasi_hok;
    }

    public void setRealisasi_panjang(String realisasi_panjang) {
        this.realisasi_panjang = realisasi_panjang;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public void setSatker_name(String satker_name) {
        this.satker_name = satker_name;
    }

    public void setSta_length(String sta_length) {
        this.sta_length = sta_length;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_anggaran(String total_anggaran) {
        this.total_anggaran = total_anggaran;
    }

    public void setTotal_hok(String total_hok) {
        this.total_hok = total_hok;
    }

    public void setTotal_panjang(String total_panjang) {
        this.total_panjang = total_panjang;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    /**
     * Arguments are assigned in field-declaration order. Every parameter after offlineId is a
     * String, so swapping two neighbours still compiles and silently stores each value in the
     * wrong field. For example, new DtoProjectListData(0, "12", "A-1", ...) sets offlineId to 0,
     * id to "12" and no to "A-1".
     */
    public DtoProjectListData(int offlineId, String id, String no, String name, String project_category_id, String province_id, String location, String location_name, String location_id, String last_update_datetime, String gps_lat, String gps_lng, String zoom, String satellite, String notes, String config, String status, String start, String end, String project_category_name, String province_name, String fullname, String length, String sta_length, String number, String year, String file, String filename, String master_picture, String bank_id, String bank_name, String progress_hok, String progress_panjang, String progress_anggaran, String satker_name, String ppk_name, String realisasi_hok, String realisasi_panjang, String realisasi_anggaran, String total_hok, String total_panjang, String total_anggaran, String user_id, String date_added, String date_modified) {
        this.offlineId = offlineId;
        this.id = id;
        this.no = no;
        this.name = name;
        this.project_category_id = project_category_id;
        this.province_id = province_id;
        this.location = location;
        this.location_name = location_name;
        this.location_id = location_id;
        this.last_update_datetime = last_update_datetime;
        this.gps_lat = gps_lat;
        this.gps_lng = gps_lng;
        this.zoom = zoom;
        this.satellite = satellite;
        this.notes = notes;
        this.config = config;
        this.status = status;
        this.start = start;
        this.end = end;
        this.project_category_name = project_category_name;
        this.province_name = province_name;
        this.fullname = fullname;
        this.length = length;
        this.sta_length = sta_length;
        this.number = number;
        this.year = year;
        this.file = file;
        this.filename = filename;
        this.master_picture = master_picture;
        this.bank_id = bank_id;
        this.bank_name = bank_name;
        this.progress_hok = progress_hok;
        this.progress_panjang = progress_panjang;
        this.progress_anggaran = progress_anggaran;
        this.satker_name = satker_name;
        this.ppk_name = ppk_name;
        this.realisasi_hok = realisasi_hok;
        this.realisasi_panjang = realisasi_panjang;
        this.realisasi_anggaran = realisasi_anggaran;
        this.total_hok = total_hok;
        this.total_panjang = total_panjang;
        this.total_anggaran = total_anggaran;
        this.user_id = user_id;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    /**
     * Leaves every String field null and offlineId 0, so an instance can be created first and
     * filled through the setters or public fields afterwards.
     */
    public DtoProjectListData() {
    }

    /**
     * Each getter returns the stored value as it is, so it yields null for any String never set
     * and 0 for offlineId. No defaults are substituted.
     */
    public int getOfflineId() {
        return offlineId;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getProject_category_id() {
        return project_category_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getLocation_id() {
        return location_id;
    }

    public String getLast_update_datetime() {
        return last_update_datetime;
    }

    public String getGps_lat() {
        return gps_lat;
    }

    public String getGps_lng() {
        return gps_lng;
    }

    public String getZoom() {
        return zoom;
    }

    public String getSatellite() {
        return satellite;
    }

    public String getNotes() {
        return notes;
    }

    public String getConfig() {
        return config;
    }

    public String getStatus() {
        return status;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getProject_category_name() {
        return project_category_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getFullname() {
        return fullname;
    }

    public String getLength() {
        return length;
    }

    public String getSta_length() {
        return sta_length;
    }

    public String getNumber() {
        return number;
    }

    public String getYear() {
        return year;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getMaster_picture() {
        return master_picture;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getProgress_hok() {
        return progress_hok;
    }

    public String getProgress_panjang() {
        return progress_panjang;
    }

    public String getProgress_anggaran() {
        return progress_anggaran;
    }

    public String getSatker_name() {
        return satker_name;
    }

    public String getPpk_name() {
        return ppk_name;
    }

    public String getRealisasi_hok() {
        return realisasi_hok;
    }

    public String getRealisasi_panjang() {
        return realisasi_panjang;
    }

    public String getRealisasi_anggaran() {
        return realisasi_anggaran;
    }

    public String getTotal_hok() {
        return total_hok;
    }

    public String getTotal_panjang() {
        return total_panjang;
    }

    public String getTotal_anggaran() {
        return total_anggaran;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDate_modified() {
        return date_modified;
    }

}

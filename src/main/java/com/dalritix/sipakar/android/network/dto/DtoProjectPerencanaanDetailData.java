/*
 * Holds one line of String values: id, no, item name and code, hok, anggaran, panjang,
 * jangka_waktu, a km pair, notes, project_id and item_id. It mirrors DtoProjectPerencanaanData
 * without unit_code and anggaran_formatted, and likewise extends DtoParent. The class only stores
 * and returns these values.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectPerencanaanDetailData extends DtoParent {
    public String id;
    public String no;
    public String item_name;
    public String item_code;
    public String hok;
    public String anggaran;
    public String panjang;
    public String jangka_waktu;
    public String km_start;
    public String notes;
    /**
     * km_end is declared after notes, not beside km_start, and the constructor keeps that order.
     */
    public String km_end;
    public String project_id;
    public String item_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public void setHok(String hok) {
        this.hok = hok;
    }

    /**
     * Setters take any String, including null or an empty value, with no format check on anggaran,
     * panjang or the km values.
     */
    public void setAnggaran(String anggaran) {
        this.anggaran = anggaran;
    }

    public void setPanjang(String panjang) {
        this.panjang = panjang;
    }

    public void setJangka_waktu(String jangka_waktu) {
        this.jangka_waktu = jangka_waktu;
    }

    public void setKm_start(String km_start) {
        this.km_start = km_start;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setKm_end(String km_end) {
        this.km_end = km_end;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    /**
     * Thirteen String parameters are assigned in field order; since every one is a String, a
     * shifted argument still compiles and fills the wrong field, e.g. passing km_end where
     * km_start belongs.
     */
    public DtoProjectPerencanaanDetailData(String id, String no, String item_name, String item_code, String hok, String anggaran, String panjang, String jangka_waktu, String km_start, String notes, String km_end, String project_id, String item_id) {
        this.id = id;
        this.no = no;
        this.item_name = item_name;
        this.item_code = item_code;
        this.hok = hok;
        this.anggaran = anggaran;
        this.panjang = panjang;
        this.jangka_waktu = jangka_waktu;
        this.km_start = km_start;
        this.notes = notes;
        this.km_end = km_end;
        this.project_id = project_id;
        this.item_id = item_id;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getHok() {
        return hok;
    }

    public String getAnggaran() {
        return anggaran;
    }

    public String getPanjang() {
        return panjang;
    }

    public String getJangka_waktu() {
        return jangka_waktu;
    }

    public String getKm_start() {
        return km_start;
    }

    public String getNotes() {
        return notes;
    }

    public String getKm_end() {
        return km_end;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getItem_id() {
        return item_id;
    }

    /**
     * Under Gson's default naming, parsing starts from this empty object and fills fields from
     * same-named JSON keys; a key missing from the response leaves its field null.
     */
    public DtoProjectPerencanaanDetailData() {
    }
}

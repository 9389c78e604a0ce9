/*
 * Holds one row of the dashboard "data" array: an id, item and ppk details, and three value sets
 * named progress, realisasi and total, each covering hok, panjang and anggaran. Gson fills the
 * thirteen fields from JSON keys with the same names and stores every value as a String, so a
 * numeric 75.5 arrives as "75.5". The class extends DtoParent, so inherited fields are also filled
 * when their keys appear in a row.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoDashboardData extends DtoParent {

    public String id;
    /**
     * Values stay as text, so comparing or summing the progress, realisasi and total figures
     * requires parsing them first. A missing key gives null, not zero.
     */
    public String progress_hok;
    public String progress_panjang;
    public String progress_anggaran;
    public String item_name;
    public String item_id;
    public String ppk_name;
    public String realisasi_hok;
    public String realisasi_panjang;
    public String realisasi_anggaran;
    public String total_hok;
    public String total_panjang;
    public String total_anggaran;

    /**
     * Each setter writes one field with no checks. Gson does not call them, so they matter only
     * for rows built or edited in code.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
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

    public void setRealisasi_anggaran(String realisasi_anggaran) {
        this.realisasi_anggaran = realisasi_anggaran;
    }

    public void setRealisasi_hok(String realisasi_hok) {
        this.realisasi_hok = realisasi_hok;
    }

    public void setRealisasi_panjang(String realisasi_panjang) {
        this.realisasi_panjang = realisasi_panjang;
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

    /**
     * Takes thirteen positional String arguments in field order: id, the three progress values,
     * item_name, item_id, ppk_name, then the realisasi and total triples. A swap compiles
     * silently.
     */
    public DtoDashboardData(String id, String progress_hok, String progress_panjang, String progress_anggaran, String item_name, String item_id, String ppk_name, String realisasi_hok, String realisasi_panjang, String realisasi_anggaran, String total_hok, String total_panjang, String total_anggaran) {
        this.id = id;
        this.progress_hok = progress_hok;
        this.progress_panjang = progress_panjang;
        this.progress_anggaran = progress_anggaran;
        this.item_name = item_name;
        this.item_id = item_id;
        this.ppk_name = ppk_name;
        this.realisasi_hok = realisasi_hok;
        this.realisasi_panjang = realisasi_panjang;
        this.realisasi_anggaran = realisasi_anggaran;
        this.total_hok = total_hok;
        this.total_panjang = total_panjang;
        this.total_anggaran = total_anggaran;
    }

    /**
     * Getters return the stored Strings unchanged, including null for keys the response lacked.
     */
    public String getId() {
        return id;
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

    public String getItem_name() {
        return item_name;
    }

    public String getItem_id() {
        return item_id;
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

    /**
     * Gson instantiates rows through this constructor before writing the fields, so every field
     * starts null.
     */
    public DtoDashboardData() {
    }
}

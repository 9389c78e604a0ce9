/*
 * One item of the DtoProjectAssignPekerja "data" array, linking project_id, item_id and pekerja_id
 * with fullname, pekerja_type, gaji_formatted, item_name, no_ktp and file_ktp, all as strings.
 * Each field is matched to the JSON key of the same name. The class extends DtoParent, so each
 * item also carries envelope fields such as error, message and the pagination counters, which stay
 * null or 0 unless the item's own JSON has those keys.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectAssignPekerjaData extends DtoParent {
    public String id;
    public String fullname;
    public String project_id;
    public String pekerja_type;
    /**
     * This value is kept as text exactly as received and no number parsing happens here, so any
     * arithmetic needs the caller to convert it.
     */
    public String gaji_formatted;
    public String item_name;
    public String item_id;
    public String pekerja_id;
    public String no_ktp;
    public String file_ktp;

    public void setFile_ktp(String file_ktp) {
        this.file_ktp = file_ktp;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGaji_formatted(String gaji_formatted) {
        this.gaji_formatted = gaji_formatted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setNo_ktp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public void setPekerja_id(String pekerja_id) {
        this.pekerja_id = pekerja_id;
    }

    public void setPekerja_type(String pekerja_type) {
        this.pekerja_type = pekerja_type;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * The ten string arguments follow field order, so a swapped pair such as item_id and item_name
     * compiles without error and stores each value in the wrong field.
     */
    public DtoProjectAssignPekerjaData(String id, String fullname, String project_id, String pekerja_type, String gaji_formatted, String item_name, String item_id, String pekerja_id, String no_ktp, String file_ktp) {
        this.id = id;
        this.fullname = fullname;
        this.project_id = project_id;
        this.pekerja_type = pekerja_type;
        this.gaji_formatted = gaji_formatted;
        this.item_name = item_name;
        this.item_id = item_id;
        this.pekerja_id = pekerja_id;
        this.no_ktp = no_ktp;
        this.file_ktp = file_ktp;
    }

    public String getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getPekerja_type() {
        return pekerja_type;
    }

    public String getGaji_formatted() {
        return gaji_formatted;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getPekerja_id() {
        return pekerja_id;
    }

    public String getNo_ktp() {
        return no_ktp;
    }

    public String getFile_ktp() {
        return file_ktp;
    }

    /**
     * Gson uses this constructor to build an item from JSON, and all fields start null.
     */
    public DtoProjectAssignPekerjaData() {
    }
}

/*
 * Holds one worker record as String fields plus an integer offlineId, with a setter and getter for
 * each field, a full positional constructor and an empty one. Values pass through unchanged, and
 * the fields are public, so direct writes bypass nothing. Unlike DtoProjectListData, this class
 * does not itself declare Serializable.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectPekerjaData extends DtoParent {

    /**
     * The only non-String field. It defaults to 0 in the empty constructor, so an unset value
     * reads the same as an explicit 0.
     */
    public int offlineId;
    public String id;
    /**
     * project_id links this record to a project only by value. Nothing here checks that the id
     * exists or matches any loaded project.
     */
    public String project_id;
    public String fullname;
    public String address;
    /**
     * no_ktp, no_rek, no_hp and kode_pos are kept as strings. That preserves leading zeros: "0812"
     * stays "0812", whereas Long.parseLong would turn it into 812. Converting these fields to
     * numeric types would lose those digits.
     */
    public String no_ktp;
    public String no_rek;
    public String an_no_rek;
    /**
     * photo, file_ktp, suket_domisili and file_rek are stored as given. This class never opens or
     * validates them.
     */
    public String photo;
    public String file_ktp;
    public String suket_domisili;
    public String file_rek;
    /**
     * Each region level (province, kota, kecamatan, kelurahan) has an id field and a name field
     * that are set separately. Updating an id leaves its name as it was, so callers must change
     * both to keep them consistent.
     */
    public String province_id;
    public String kota_id;
    public String kecamatan_id;
    public String kelurahan_id;
    public String province_name;
    public String kota_name;
    public String kecamatan_name;
    public String kelurahan_name;
    public String no_hp;
    public String notes;
    public String address_2;
    public String kota_lahir;
    /**
     * tanggal_lahir, date_added and date_modified are unparsed text, with no format enforced here.
     */
    public String tanggal_lahir;
    public String kode_pos;
    public String ibu_kandung;
    /**
     * bank_id and bank_name follow the same rule as the region pairs: each is set independently,
     * and nothing links them.
     */
    public String bank_id;
    public String bank_name;
    public String kelamin;
    public String date_added;
    public String date_modified;

    /**
     * Every setter here assigns its argument as is, null included, with no check and no other
     * effect.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_2(String address_2) {
        this.address_2 = address_2;
    }

    public void setAn_no_rek(String an_no_rek) {
        this.an_no_rek = an_no_rek;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public void setFile_ktp(String file_ktp) {
        this.file_ktp = file_ktp;
    }

    public void setFile_rek(String file_rek) {
        this.file_rek = file_rek;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setIbu_kandung(String ibu_kandung) {
        this.ibu_kandung = ibu_kandung;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKecamatan_id(String kecamatan_id) {
        this.kecamatan_id = kecamatan_id;
    }

    public void setKecamatan_name(String kecamatan_name) {
        this.kecamatan_name = kecamatan_name;
    }

    public void setKelamin(String kelamin) {
        this.kelamin = kelamin;
    }

    public void setKelurahan_id(String kelurahan_id) {
        this.kelurahan_id = kelurahan_id;
    }

    public void setKelurahan_name(String kelurahan_name) {
        this.kelurahan_name = kelurahan_name;
    }

    public void setKode_pos(String kode_pos) {
        this.kode_pos = kode_pos;
    }

    public void setKota_id(String kota_id) {
        this.kota_id = kota_id;
    }

    public void setKota_lahir(String kota_lahir) {
        this.kota_lahir = kota_lahir;
    }

    public void setKota_name(String kota_name) {
        this.kota_name = kota_name;
    }

    public void setNo_hp(String no_hp) {
        this.no_hp = no_hp;
    }

    public void setNo_ktp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public void setNo_rek(String no_rek) {
        this.no_rek = no_rek;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOfflineId(int offlineId) {
        this.offlineId = offlineId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setSuket_domisili(String suket_domisili) {
        this.suket_domisili = suket_domisili;
    }

    public void setTanggal_lahir(String tanggal_lahir) {
        this.tanggal_lahir = tanggal_lahir;
    }

    /**
     * Arguments map to fields in declaration order. Every parameter after offlineId is a String,
     * so misordered arguments compile cleanly and land in the wrong fields.
     */
    public DtoProjectPekerjaData(int offlineId, String id, String project_id, String fullname, String address, String no_ktp, String no_rek, String an_no_rek, String photo, String file_ktp, String suket_domisili, String file_rek, String province_id, String kota_id, String kecamatan_id, String kelurahan_id, String province_name, String kota_name, String kecamatan_name, String kelurahan_name, String no_hp, String notes, String address_2, String kota_lahir, String tanggal_lahir, String kode_pos, String ibu_kandung, String bank_id, String bank_name, String kelamin, String date_added, String date_modified) {
        this.offlineId = offlineId;
        this.id = id;
        this.project_id = project_id;
        this.fullname = fullname;
        this.address = address;
        this.no_ktp = no_ktp;
        this.no_rek = no_rek;
        this.an_no_rek = an_no_rek;
        this.photo = photo;
        this.file_ktp = file_ktp;
        this.suket_domisili = suket_domisili;
        this.file_rek = file_rek;
        this.province_id = province_id;
        this.kota_id = kota_id;
        this.kecamatan_id = kecamatan_id;
        this.kelurahan_id = kelurahan_id;
        this.province_name = province_name;
        this.kota_name = kota_name;
        this.kecamatan_name = kecamatan_name;
        this.kelurahan_name = kelurahan_name;
        this.no_hp = no_hp;
        this.notes = notes;
        this.address_2 = address_2;
        this.kota_lahir = kota_lahir;
        this.tanggal_lahir = tanggal_lahir;
        this.kode_pos = kode_pos;
        this.ibu_kandung = ibu_kandung;
        this.bank_id = bank_id;
        this.bank_name = bank_name;
        this.kelamin = kelamin;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    /**
     * Leaves all String fields null and offlineId 0.
     */
    public DtoProjectPekerjaData() {
    }

    /**
     * Getters return the stored values directly, null for anything never set.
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

    public String getFullname() {
        return fullname;
    }

    public String getAddress() {
        return address;
    }

    public String getNo_ktp() {
        return no_ktp;
    }

    public String getNo_rek() {
        return no_rek;
    }

    public String getAn_no_rek() {
        return an_no_rek;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFile_ktp() {
        return file_ktp;
    }

    public String getSuket_domisili() {
        return suket_domisili;
    }

    public String getFile_rek() {
        return file_rek;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getKota_id() {
        return kota_id;
    }

    public String getKecamatan_id() {
        return kecamatan_id;
    }

    public String getKelurahan_id() {
        return kelurahan_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getKota_name() {
        return kota_name;
    }

    public String getKecamatan_name() {
        return kecamatan_name;
    }

    public String getKelurahan_name() {
        return kelurahan_name;
    }

    public String getNo_hp() {
        return no_hp;
    }

    public String getNotes() {
        return notes;
    }

    public String getAddress_2() {
        return address_2;
    }

    public String getKota_lahir() {
        return kota_lahir;
    }

    public String getTanggal_lahir() {
        return tanggal_lahir;
    }

    public String getKode_pos() {
        return kode_pos;
    }

    public String getIbu_kandung() {
        return ibu_kandung;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getKelamin() {
        return kelamin;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDate_modified() {
        return date_modified;
    }
}

/*
 * Holds one entry of the DtoKader "data" array as twenty-seven String fields read by Gson. The
 * JSON "id" becomes id_online, and every other field takes its key from its own name, so
 * snake_case spellings such as jenis_kelamin and user_last_login must match the response exactly.
 * Gson creates entries through the empty constructor and writes fields by reflection, leaving
 * absent keys null. The setters and the full constructor serve code that builds or edits entries
 * itself. Because the class is Serializable with no transient fields, serializing an instance
 * writes every field, including password and token.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DtoKaderData implements Serializable {

    /**
     * The key "id" is mapped by annotation, so this is the only field whose Java name can differ
     * from its JSON key.
     */
    @SerializedName("id")
    public String id_online;
    /**
     * timestamp, date_added and user_last_login are kept as raw text, and no date parsing happens
     * in this class.
     */
    public String timestamp;
    public String username;
    public String password;
    public String fullname;
    public String nip;
    public String jabatan;
    public String jenis_kelamin;
    public String tempat_tanggal_lahir;
    /**
     * Numeric-looking values such as usia or the ids also accept JSON numbers, stored as text; for
     * example, 34 becomes "34".
     */
    public String usia;
    public String pendidikan;
    public String wilayah_binaan;
    public String form_imp;
    public String hp;
    public String address;
    public String province_id;
    public String city_id;
    public String provinsi;
    public String kabupaten;
    public String photo;
    public String email;
    public String access;
    public String user_last_login;
    /**
     * active is a String, not a boolean, so a JSON true is stored as "true" and callers must
     * compare text.
     */
    public String active;
    public String token;
    public String date_added;
    public String import_file;



    /**
     * Setters are listed alphabetically rather than in field order, and each assigns one field
     * with no validation.
     */
    public void setAccess(String access) {
        this.access = access;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForm_imp(String form_imp) {
        this.form_imp = form_imp;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setId_online(String id_online) {
        this.id_online = id_online;
    }

    public void setImport_file(String import_file) {
        this.import_file = import_file;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJenis_kelamin(String jenis_kelamin) {
        this.jenis_kelamin = jenis_kelamin;
    }

    public void setKabupaten(String kabupaten) {
        this.kabupaten = kabupaten;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPendidikan(String pendidikan) {
        this.pendidikan = pendidikan;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }

    public void setTempat_tanggal_lahir(String tempat_tanggal_lahir) {
        this.tempat_tanggal_lahir = tempat_tanggal_lahir;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_last_login(String user_last_login) {
        this.user_last_login = user_last_login;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsia(String usia) {
        this.usia = usia;
    }

    public void setWilayah_binaan(String wilayah_binaan) {
        this.wilayah_binaan = wilayah_binaan;
    }

    /**
     * Takes twenty-seven positional String arguments in field order, from id_online to
     * import_file. Because every type is String, a transposed pair such as provinsi and kabupaten
     * compiles and silently stores values in the wrong fields.
     */
    public DtoKaderData(String id_online, String timestamp, String username, String password, String fullname, String nip, String jabatan, String jenis_kelamin, String tempat_tanggal_lahir, String usia, String pendidikan, String wilayah_binaan, String form_imp, String hp, String address, String province_id, String city_id, String provinsi, String kabupaten, String photo, String email, String access, String user_last_login, String active, String token, String date_added, String import_file) {
        this.id_online = id_online;
        this.timestamp = timestamp;
        this.username = username;
        this.password = password;
        this.fullname = fullname;
        this.nip = nip;
        this.jabatan = jabatan;
        this.jenis_kelamin = jenis_kelamin;
        this.tempat_tanggal_lahir = tempat_tanggal_lahir;
        this.usia = usia;
        this.pendidikan = pendidikan;
        this.wilayah_binaan = wilayah_binaan;
        this.form_imp = form_imp;
        this.hp = hp;
        this.address = address;
        this.province_id = province_id;
        this.city_id = city_id;
        this.provinsi = provinsi;
        this.kabupaten = kabupaten;
        this.photo = photo;
        this.email = email;
        this.access = access;
        this.user_last_login = user_last_login;
        this.active = active;
        this.token = token;
        this.date_added = date_added;
        this.import_file = import_file;
    }

    /**
     * Getters return field values unchanged, so a key missing from the response reads back as
     * null.
     */
    public String getId_online() {
        return id_online;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getFullname() {
        return fullname;
    }

    public String getNip() {
        return nip;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJenis_kelamin() {
        return jenis_kelamin;
    }

    public String getTempat_tanggal_lahir() {
        return tempat_tanggal_lahir;
    }

    public String getUsia() {
        return usia;
    }

    public String getPendidikan() {
        return pendidikan;
    }

    public String getWilayah_binaan() {
        return wilayah_binaan;
    }

    public String getForm_imp() {
        return form_imp;
    }

    public String getHp() {
        return hp;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getProvinsi() {
        return provinsi;
    }

    public String getKabupaten() {
        return kabupaten;
    }

    public String getPhoto() {
        return photo;
    }

    public String getEmail() {
        return email;
    }

    public String getAccess() {
        return access;
    }

    public String getUser_last_login() {
        return user_last_login;
    }

    public String getActive() {
        return active;
    }

    public String getToken() {
        return token;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getImport_file() {
        return import_file;
    }

    /**
     * Gson uses this empty constructor, so parsed instances start with every field null before the
     * JSON values are written.
     */
    public DtoKaderData() {
    }
}

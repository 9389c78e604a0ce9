/*
 * Holds one record of nine String fields: id, type, a gaji value with its formatted text, the
 * project id and the pekerja, kepala_tukang, tukang and mandor values. Gson can fill it by field
 * name through the no-arg constructor, and callers can also fill it through the positional
 * constructor or setters. No method converts, derives or validates anything.
 */
package com.dalritix.sipakar.android.network.dto;

public class DtoProjectGajiData extends DtoParent {
    /**
     * gaji and gaji_formatted are stored separately. Changing gaji through its setter does not
     * update gaji_formatted, so the two can disagree unless both are set.
     */
    public String id, type, gaji, gaji_formatted, project_id, pekerja, kepala_tukang, tukang, mandor;

    public void setGaji(String gaji) {
        this.gaji = gaji;
    }

    public void setGaji_formatted(String gaji_formatted) {
        this.gaji_formatted = gaji_formatted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKepala_tukang(String kepala_tukang) {
        this.kepala_tukang = kepala_tukang;
    }

    public void setMandor(String mandor) {
        this.mandor = mandor;
    }

    public void setPekerja(String pekerja) {
        this.pekerja = pekerja;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setTukang(String tukang) {
        this.tukang = tukang;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * All nine parameters are Strings in field-declaration order, so swapping, for example, tukang
     * and mandor compiles and stores each under the wrong field.
     */
    public DtoProjectGajiData(String id, String type, String gaji, String gaji_formatted, String project_id, String pekerja, String kepala_tukang, String tukang, String mandor) {
        this.id = id;
        this.type = type;
        this.gaji = gaji;
        this.gaji_formatted = gaji_formatted;
        this.project_id = project_id;
        this.pekerja = pekerja;
        this.kepala_tukang = kepala_tukang;
        this.tukang = tukang;
        this.mandor = mandor;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getGaji() {
        return gaji;
    }

    public String getGaji_formatted() {
        return gaji_formatted;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getPekerja() {
        return pekerja;
    }

    public String getKepala_tukang() {
        return kepala_tukang;
    }

    public String getTukang() {
        return tukang;
    }

    public String getMandor() {
        return mandor;
    }

    /**
     * Gson can create the object through this constructor before assigning fields, so any key
     * missing from the JSON leaves its field null.
     */
    public DtoProjectGajiData() {
    }
}

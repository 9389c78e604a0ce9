/*
 * Holds one point of the "pelaksanaan" series: a JSON "id" read into id_online plus label, x_pos
 * and value, all as text. Gson can fill it through the no-arg constructor, and each method stores
 * or returns one field. Its structure matches DtoProjectKurvaSDataPerencanaan field for field.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

public class DtoProjectKurvaSDataPelaksanaan extends DtoParent {
    /**
     * The JSON key is "id" even though the field is id_online. Renaming the field is harmless, but
     * editing this annotation stops the id from being read.
     */
    @SerializedName("id")
    public String id_online;
    /**
     * x_pos and value stay Strings, so a caller plotting "3" and "45.5" parses them first. A
     * missing key leaves null, which fails to parse.
     */
    public String label, x_pos, value;

    public void setId_online(String id_online) {
        this.id_online = id_online;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setX_pos(String x_pos) {
        this.x_pos = x_pos;
    }

    public DtoProjectKurvaSDataPelaksanaan(String id_online, String label, String x_pos, String value) {
        this.id_online = id_online;
        this.label = label;
        this.x_pos = x_pos;
        this.value = value;
    }

    public String getId_online() {
        return id_online;
    }

    public String getLabel() {
        return label;
    }

    public String getX_pos() {
        return x_pos;
    }

    public String getValue() {
        return value;
    }

    public DtoProjectKurvaSDataPelaksanaan() {
    }
}

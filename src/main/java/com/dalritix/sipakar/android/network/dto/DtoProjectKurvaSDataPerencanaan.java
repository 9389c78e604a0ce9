package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one point of the "perencanaan" series with the same shape as
 * DtoProjectKurvaSDataPelaksanaan: a JSON "id" read into id_online plus label, x_pos and value as
 * text. Gson can fill it through the no-arg constructor, and every method here only stores or
 * returns a field.
 */
public class DtoProjectKurvaSDataPerencanaan extends DtoParent {
    /**
     * The JSON key "id" maps onto id_online through this annotation, so the field name can change
     * but the annotation must keep "id".
     */
    @SerializedName("id")
    public String id_online;
    /**
     * label, x_pos and value need no annotation, since each is read from the key of its own name.
     * The numbers stay text until a caller parses them.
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

    public DtoProjectKurvaSDataPerencanaan(String id_online, String label, String x_pos, String value) {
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

    public DtoProjectKurvaSDataPerencanaan() {
    }
}

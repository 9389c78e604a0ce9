/*
 * Groups two Gson-filled series under the JSON keys "perencanaan" and "pelaksanaan", each a list
 * of label, x_pos and value points. The getters return the stored lists themselves, so changing a
 * returned list changes this object.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectKurvaSData extends DtoParent {
    /**
     * Either list stays null when its key is absent, so callers must check before iterating.
     */
    @SerializedName("perencanaan")
    private ArrayList<DtoProjectKurvaSDataPerencanaan> perencanaan;
    @SerializedName("pelaksanaan")
    private ArrayList<DtoProjectKurvaSDataPelaksanaan> pelaksanaan;

    public void setPelaksanaan(ArrayList<DtoProjectKurvaSDataPelaksanaan> pelaksanaan) {
        this.pelaksanaan = pelaksanaan;
    }

    public void setPerencanaan(ArrayList<DtoProjectKurvaSDataPerencanaan> perencanaan) {
        this.perencanaan = perencanaan;
    }

    /**
     * The constructor stores the given lists by reference and does not copy them.
     */
    public DtoProjectKurvaSData(ArrayList<DtoProjectKurvaSDataPerencanaan> perencanaan, ArrayList<DtoProjectKurvaSDataPelaksanaan> pelaksanaan) {
        this.perencanaan = perencanaan;
        this.pelaksanaan = pelaksanaan;
    }

    public ArrayList<DtoProjectKurvaSDataPerencanaan> getPerencanaan() {
        return perencanaan;
    }

    public ArrayList<DtoProjectKurvaSDataPelaksanaan> getPelaksanaan() {
        return pelaksanaan;
    }

    public DtoProjectKurvaSData() {
    }
}

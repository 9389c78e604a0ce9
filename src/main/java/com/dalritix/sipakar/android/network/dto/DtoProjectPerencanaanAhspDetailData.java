/*
 * Groups the breakdown of one entry into four lists of DtoProjectPerencanaanAhspDetailDetailData
 * plus a project_id. @SerializedName binds the JSON keys material, manpower, tool and ahsp_sub to
 * fields with a data_ prefix. All lists are stored and returned by reference, with no copying and
 * no replacement of null by an empty list.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DtoProjectPerencanaanAhspDetailData extends DtoParent {

    private String project_id;
    /**
     * The annotation strings, not the field names, must match the JSON keys: renaming a data_
     * field is harmless, but editing a string is not.
     */
    @SerializedName("material")
    private ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_material;

    @SerializedName("manpower")
    private ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_manpower;

    @SerializedName("tool")
    private ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_tool;

    @SerializedName("ahsp_sub")
    private ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_ahsp_sub;

    public void setData_ahsp_sub(ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_ahsp_sub) {
        this.data_ahsp_sub = data_ahsp_sub;
    }

    public void setData_manpower(ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_manpower) {
        this.data_manpower = data_manpower;
    }

    public void setData_material(ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_material) {
        this.data_material = data_material;
    }

    public void setData_tool(ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_tool) {
        this.data_tool = data_tool;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * All four lists share one type, so passing them out of order, such as tool before manpower,
     * compiles and silently mislabels the data.
     */
    public DtoProjectPerencanaanAhspDetailData(String project_id, ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_material, ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_manpower, ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_tool, ArrayList<DtoProjectPerencanaanAhspDetailDetailData> data_ahsp_sub) {
        this.project_id = project_id;
        this.data_material = data_material;
        this.data_manpower = data_manpower;
        this.data_tool = data_tool;
        this.data_ahsp_sub = data_ahsp_sub;
    }

    /**
     * project_id	String
     * material	Object Array
     * manpower	Object Array
     * tool	Object Array
     * ahsp_sub	Object Array
     */

    public String getProject_id() {
        return project_id;
    }

    /**
     * Each list getter returns the stored list itself, or null if the key was missing.
     */
    public ArrayList<DtoProjectPerencanaanAhspDetailDetailData> getData_material() {
        return data_material;
    }

    public ArrayList<DtoProjectPerencanaanAhspDetailDetailData> getData_manpower() {
        return data_manpower;
    }

    public ArrayList<DtoProjectPerencanaanAhspDetailDetailData> getData_tool() {
        return data_tool;
    }

    public ArrayList<DtoProjectPerencanaanAhspDetailDetailData> getData_ahsp_sub() {
        return data_ahsp_sub;
    }

    public DtoProjectPerencanaanAhspDetailData() {
    }
}

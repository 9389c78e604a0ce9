/*
 * Gson target for the single object inside DtoMiscDenah: a photo reference with its width and
 * height as text, and a "list" array of DtoMiscDenahDataList entries. The accessors only copy
 * references, so a caller that changes the returned list also changes this object's list.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DtoMiscDenahData implements Serializable {
    public String id;
    public String photo;
    /**
     * Width and height arrive as strings, and they are null when their keys are missing, so
     * converting them to numbers is left to the caller.
     */
    public String width;
    public String height;
    @SerializedName("list")
    private ArrayList<DtoMiscDenahDataList> list;

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(ArrayList<DtoMiscDenahDataList> list) {
        this.list = list;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public DtoMiscDenahData(String id, String photo, String width, String height, ArrayList<DtoMiscDenahDataList> list) {
        this.id = id;
        this.photo = photo;
        this.width = width;
        this.height = height;
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public ArrayList<DtoMiscDenahDataList> getList() {
        return list;
    }

    public DtoMiscDenahData() {
    }
}

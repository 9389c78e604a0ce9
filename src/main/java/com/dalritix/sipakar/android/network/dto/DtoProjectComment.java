/*
 * Response wrapper whose "data" array decodes into DtoProjectCommentData items. The field is
 * declared as List, so Gson creates an ArrayList for it.
 */
package com.dalritix.sipakar.android.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoProjectComment extends DtoParent {
    @SerializedName("data")
    private List<DtoProjectCommentData> data;

    public void setData(List<DtoProjectCommentData> data) {
        this.data = data;
    }

    public DtoProjectComment(List<DtoProjectCommentData> data) {
        this.data = data;
    }

    public List<DtoProjectCommentData> getData() {
        return data;
    }
}

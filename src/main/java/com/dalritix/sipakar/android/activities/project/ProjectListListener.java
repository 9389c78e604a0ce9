/*
 * Declares the callbacks a project list screen receives, with a success, failure and loading
 * method for each of four requests: list, favourite, add and delete.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoPost;
import com.dalritix.sipakar.android.network.dto.DtoProjectList;

public interface ProjectListListener {

    void onProjectListSucceed(DtoProjectList response);

    void onProjectListFailure(String errMsg, int responseCode);

    void onProjectListLoading(Boolean isLoading);

    /**
     * Favourite success carries a DtoPost, unlike the other successes, which all carry a
     * DtoProjectList.
     */
    void onProjectListFavouriteSucceed(DtoPost response);

    void onProjectListFavouriteFailure(String errMsg, int responseCode);

    void onProjectListFavouriteLoading(Boolean isLoading);

    void onProjectListAddSucceed(DtoProjectList response);

    void onProjectListAddFailure(String errMsg, int responseCode);

    void onProjectListAddLoading(Boolean isLoading);

    void onProjectListDeleteSucceed(DtoProjectList response);

    void onProjectListDeleteFailure(String errMsg, int responseCode);

    void onProjectListDeleteLoading(Boolean isLoading);

}

/*
 * Callback contract for loading the project category reference list. It reports the result body, a
 * failure message with its response code, and a loading flag.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategory;

public interface ProjectCategoryListener {

    public void onProjectCategorySucceed(DtoReferenceProjectCategory body);
    public void onProjectCategoryFailure(String errMsg, int responseCode);
    public void onProjectCategoryLoading(Boolean isLoading);

}

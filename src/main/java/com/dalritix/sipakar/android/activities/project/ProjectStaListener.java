/*
 * Callbacks a screen implements for STA requests, grouped as list, delete and add, each with a
 * succeed callback carrying the DtoProjectSta body, a failure callback with a message and response
 * code, and a loading-state callback.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectSta;

public interface ProjectStaListener {

    void onProjectStaSucceed(DtoProjectSta body);
    void onProjectStaFailure(String errMsg, int responseCode);
    void onProjectStaLoading(Boolean isLoading);

    void onProjectStaDeleteSucceed(DtoProjectSta body);
    void onProjectStaDeleteFailure(String errMsg, int responseCode);
    void onProjectStaDeleteLoading(Boolean isLoading);

    void onProjectStaAddSucceed(DtoProjectSta body);
    void onProjectStaAddFailure(String errMsg, int responseCode);
    void onProjectStaAddLoading(Boolean isLoading);

}

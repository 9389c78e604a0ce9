/*
 * Callbacks a presenter uses to report three request kinds (add, fetch and delete), each with a
 * success carrying the response body, a failure carrying a message and response code, and a
 * loading toggle.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectGaji;

public interface ProjectGajiListener {

    void onProjectGajiAddSucceed(DtoProjectGaji body);
    void onProjectGajiAddFailure(String errMsg, int responseCode);
    void onProjectGajiAddLoading(Boolean isLoading);

    void onProjectGajiSucceed(DtoProjectGaji body);
    void onProjectGajiFailure(String errMsg, int responseCode);
    void onProjectGajiLoading(Boolean isLoading);

    void onProjectGajiDeleteSucceed(DtoProjectGaji body);
    void onProjectGajiDeleteFailure(String errMsg, int responseCode);
    void onProjectGajiDeleteLoading(Boolean isLoading);
}

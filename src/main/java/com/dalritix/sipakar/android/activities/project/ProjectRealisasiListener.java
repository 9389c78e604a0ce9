/*
 * Callbacks for ProjectRealisasiPresenter's list request: the body on success, a message and
 * response code on failure, and each change in loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasi;

public interface ProjectRealisasiListener {

    void onProjectRealisasiSucceed(DtoProjectRealisasi body);
    void onProjectRealisasiFailure(String errMsg, int responseCode);
    void onProjectRealisasiLoading(Boolean isLoading);


}

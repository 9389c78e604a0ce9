/*
 * Callbacks for progress record requests, grouped as list, delete and add results, each with
 * success, failure and loading.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgress;

public interface ProgressListener {

    /**
     * The failure callbacks receive an error message and a response code; the loading callbacks
     * receive a Boolean flag.
     */
    void onProgressSucceed(DtoProjectPerencanaanProgress body);
    void onProgressFailure(String errMsg, int responseCode);
    void onProgressLoading(Boolean isLoading);

    void onProgressDeleteSucceed(DtoProjectPerencanaanProgress body);
    void onProgressDeleteFailure(String errMsg, int responseCode);
    void onProgressDeleteLoading(Boolean isLoading);

    void onProgressAddSucceed(DtoProjectPerencanaanProgress body);
    void onProgressAddFailure(String errMsg, int responseCode);
    void onProgressAddLoading(Boolean isLoading);
    }

/*
 * Callbacks through which ProjectPekerjaPresenter reports worker requests: for listing, deleting
 * and adding there is one method for a parsed response, one for an error message with its response
 * code, and one for a loading flag.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectPekerja;

public interface ProjectPekerjaListener {

    void onProjectPekerjaSucceed(DtoProjectPekerja response);
    void onProjectPekerjaFailure(String errMessage, int code);
    void onProjectPekerjaLoading(Boolean isLoading);

    void onProjectPekerjaDeleteSucceed(DtoProjectPekerja response);
    void onProjectPekerjaDeleteFailure(String errMessage, int code);
    void onProjectPekerjaDeleteLoading(Boolean isLoading);

    void onProjectPekerjaAddSucceed(DtoProjectPekerja response);
    void onProjectPekerjaAddFailure(String errMessage, int code);
    void onProjectPekerjaAddLoading(Boolean isLoading);

}

/*
 * Callbacks for three project-file operations: listing, deleting and adding. Each operation has a
 * success callback carrying a DtoProjectFile, a failure callback carrying a message and response
 * code, and a loading flag.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectFile;

public interface ProjectFileListener {
    void onProjectFileSucceed(DtoProjectFile response);
    void onProjectFileFailure(String errMsg, int responseCode);
    void onProjectFileLoading(Boolean isLoading);

    void onProjectFileDeleteSucceed(DtoProjectFile response);
    void onProjectFileDeleteFailure(String errMsg, int responseCode);
    void onProjectFileDeleteLoading(Boolean isLoading);

    void onProjectFileAddSucceed(DtoProjectFile response);
    void onProjectFileAddFailure(String errMsg, int responseCode);
    void onProjectFileAddLoading(Boolean isLoading);

}

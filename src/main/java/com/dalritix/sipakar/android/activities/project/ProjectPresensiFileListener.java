/*
 * Declares callbacks for three presensi file requests: loading the list, adding and deleting. Each
 * request reports a loading state, a success that carries the response body, or a failure with a
 * message and an integer code.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFile;

public interface ProjectPresensiFileListener {
    void onProjectPresensiFileLoading(Boolean status);
    void onProjectPresensiFileSucceed(DtoProjectPresensiFile body);
    void onProjectPresensiFileFailure(String message, int code);

    void onProjectPresensiFileAddLoading(Boolean status);
    void onProjectPresensiFileAddSucceed(DtoProjectPresensiFile body);
    void onProjectPresensiFileAddFailure(String message, int code);

    void onProjectPresensiFileDeleteLoading(Boolean status);
    void onProjectPresensiFileDeleteSucceed(DtoProjectPresensiFile body);
    void onProjectPresensiFileDeleteFailure(String message, int code);
}

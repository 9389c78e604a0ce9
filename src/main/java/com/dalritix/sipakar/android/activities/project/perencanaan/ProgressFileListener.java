/*
 * Declares the callbacks the presenter uses to report back to the progress file screen. There are
 * three groups of three: list load, add and delete. Each group has a success callback with the
 * response, a failure callback with a message and code, and a loading flag.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFile;

public interface ProgressFileListener {
    void onProgressFileSucceed(DtoProjectPerencanaanProgressFile dtoMessage);

    void onProgressFileFailure(String err, int code);

    void onProgressFileLoading(Boolean state);

    void onProgressFileAddSucceed(DtoProjectPerencanaanProgressFile dtoMessage);

    void onProgressFileAddFailure(String err, int code);

    void onProgressFileAddLoading(Boolean state);

    void onProgressFileDeleteSucceed(DtoProjectPerencanaanProgressFile dtoMessage);

    void onProgressFileDeleteFailure(String err, int code);

    void onProgressFileDeleteLoading(Boolean state);
}

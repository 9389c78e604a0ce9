/*
 * Callbacks a file screen implements for three kinds of request: listing, adding and deleting
 * files. Each kind has a success callback with the response body, a failure callback with a
 * message and response code, and a loading flag.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFile;

public interface FileListener {

    public void onFileSucceed(DtoProjectPerencanaanFile body);

    public void onFileFailure(String errMsg, int responseCode);

    public void onFileLoading(Boolean isLoading);

    public void onFileAddSucceed(DtoProjectPerencanaanFile body);

    public void onFileAddFailure(String errMsg, int responseCode);

    public void onFileAddLoading(Boolean isLoading);

    public void onFileDeleteSucceed(DtoProjectPerencanaanFile body);

    public void onFileDeleteFailure(String errMsg, int responseCode);

    public void onFileDeleteLoading(Boolean isLoading);
}

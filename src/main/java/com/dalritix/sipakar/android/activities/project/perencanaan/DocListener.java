/*
 * Callbacks through which DocPresenter returns results to its screen, in loading, success and
 * failure sets for listing, deleting and adding; edits also report through the add set.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDoc;

public interface DocListener {
    void onDocSucceed(DtoProjectPerencanaanDoc data);

    void onDocFailure(String errMsg, int responseCode);

    void onDocLoading(Boolean isLoading);

    void onDocDeleteSucceed(DtoProjectPerencanaanDoc data);

    void onDocDeleteFailure(String errMsg, int responseCode);

    void onDocDeleteLoading(Boolean isLoading);

    void onDocAddSucceed(DtoProjectPerencanaanDoc data);

    void onDocAddFailure(String errMsg, int responseCode);

    void onDocAddLoading(Boolean isLoading);
}

/*
 * Callback contract through which SatkerPresenter reports a Satker reference fetch: success body,
 * failure message with code, and loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferenceSatker;

public interface SatkerListener {
    void onSatkerSucceed(DtoReferenceSatker body);

    void onSatkerFailure(String errMsg, int responseCode);

    void onSatkerLoading(Boolean isLoading);
}

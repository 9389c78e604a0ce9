/*
 * Callback contract through which StaPresenter reports a Sta reference fetch: success body,
 * failure message with code, and loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferenceSta;

public interface StaListener {
    void onStaSucceed(DtoReferenceSta body);

    void onStaFailure(String errMsg, int responseCode);

    void onStaLoading(Boolean isLoading);
}

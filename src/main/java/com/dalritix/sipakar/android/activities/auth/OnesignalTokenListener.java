/*
 * Callbacks an OnesignalTokenPresenter drives: the returned user on success, an error with
 * response code, and loading changes.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.dalritix.sipakar.android.network.dto.DtoUser;

public interface OnesignalTokenListener {
    void onOnesignalTokenSucceed(DtoUser body);
    void onOnesignalTokenFailure(String errMsg, int responseCode);
    void onOnesignalTokenLoading(Boolean isLoading);
}

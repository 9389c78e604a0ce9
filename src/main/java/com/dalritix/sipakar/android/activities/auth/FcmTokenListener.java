/*
 * Callbacks an FcmTokenPresenter drives: the returned user on success, an error with response
 * code, and loading changes.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.dalritix.sipakar.android.network.dto.DtoUser;

public interface FcmTokenListener {
    void onFcmTokenSucceed(DtoUser body);
    void onFcmTokenFailure(String errMsg, int responseCode);
    void onFcmTokenLoading(Boolean isLoading);
}

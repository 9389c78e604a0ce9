/*
 * Callbacks a LoginPresenter drives: the logged-in user body, an error with response code, and
 * loading changes.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.dalritix.sipakar.android.network.dto.DtoUser;

public interface LoginListener {
    void onLoginSucceed(DtoUser body);
    void onLoginFailure(String errMsg, int responseCode);
    void onLoginLoading(Boolean isLoading);
}

/*
 * Callbacks through which UpdateProfilePresenter reports a profile update's result, failure and
 * loading state.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.dalritix.sipakar.android.network.dto.DtoUser;

public interface UpdateProfileListener {

    void onUpdateProfileSucceed(DtoUser data);
    void onUpdateProfileFailure(String errMsg, int responseCode);
    void onUpdateProfileLoading(Boolean isLoading);
}

/*
 * Callback contract for ContactPresenter: user data on success, a message and response code on
 * failure, and loading on or off.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.dto.DtoUser;

public interface ContactListener {
    void onContactSucceed(DtoUser body);

    void onContactFailure(String errMsg, int responseCode);

    void onContactLoading(Boolean isLoading);
}

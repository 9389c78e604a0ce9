/*
 * Callback contract for KotaPresenter: DTO on success, message and code on failure, and loading
 * state.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.dto.DtoKota;

public interface KotaListener {
    void onKotaSucceed(DtoKota body);

    void onKotaFailure(String errMsg, int responseCode);

    void onKotaLoading(Boolean isLoading);
}

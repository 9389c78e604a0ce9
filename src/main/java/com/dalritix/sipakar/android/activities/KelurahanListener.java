/*
 * Callback contract for KelurahanPresenter: DTO on success, message and code on failure, and
 * loading state.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.dto.DtoKelurahan;

public interface KelurahanListener {
    void onKelurahanSucceed(DtoKelurahan body);

    void onKelurahanFailure(String errMsg, int responseCode);

    void onKelurahanLoading(Boolean isLoading);
}

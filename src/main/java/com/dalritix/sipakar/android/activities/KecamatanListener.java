/*
 * Callback contract for KecamatanPresenter: DTO on success, message and code on failure, and
 * loading state.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.dto.DtoKecamatan;

public interface KecamatanListener {
    void onKecamatanSucceed(DtoKecamatan body);

    void onKecamatanFailure(String errMsg, int responseCode);

    void onKecamatanLoading(Boolean isLoading);
}

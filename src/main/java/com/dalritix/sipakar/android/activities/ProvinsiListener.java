/*
 * Callback contract for ProvinsiPresenter, with two parallel triples: one for the province list
 * and one for the combined province and kota result.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.dto.DtoProvinsi;
import com.dalritix.sipakar.android.network.dto.DtoProvinsiKota;

public interface ProvinsiListener {
    void onProvinsiSucceed(DtoProvinsi body);

    void onProvinsiFailure(String errMsg, int responseCode);

    void onProvinsiLoading(Boolean isLoading);

    void onProvinsiKotaSucceed(DtoProvinsiKota body);

    void onProvinsiKotaFailure(String errMsg, int responseCode);

    void onProvinsiKotaLoading(Boolean isLoading);
}

/*
 * Callbacks through which ProvincePresenter reports the province list, a failure with its response
 * code, and loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferenceProvince;

public interface ProvinceListener {
    void onProvinceSucceed(DtoReferenceProvince body);

    void onProvinceFailure(String errMsg, int responseCode);

    void onProvinceLoading(Boolean isLoading);
}

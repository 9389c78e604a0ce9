/*
 * Callbacks a UnitPresenter drives: the unit body on success, an error message with response code,
 * and loading changes.
 */
package com.dalritix.sipakar.android.activities._generals;

import com.dalritix.sipakar.android.network.dto.DtoReferenceUnit;

public interface UnitListener {
    void onUnitSucceed(DtoReferenceUnit body);
    void onUnitFailure(String errMsg, int responseCode);
    void onUnitLoading(Boolean isLoading);
}

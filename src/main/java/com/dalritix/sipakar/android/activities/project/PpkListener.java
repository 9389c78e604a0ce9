/*
 * Callbacks that PpkPresenter uses to report the loading state, the PPK reference body, or an
 * error message with its response code.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferencePpk;

public interface PpkListener {

    void onPpkLoading(Boolean isLoading);
    void onPpkSucceed(DtoReferencePpk body);
    void onPpkFailure(String errMsg, int responseCode);

}

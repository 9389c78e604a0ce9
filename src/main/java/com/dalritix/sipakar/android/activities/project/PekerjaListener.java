/*
 * Callbacks for the Pekerja reference request: the result, an error message with response code,
 * and loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferencePekerja;

public interface PekerjaListener {
    void onPekerjaSucceed(DtoReferencePekerja Bank);
    void onPekerjaFailure(String errMsg, int responseCode);
    void onPekerjaLoading(Boolean isTrue);
}

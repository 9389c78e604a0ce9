/*
 * Callbacks for the item reference request: the result, an error message with response code, and
 * loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferenceItem;

public interface ItemListener {
    void onItemSucceed(DtoReferenceItem Item);
    void onItemFailure(String errMsg, int responseCode);
    void onItemLoading(Boolean isTrue);
}

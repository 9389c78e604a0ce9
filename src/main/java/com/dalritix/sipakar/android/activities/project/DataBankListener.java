/*
 * Callbacks for the bank data request of one item: the result, an error message with response
 * code, and loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferenceDataBank;

public interface DataBankListener {
    void onDataBankSucceed(DtoReferenceDataBank Bank);
    void onDataBankFailure(String errMsg, int responseCode);
    void onDataBankLoading(Boolean isTrue);
}

/*
 * Callbacks for the bank reference request: the result, an error message with response code, and
 * loading state.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoReferenceBank;

public interface BankListener {
    void onBankSucceed(DtoReferenceBank Bank);
    void onBankFailure(String errMsg, int responseCode);
    void onBankLoading(Boolean isTrue);
}

/*
 * Callbacks that report three bank requests: listing, adding and deleting. Each request reports a
 * loading flag, a success carrying the parsed DtoProjectBank body, or a failure with a message and
 * response code.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectBank;

public interface ProjectBankListener {

    void onProjectBankLoading(Boolean isLoading);
    void onProjectBankSucceed(DtoProjectBank body);
    void onProjectBankFailure(String errMsg, int responseCode);

    void onProjectBankAddLoading(Boolean isLoading);
    void onProjectBankAddSucceed(DtoProjectBank body);
    void onProjectBankAddFailure(String errMsg, int responseCode);

    void onProjectBankDeleteLoading(Boolean isLoading);
    void onProjectBankDeleteSucceed(DtoProjectBank body);
    void onProjectBankDeleteFailure(String errMsg, int responseCode);

}

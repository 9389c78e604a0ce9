/*
 * Fetches the bank reference list and passes the outcome to a BankListener. task_list reports
 * loading first, builds a Retrofit call through ServiceFactory and Api, and hands it to
 * NetworkCall. The ResponseListener callbacks map directly onto the listener's success, failure
 * and loading methods.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceBank;

import retrofit2.Call;

public class BankPresenter {

    private BankListener task_listListener;

    public BankPresenter(BankListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    public void task_list(boolean isOnline, String token) {
        // The listener is told about loading synchronously, before the request is queued; isOnline
        // and token are passed through unchanged.
        task_listListener.onBankLoading(true);
        Call<DtoReferenceBank> call = (new ServiceFactory()).createService(Api.class)
                .ReferenceBankAll(token);

        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline,new ResponseListener<DtoReferenceBank>() {
            @Override
            public void onResponse(DtoReferenceBank body) {
                task_listListener.onBankSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {

                task_listListener.onBankFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isTrue) {
                task_listListener.onBankLoading(isTrue);
            }
        });
    }
}

/*
 * Fetches the bank data for one item and passes the outcome to a DataBankListener. task_list
 * reports loading first, builds a Retrofit call through ServiceFactory and Api with the token and
 * item id, and queues it with NetworkCall. The ResponseListener callbacks map directly onto the
 * listener's success, failure and loading methods.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceDataBank;

import retrofit2.Call;

public class DataBankPresenter {

    private DataBankListener task_listListener;

    public DataBankPresenter(DataBankListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    public void task_list(boolean isOnline, String token, String id_item) {
        // Loading is reported synchronously before the call is queued; id_item is sent with the
        // token as given.
        task_listListener.onDataBankLoading(true);
        Call<DtoReferenceDataBank> call = (new ServiceFactory()).createService(Api.class)
                .DataReferenceBankAll(token, id_item);

        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline,new ResponseListener<DtoReferenceDataBank>() {
            @Override
            public void onResponse(DtoReferenceDataBank body) {
                task_listListener.onDataBankSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {

                task_listListener.onDataBankFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isTrue) {
                task_listListener.onDataBankLoading(isTrue);
            }
        });
    }
}

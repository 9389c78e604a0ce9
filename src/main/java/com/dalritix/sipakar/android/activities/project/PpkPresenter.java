/*
 * Fetches the PPK reference list for one satker and passes the result to a PpkListener. task_list
 * signals loading first, then builds an Api service and wraps the Retrofit call in NetworkCall.
 * Each ResponseListener callback is forwarded one-to-one to the matching listener method, and the
 * listener is the only state the class holds.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferencePpk;

import retrofit2.Call;

public class PpkPresenter {

    /**
     * Receives every callback and must be non-null, because task_list calls it before any network
     * work starts.
     */
    private PpkListener task_listListener;

    public PpkPresenter(PpkListener task_listListener){

        this.task_listListener = task_listListener;
    }

    public void task_list(boolean isOnline, String token, String satker){

        // Loading is turned on before the request is queued, and turning it off is left to
        // NetworkCall's onLoading callback.
        task_listListener.onPpkLoading(true);

        // A new service instance is made for each call, and isOnline goes to NetworkCall.enqueue
        // unchanged.
        Api api = new ServiceFactory().createService(Api.class);
        Call<DtoReferencePpk> call = api.ReferencePpkAll(token, satker);
        NetworkCall<DtoReferencePpk> networkCall = new NetworkCall<>(call);

        networkCall.enqueue(isOnline, new ResponseListener<DtoReferencePpk>() {
            @Override
            public void onResponse(DtoReferencePpk body) {
                task_listListener.onPpkSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onPpkFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onPpkLoading(isLoading);
            }
        });
    }

}

/*
 * Loads the province reference list for a ProvinceListener. It signals loading, sends the token
 * through a ServiceFactory call wrapped in NetworkCall, and forwards the response, failure and
 * later loading changes to the matching listener callbacks.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProvince;

import retrofit2.Call;

public class ProvincePresenter {

    private ProvinceListener task_listListener;

    public ProvincePresenter(ProvinceListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    /**
     * The only request here; it takes no filters, and the online flag goes unchanged to
     * NetworkCall.enqueue.
     */
    public void task_list(boolean isOnline, String token) {
        task_listListener.onProvinceLoading(true);

        Call<DtoReferenceProvince> call = new ServiceFactory().createService(Api.class).ReferenceProvinceAll(token);
        NetworkCall<DtoReferenceProvince> networkCall = new NetworkCall<>(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoReferenceProvince>() {
            @Override
            public void onResponse(DtoReferenceProvince body) {
                task_listListener.onProvinceSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProvinceFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProvinceLoading(isLoading);
            }
        });
    }
}

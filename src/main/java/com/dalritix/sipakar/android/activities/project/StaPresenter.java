/*
 * Fetches the Sta reference list for one project and relays the result to a StaListener. task_list
 * marks loading, builds an Api service, wraps ReferenceStaAll(token, project_id) in a NetworkCall
 * and enqueues it. Each ResponseListener callback maps directly onto the matching listener method.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceSta;

import retrofit2.Call;

public class StaPresenter {
    /**
     * The single receiver of loading, success and failure callbacks. It is set in the constructor.
     */
    private StaListener task_listListener;

    public StaPresenter(StaListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    /**
     * onStaLoading(true) is sent before the request is built, so progress shows at once.
     * project_id narrows the reference list to one project. isOnline is passed unchanged to
     * NetworkCall.enqueue.
     */
    public void task_list(boolean isOnline, String token, String project_id) {
        task_listListener.onStaLoading(true);
        ServiceFactory serviceFactory = new ServiceFactory();
        Api apiService = serviceFactory.createService(Api.class);
        Call<DtoReferenceSta> task_listcall = apiService.ReferenceStaAll(token, project_id);
        NetworkCall<DtoReferenceSta> networkCall = new NetworkCall<DtoReferenceSta>(task_listcall);
        networkCall.enqueue(isOnline, new ResponseListener<DtoReferenceSta>() {
            @Override
            public void onResponse(DtoReferenceSta body) {
                task_listListener.onStaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onStaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onStaLoading(isLoading);
            }
        });
    }
}

/*
 * Fetches the full Satker reference list and relays the result to a SatkerListener. task_list
 * marks loading, builds an Api service, wraps the ReferenceSatkerAll call in a NetworkCall and
 * enqueues it. Each ResponseListener callback is forwarded one-to-one to the matching listener
 * method.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceSatker;

import retrofit2.Call;

public class SatkerPresenter {
    /**
     * Receives every callback from task_list. It is set once in the constructor and must not be
     * null.
     */
    private SatkerListener task_listListener;

    public SatkerPresenter(SatkerListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    /**
     * Loading is reported as true before any network work starts, so the caller shows progress
     * even if the call then fails. A new ServiceFactory and Api are built on every call. isOnline
     * goes to NetworkCall.enqueue unchanged.
     */
    public void task_list(boolean isOnline, String token) {
        task_listListener.onSatkerLoading(true);
        ServiceFactory serviceFactory = new ServiceFactory();
        Api apiService = serviceFactory.createService(Api.class);
        Call<DtoReferenceSatker> task_listcall = apiService.ReferenceSatkerAll(token);
        NetworkCall<DtoReferenceSatker> networkCall = new NetworkCall<DtoReferenceSatker>(task_listcall);
        networkCall.enqueue(isOnline, new ResponseListener<DtoReferenceSatker>() {
            @Override
            public void onResponse(DtoReferenceSatker body) {
                task_listListener.onSatkerSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onSatkerFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onSatkerLoading(isLoading);
            }
        });
    }
}

/*
 * Fetches item reference lists for a package id and passes the outcome to an ItemListener. Both
 * methods report loading first, build a Retrofit call through ServiceFactory and Api, and queue it
 * with NetworkCall. The two methods differ only in the Api endpoint they call, and both deliver
 * results through the same listener methods. If both run at once, the listener cannot tell which
 * result came from which request.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceItem;

import retrofit2.Call;

public class ItemPresenter {

    private ItemListener task_listListener;

    public ItemPresenter(ItemListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    public void task_list(boolean isOnline, String token, String id_paket) {
        // Loading is reported synchronously before the request is queued; isOnline is passed to
        // NetworkCall unchanged.
        task_listListener.onItemLoading(true);
        Call<DtoReferenceItem> call = (new ServiceFactory()).createService(Api.class)
                .ReferenceItemAll(token, id_paket);

        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline,new ResponseListener<DtoReferenceItem>() {
            @Override
            public void onResponse(DtoReferenceItem body) {
                task_listListener.onItemSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {

                task_listListener.onItemFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isTrue) {
                task_listListener.onItemLoading(isTrue);
            }
        });
    }

    public void task_list_project(boolean isOnline, String token, String id_paket) {
        // Same flow as task_list, but the request goes to ReferenceItemAllProject; the result
        // arrives through onItemSucceed just the same.
        task_listListener.onItemLoading(true);
        Call<DtoReferenceItem> call = (new ServiceFactory()).createService(Api.class)
                .ReferenceItemAllProject(token, id_paket);

        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline,new ResponseListener<DtoReferenceItem>() {
            @Override
            public void onResponse(DtoReferenceItem body) {
                task_listListener.onItemSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {

                task_listListener.onItemFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isTrue) {
                task_listListener.onItemLoading(isTrue);
            }
        });
    }
}

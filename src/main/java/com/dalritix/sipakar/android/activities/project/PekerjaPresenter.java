/*
 * Fetches Pekerja reference lists and passes the outcome to a PekerjaListener. Both methods report
 * loading first, build a Retrofit call through ServiceFactory and Api, and queue it with
 * NetworkCall. The ResponseListener callbacks map onto the listener's success, failure and loading
 * methods. Results from the two methods come back through the same callbacks, so a caller running
 * both at once cannot tell them apart.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerja;

import retrofit2.Call;

public class PekerjaPresenter {

    private PekerjaListener task_listListener;

    public PekerjaPresenter(PekerjaListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    public void task_list(boolean isOnline, String token, String id_paket, String id_item, String date) {
        // Sends the package id, item id and date with the token, in that order, to
        // ReferencePekerjaAll; the date string is passed on as given.
        task_listListener.onPekerjaLoading(true);
        Call<DtoReferencePekerja> call = (new ServiceFactory()).createService(Api.class)
                .ReferencePekerjaAll(token, id_paket, id_item, date);

        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline,new ResponseListener<DtoReferencePekerja>() {
            @Override
            public void onResponse(DtoReferencePekerja body) {
                task_listListener.onPekerjaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {

                task_listListener.onPekerjaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isTrue) {
                task_listListener.onPekerjaLoading(isTrue);
            }
        });
    }

    public void task_list_project(boolean isOnline, String token, String id_project, String id_item) {
        // Takes a project id instead of a package id and sends no date, using the
        // ReferencePekerjaAllProject endpoint.
        task_listListener.onPekerjaLoading(true);
        Call<DtoReferencePekerja> call = (new ServiceFactory()).createService(Api.class)
                .ReferencePekerjaAllProject(token, id_project, id_item);

        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline,new ResponseListener<DtoReferencePekerja>() {
            @Override
            public void onResponse(DtoReferencePekerja body) {
                task_listListener.onPekerjaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {

                task_listListener.onPekerjaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isTrue) {
                task_listListener.onPekerjaLoading(isTrue);
            }
        });
    }
}

/*
 * Sends the list, delete, add and edit requests for planning progress entries and reports their
 * outcome to a single ProgressListener. Each method builds a Retrofit Call from the Api service
 * made by ServiceFactory, wraps it in NetworkCall together with the caller's online flag, and
 * forwards the response, the failure and the loading state to the listener. Every method first
 * calls onProgressLoading(true); after that, loading changes go to the callback family of that
 * operation. Edit reuses the add callbacks, so the activity treats both kinds of save the same
 * way. Add and edit send the whole entry as one Gson JSON string.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgress;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData;

import retrofit2.Call;

public class ProgressPresenter {
    /**
     * The only receiver of results. It is fixed in the constructor and kept for the presenter's
     * whole life.
     */
    private ProgressListener task_listListener;


    public ProgressPresenter(ProgressListener listener) {
        this.task_listListener = listener;
    }

    /**
     * Search, sort, direction and page are passed to the list endpoint unchanged and in this
     * order.
     */
    public void task_list(boolean isOnline, String token, String project, String task_id, String q, String sort, String dir, int page) {
        // Signals loading before the request is queued; NetworkCall's own loading changes then
        // arrive through onLoading.
        task_listListener.onProgressLoading(true);
        Call<DtoProjectPerencanaanProgress> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressAll(token, project, task_id, q, sort, dir, page);
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgress>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgress body) {
                task_listListener.onProgressSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressLoading(isLoading);
            }
        });
    }

    public void delete(boolean isOnline, String token, String project_id, String id) {
        // The opening loading flag goes to onProgressLoading, while this call's later loading
        // changes go to onProgressDeleteLoading.
        task_listListener.onProgressLoading(true);
        Call<DtoProjectPerencanaanProgress> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressDelete(token, project_id, id);
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgress>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgress body) {
                task_listListener.onProgressDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline, String token, DtoProjectPerencanaanProgressData data) {
        task_listListener.onProgressLoading(true);
        // Gson leaves out null fields by default, so a new entry whose id is still null is sent
        // without an id.
        Call<DtoProjectPerencanaanProgress> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressAdd(token, new Gson().toJson(data));
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgress>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgress body) {
                task_listListener.onProgressAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressAddLoading(isLoading);
            }
        });
    }


    /**
     * Builds the same JSON payload as add but calls the edit endpoint; success, failure and
     * loading all go to the add callbacks.
     */
    public void edit(boolean isOnline, String token, DtoProjectPerencanaanProgressData data) {
        task_listListener.onProgressLoading(true);
        Call<DtoProjectPerencanaanProgress> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressEdit(token, new Gson().toJson(data));
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgress>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgress body) {
                task_listListener.onProgressAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressAddLoading(isLoading);
            }
        });
    }

}

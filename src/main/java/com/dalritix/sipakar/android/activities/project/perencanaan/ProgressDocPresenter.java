/*
 * Runs the progress-document REST calls (list, delete, add and edit) and reports results to a
 * listener. Each method builds a call from ServiceFactory's Api, runs it through
 * NetworkCall.enqueue with the caller's online flag, and forwards the response, failure or loading
 * change to the listener. Each method first signals general loading with
 * onProgressDocLoading(true). Later loading changes go to the callback for that operation's group.
 * Add and edit send the record as a Gson JSON string and both report through the add callbacks.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDocData;

import retrofit2.Call;

public class ProgressDocPresenter {

    /**
     * The screen that receives every result; it is set once in the constructor.
     */
    private ProgressDocListener task_listListener;

    public ProgressDocPresenter(ProgressDocListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    /**
     * Passes the search text, sort field, direction and page number straight to the list endpoint,
     * and reports the result through the general success and failure callbacks.
     */
    public void task_list(boolean isOnline, String token, String project, String q, String sort, String dir, int page) {
        task_listListener.onProgressDocLoading(true);
        Call<DtoProjectPerencanaanProgressDoc> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressDocAll(token, project, q, sort, dir, page);
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressDoc>() {
            @Override
            public void onResponse(final DtoProjectPerencanaanProgressDoc body) {
                task_listListener.onProgressDocSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressDocFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressDocLoading(isLoading);
            }
        });
    }

    /**
     * Deletes a document by project id and document id, and reports through the delete-specific
     * callbacks.
     */
    public void delete(boolean isOnline, String token, String project_id, String id) {
        task_listListener.onProgressDocLoading(true);
        Call<DtoProjectPerencanaanProgressDoc> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressDocDelete(token, project_id, id);
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressDoc>() {
            @Override
            public void onResponse(final DtoProjectPerencanaanProgressDoc body) {
                task_listListener.onProgressDocDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressDocDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressDocDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline, String token, DtoProjectPerencanaanProgressDocData data) {
        // The first loading signal goes to the general loading callback. Later loading changes
        // from NetworkCall go to onProgressDocAddLoading.
        task_listListener.onProgressDocLoading(true);
        // The whole record, including the progress id, file, title and notes, is serialized to
        // JSON and sent as a single value.
        Call<DtoProjectPerencanaanProgressDoc> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressDocAdd(token, new Gson().toJson(data));
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressDoc>() {
            @Override
            public void onResponse(final DtoProjectPerencanaanProgressDoc body) {
                task_listListener.onProgressDocAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressDocAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressDocAddLoading(isLoading);
            }
        });
    }

    /**
     * Sends to the edit endpoint but reuses the add callbacks. A listener therefore handles a
     * saved edit and a new record in the same way.
     */
    public void edit(boolean isOnline, String token, DtoProjectPerencanaanProgressDocData data) {
        task_listListener.onProgressDocLoading(true);
        Call<DtoProjectPerencanaanProgressDoc> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressDocEdit(token, new Gson().toJson(data));
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressDoc>() {
            @Override
            public void onResponse(final DtoProjectPerencanaanProgressDoc body) {
                task_listListener.onProgressDocAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressDocAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressDocAddLoading(isLoading);
            }
        });
    }



}

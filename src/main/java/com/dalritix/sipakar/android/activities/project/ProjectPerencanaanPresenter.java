/*
 * Sends list, delete, add and edit requests for planning items to the backend and reports each
 * outcome to one listener given at construction. Each public method first signals loading, builds
 * a Retrofit call from a new ServiceFactory service, and hands it to NetworkCall. The
 * ResponseListener callbacks are forwarded to matching listener methods. The listener is the only
 * state the presenter keeps, so each call stands on its own and needs no earlier call.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaan;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;

import retrofit2.Call;

public class ProjectPerencanaanPresenter {

    /**
     * Receives every result, failure and loading signal from all four requests; it is set once in
     * the constructor and never replaced.
     */
    private ProjectPerencanaanListener project_listListener;

    public ProjectPerencanaanPresenter(ProjectPerencanaanListener project_listListener) {
        this.project_listListener = project_listListener;
    }

    /**
     * All filter, sort and paging arguments go to ProjectPerencanaanAll unchanged and in order.
     * The isOnline flag is not checked here; it is handed to NetworkCall.enqueue.
     */
    public void project_list(boolean isOnline, String token, String project_id, String filter_category, String favourite, String q, String sort, String dir, int page) {
        // Loading is reported before the call is built, so the listener shows progress even if
        // enqueue fails at once.
        project_listListener.onProjectPerencanaanLoading(true);
        Call<DtoProjectPerencanaan> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanAll(
                token,
                project_id,
                filter_category,
                favourite,
                q,
                sort,
                dir,
                page
        );
        new NetworkCall<>(call).enqueue(isOnline,new ResponseListener<DtoProjectPerencanaan>() {
            @Override
            public void onResponse(DtoProjectPerencanaan body) {
                project_listListener.onProjectPerencanaanSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanLoading(isLoading);
            }
        });
    }

    public void delete(boolean isOnline, String token, String id) {
        // The first loading signal goes to the general list-loading callback, while every later
        // signal from this request goes to the delete-specific callbacks.
        project_listListener.onProjectPerencanaanLoading(true);
        Call<DtoProjectPerencanaan> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanDelete(
                token,
                id
        );
        new NetworkCall<>(call).enqueue(isOnline,new ResponseListener<DtoProjectPerencanaan>() {
            @Override
            public void onResponse(DtoProjectPerencanaan body) {
                project_listListener.onProjectPerencanaanDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline, String token, DtoProjectPerencanaanData data) {
        project_listListener.onProjectPerencanaanLoading(true);
        // The record is serialized to a JSON string with Gson and sent as a single string argument
        // rather than as a typed body.
        Call<DtoProjectPerencanaan> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanAdd(
                token,
                new Gson().toJson(data)
        );
        new NetworkCall<>(call).enqueue(isOnline,new ResponseListener<DtoProjectPerencanaan>() {
            @Override
            public void onResponse(DtoProjectPerencanaan body) {
                project_listListener.onProjectPerencanaanAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanAddLoading(isLoading);
            }
        });
    }

    public void edit(boolean isOnline, String token, DtoProjectPerencanaanData data) {
        project_listListener.onProjectPerencanaanLoading(true);
        // Edit serializes its record the same way as add and reports success, failure and loading
        // through the add callbacks.
        Call<DtoProjectPerencanaan> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanEdit(
                token,
                new Gson().toJson(data)
        );
        new NetworkCall<>(call).enqueue(isOnline,new ResponseListener<DtoProjectPerencanaan>() {
            @Override
            public void onResponse(DtoProjectPerencanaan body) {
                project_listListener.onProjectPerencanaanAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanAddLoading(isLoading);
            }
        });
    }
}

/*
 * Turns STA requests from a screen into Retrofit calls and routes their outcomes back to one
 * ProjectStaListener. Every method reports loading through onProjectStaLoading(true), builds the
 * call from a new ServiceFactory service, wraps it in NetworkCall, and enqueues it with the
 * caller's online flag. Responses, failures and later loading changes go to one of three callback
 * families: the plain family for the list, the add family for generate, add and edit, and the
 * delete family for delete. Add and edit send the record as a Gson JSON string instead of separate
 * fields.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectSta;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;

import retrofit2.Call;

public class ProjectStaPresenter {

    /**
     * The single listener that receives every callback from all requests made through this
     * presenter.
     */
    private ProjectStaListener project_listListener;

    public ProjectStaPresenter(ProjectStaListener project_listListener) {
        this.project_listListener = project_listListener;
    }

    /**
     * Fetches one page of STA records for a project, with the query, sort field, direction and
     * page number passed straight to the API.
     */
    public void project_list(boolean isOnline, String token, String project_id, String q, String sort, String dir, int page) {
        // Each method starts with this plain loading signal, even when its later loading changes
        // go to the add or delete callbacks.
        project_listListener.onProjectStaLoading(true);
        Call<DtoProjectSta> call = new ServiceFactory().createService(Api.class).ProjectStaAll(token, project_id, q, sort, dir, page);
        NetworkCall<DtoProjectSta> networkCall = new NetworkCall<>(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectSta>() {
            @Override
            public void onResponse(DtoProjectSta body) {
                project_listListener.onProjectStaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectStaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectStaLoading(isLoading);
            }
        });
    }

    /**
     * Results go to the add callbacks, so a listener handles generate the same way it handles add.
     */
    public void project_generate(boolean isOnline, String token, String project_id, String prefix, String km_start, String km_end, String panjang_segmen) {
        project_listListener.onProjectStaLoading(true);
        Call<DtoProjectSta> call = new ServiceFactory().createService(Api.class).ProjectStaGenerate(token, project_id, prefix, km_start, km_end, panjang_segmen);
        NetworkCall<DtoProjectSta> networkCall = new NetworkCall<>(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectSta>() {
            @Override
            public void onResponse(DtoProjectSta body) {
                project_listListener.onProjectStaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectStaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectStaAddLoading(isLoading);
            }
        });
    }

    /**
     * Deletes one record by id; outcomes go to the delete callbacks only.
     */
    public void delete(boolean isOnline, String token, String id) {
        project_listListener.onProjectStaLoading(true);
        Call<DtoProjectSta> call = new ServiceFactory().createService(Api.class).ProjectStaDelete(token, id);
        NetworkCall<DtoProjectSta> networkCall = new NetworkCall<>(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectSta>() {
            @Override
            public void onResponse(DtoProjectSta body) {
                project_listListener.onProjectStaDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectStaDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectStaDeleteLoading(isLoading);
            }
        });
    }

    /**
     * Creates a record from data; the whole record is sent as one JSON string.
     */
    public void add(boolean isOnline, String token, DtoProjectStaData data) {
        project_listListener.onProjectStaLoading(true);

        // Gson serializes every field of data, including a null id for a new record, into the
        // string passed with the token.
        Call<DtoProjectSta> call = new ServiceFactory().createService(Api.class).ProjectStaAdd(token, new Gson().toJson(data));
        NetworkCall<DtoProjectSta> networkCall = new NetworkCall<>(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectSta>() {
            @Override
            public void onResponse(DtoProjectSta body) {
                project_listListener.onProjectStaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectStaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectStaAddLoading(isLoading);
            }
        });
    }

    /**
     * Updates a record through the same add callbacks, so a listener cannot tell an edit result
     * from an add result by callback alone.
     */
    public void edit(boolean isOnline, String token, DtoProjectStaData data) {
        project_listListener.onProjectStaLoading(true);
        Call<DtoProjectSta> call = new ServiceFactory().createService(Api.class).ProjectStaEdit(token, new Gson().toJson(data));
        NetworkCall<DtoProjectSta> networkCall = new NetworkCall<>(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectSta>() {
            @Override
            public void onResponse(DtoProjectSta body) {
                project_listListener.onProjectStaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectStaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectStaAddLoading(isLoading);
            }
        });
    }
}

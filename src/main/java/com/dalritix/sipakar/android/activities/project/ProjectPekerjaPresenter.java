/*
 * Sends requests about the workers of a project to the Api service and passes each result to the
 * ProjectPekerjaListener given at construction. Each public method first signals
 * onProjectPekerjaLoading(true), then builds a new Api service and the matching Retrofit Call. It
 * passes that call, with isOnline, to NetworkCall.enqueue. An anonymous ResponseListener forwards
 * the body, the error with its response code, or a loading change to the operation's callbacks.
 * Listing and deleting have their own callbacks, while add, edit and upload_foto all report
 * through the Add callbacks.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerjaData;

import retrofit2.Call;

public class ProjectPekerjaPresenter {
    /**
     * Shared by every request and never null-checked, so a null listener makes each method fail at
     * its first line.
     */
    private ProjectPekerjaListener project_listListener;

    public ProjectPekerjaPresenter(ProjectPekerjaListener project_listListener) {
        this.project_listListener = project_listListener;
    }

    /**
     * Lists one page of workers for project_id; the query, sort field, direction and page number
     * are passed through unchanged in that order, and results go to onProjectPekerjaSucceed.
     */
    public void project_list(boolean isOnline, String token,
                            String project_id,String q,String sort,String dir, int page) {

        // Raised before the request is built so progress shows at once; follow-up loading changes
        // for the list come through onLoading to this same callback.
        project_listListener.onProjectPekerjaLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        Call<DtoProjectPekerja> call = service.ProjectPekerjaAll(token,
                project_id,q, sort, dir, page);

        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectPekerja>() {

            @Override
            public void onResponse(DtoProjectPekerja body) {
                project_listListener.onProjectPekerjaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPekerjaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPekerjaLoading(isLoading);
            }
        });
    }

    /**
     * Deletes the worker with the given id; the start of loading uses the list callback, while
     * later changes go to onProjectPekerjaDeleteLoading.
     */
    public void delete(boolean isOnline, String token,
                       String id) {

        project_listListener.onProjectPekerjaLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        Call<DtoProjectPekerja> call = service.ProjectPekerjaDelete(token,id);

        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectPekerja>() {

            @Override
            public void onResponse(DtoProjectPekerja body) {
                project_listListener.onProjectPekerjaDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPekerjaDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPekerjaDeleteLoading(isLoading);
            }
        });
    }

    /**
     * Creates a worker from data, sent as one JSON string produced by Gson rather than as separate
     * fields.
     */
    public void add(boolean isOnline, String token,
                    DtoProjectPekerjaData data) {

        project_listListener.onProjectPekerjaLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        // Gson omits null fields by default, so unset fields of data are left out of the JSON
        // instead of being sent as null.
        Call<DtoProjectPekerja> call = service.ProjectPekerjaAdd(token, new Gson().toJson(data));
        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectPekerja>() {

            @Override
            public void onResponse(DtoProjectPekerja body) {
                project_listListener.onProjectPekerjaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPekerjaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPekerjaAddLoading(isLoading);
            }
        });
    }

    /**
     * Sends the worker id and the foto string to the upload endpoint; foto is passed unchanged,
     * and the reply goes to the Add callbacks.
     */
    public void upload_foto(boolean isOnline, String token,
                    String id,String foto) {

        project_listListener.onProjectPekerjaLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        Call<DtoProjectPekerja> call = service.ProjectPekerjaUploadFoto(token,id,foto);
        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectPekerja>() {

            @Override
            public void onResponse(DtoProjectPekerja body) {
                project_listListener.onProjectPekerjaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPekerjaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPekerjaAddLoading(isLoading);
            }
        });
    }

    /**
     * Updates a worker by sending data as JSON; like add and upload_foto it reports through the
     * Add callbacks, so the listener cannot tell these three apart by callback alone.
     */
    public void edit(boolean isOnline, String token,
                     DtoProjectPekerjaData data) {

        project_listListener.onProjectPekerjaLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        Call<DtoProjectPekerja> call = service.ProjectPekerjaEdit(token, new Gson().toJson(data));
        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectPekerja>() {

            @Override
            public void onResponse(DtoProjectPekerja body) {
                project_listListener.onProjectPekerjaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPekerjaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPekerjaAddLoading(isLoading);
            }
        });
    }
}

/*
 * Runs the list, bulk-add, add, edit and delete requests for project pekerja assignments and
 * reports each one through a ProjectAssignPekerjaListener. Every method follows the same steps:
 * signal loading, create an Api service, build the Retrofit call, wrap it in NetworkCall, and
 * forward onResponse, onFailure and onLoading to the listener. The listener is the only shared
 * state. add and edit send the DTO as a Gson JSON string, while addBulk passes its data string
 * through unchanged.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerjaData;

import retrofit2.Call;

public class ProjectAssignPekerjaPresenter {

    /**
     * Target of every callback; it must be non-null because each method calls it before the
     * request is sent.
     */
    private ProjectAssignPekerjaListener project_listListener;

    public ProjectAssignPekerjaPresenter(ProjectAssignPekerjaListener project_listListener){

        this.project_listListener = project_listListener;
    }

    /**
     * The filter, sort, direction and page arguments go to ProjectAssignPekerjaAll in the order
     * received, with no checks or defaults applied here.
     */
    public void project_list(boolean isOnline, String token, String project_id,
    String item_id,
    String favourite,
    String q,
    String sort,
    String dir,
    int page){

        project_listListener.onProjectAssignPekerjaLoading(true);

        // A new service is created for each request, and isOnline goes straight to
        // NetworkCall.enqueue.
        Api api = new ServiceFactory().createService(Api.class);
        Call<DtoProjectAssignPekerja> call = api.ProjectAssignPekerjaAll(
        token,
        project_id,
        item_id,
        favourite,
        q,
        sort,
        dir,
        page);
        NetworkCall<DtoProjectAssignPekerja> networkCall = new NetworkCall<>(call);

        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectAssignPekerja>() {
            @Override
            public void onResponse(DtoProjectAssignPekerja body) {
                project_listListener.onProjectAssignPekerjaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectAssignPekerjaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectAssignPekerjaLoading(isLoading);
            }
        });
    }

    /**
     * Sends several assignments in one request. data is a string built by the caller and passed
     * unchanged, together with project_id, item_id and pekerja_type.
     */
    public void addBulk(boolean isOnline,
    String token,
    String project_id,
    String item_id,
    String pekerja_type,
    String data){

        project_listListener.onProjectAssignPekerjaAddLoading(true);

        Api api = new ServiceFactory().createService(Api.class);
        Call<DtoProjectAssignPekerja> call = api.ProjectAssignPekerjaAddBulk(
        token,
        project_id,
        item_id,
        pekerja_type,
        data
        );
        NetworkCall<DtoProjectAssignPekerja> networkCall = new NetworkCall<>(call);

        // Results arrive on the Add callbacks, which add and edit also use.
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectAssignPekerja>() {
            @Override
            public void onResponse(DtoProjectAssignPekerja body) {
                project_listListener.onProjectAssignPekerjaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectAssignPekerjaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectAssignPekerjaAddLoading(isLoading);
            }
        });
    }

    /**
     * Removes one assignment by id, and the success callback receives whatever
     * DtoProjectAssignPekerja the server returns.
     */
    public void delete(boolean isOnline, String token, String id){

        project_listListener.onProjectAssignPekerjaDeleteLoading(true);

        Api api = new ServiceFactory().createService(Api.class);
        Call<DtoProjectAssignPekerja> call = api.ProjectAssignPekerjaDelete(token, id);
        NetworkCall<DtoProjectAssignPekerja> networkCall = new NetworkCall<>(call);

        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectAssignPekerja>() {
            @Override
            public void onResponse(DtoProjectAssignPekerja body) {
                project_listListener.onProjectAssignPekerjaDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectAssignPekerjaDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectAssignPekerjaDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline, String token, DtoProjectAssignPekerjaData data){

        project_listListener.onProjectAssignPekerjaLoading(true);

        Api api = new ServiceFactory().createService(Api.class);
        // Gson serialises the whole DTO into one JSON string, and with Gson's defaults any null
        // fields are left out of it.
        Call<DtoProjectAssignPekerja> call = api.ProjectAssignPekerjaAdd(token, new Gson().toJson(data));
        NetworkCall<DtoProjectAssignPekerja> networkCall = new NetworkCall<>(call);

        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectAssignPekerja>() {
            @Override
            public void onResponse(DtoProjectAssignPekerja body) {
                project_listListener.onProjectAssignPekerjaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectAssignPekerjaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectAssignPekerjaAddLoading(isLoading);
            }
        });
    }

    /**
     * Differs from add only in the endpoint, and its results also arrive on the Add callbacks.
     */
    public void edit(boolean isOnline, String token, DtoProjectAssignPekerjaData data){

        project_listListener.onProjectAssignPekerjaLoading(true);

        Api api = new ServiceFactory().createService(Api.class);
        Call<DtoProjectAssignPekerja> call = api.ProjectAssignPekerjaEdit(token, new Gson().toJson(data));
        NetworkCall<DtoProjectAssignPekerja> networkCall = new NetworkCall<>(call);

        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectAssignPekerja>() {
            @Override
            public void onResponse(DtoProjectAssignPekerja body) {
                project_listListener.onProjectAssignPekerjaAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectAssignPekerjaAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectAssignPekerjaAddLoading(isLoading);
            }
        });
    }
}

/*
 * Issues project-gaji list, delete, add and edit requests over Retrofit and forwards each outcome
 * to a single ProjectGajiListener. Each method first raises onProjectGajiLoading(true), builds a
 * Call from a freshly created Api service, and hands it to NetworkCall together with the caller's
 * isOnline flag. The anonymous ResponseListener then maps response, failure and loading events
 * onto the listener callbacks for that operation. The presenter keeps no state besides the
 * listener, so one instance can serve repeated calls.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectGaji;
import com.dalritix.sipakar.android.network.dto.DtoProjectGajiData;

import retrofit2.Call;

public class ProjectGajiPresenter{
    /**
     * Receives every callback from all four operations; it is set once in the constructor and
     * never replaced.
     */
    private ProjectGajiListener project_listListener;

    public ProjectGajiPresenter(ProjectGajiListener project_listListener){
        this.project_listListener = project_listListener;
    }

    /**
     * Loads one page of entries. The filter, search and sort values and the page number go
     * unchanged to ProjectGajiAll, with no checks here for null or page range.
     */
    public void project_list(boolean isOnline, String token,String project_id,String filter_category,String favourite,String q,String sort,String dir,int page) {
        // Loading is raised before the call is created, so the listener sees it before NetworkCall
        // reports anything of its own.
        project_listListener.onProjectGajiLoading(true);
        Call<DtoProjectGaji> call = new ServiceFactory().createService(Api.class).ProjectGajiAll(token,project_id,filter_category,favourite,q,sort,dir,page);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectGaji>() {
            @Override
            public void onResponse(DtoProjectGaji response) {
                project_listListener.onProjectGajiSucceed(response);
            }

            @Override
            public void onFailure(String message,int http_code_response) {
                project_listListener.onProjectGajiFailure(message,http_code_response);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectGajiLoading(isLoading);
            }
        });
    }

    /**
     * Removes the entry with the given id. The opening loading signal goes to the general
     * onProjectGajiLoading, while later loading updates from NetworkCall go to
     * onProjectGajiDeleteLoading.
     */
    public void delete(boolean isOnline,String token,String id) {
        project_listListener.onProjectGajiLoading(true);
        Call<DtoProjectGaji> call = new ServiceFactory().createService(Api.class).ProjectGajiDelete(token,id);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectGaji>() {
            @Override
            public void onResponse(DtoProjectGaji response) {
                project_listListener.onProjectGajiDeleteSucceed(response);
            }

            @Override
            public void onFailure(String message,int http_code_response) {
                project_listListener.onProjectGajiDeleteFailure(message,http_code_response);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectGajiDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline,String token,DtoProjectGajiData dtoProjectGajiData) {
        project_listListener.onProjectGajiLoading(true);
        // The DTO is serialized with Gson and passed to the service as a JSON string argument
        // rather than as a typed object.
        Call<DtoProjectGaji> call = new ServiceFactory().createService(Api.class).ProjectGajiAdd(token, new Gson().toJson(dtoProjectGajiData));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectGaji>() {
            @Override
            public void onResponse(DtoProjectGaji response) {
                project_listListener.onProjectGajiAddSucceed(response);
            }

            @Override
            public void onFailure(String message,int http_code_response) {
                project_listListener.onProjectGajiAddFailure(message,http_code_response);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectGajiAddLoading(isLoading);
            }
        });
    }

    /**
     * Sends the same Gson JSON payload as add, but to ProjectGajiEdit. Its success, failure and
     * loading events are delivered through the Add callbacks, so the listener handles add and edit
     * results in one place.
     */
    public void edit(boolean isOnline,String token,DtoProjectGajiData dtoProjectGajiData) {
        project_listListener.onProjectGajiLoading(true);
        Call<DtoProjectGaji> call = new ServiceFactory().createService(Api.class).ProjectGajiEdit(token, new Gson().toJson(dtoProjectGajiData));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectGaji>() {
            @Override
            public void onResponse(DtoProjectGaji response) {
                project_listListener.onProjectGajiAddSucceed(response);
            }

            @Override
            public void onFailure(String message,int http_code_response) {
                project_listListener.onProjectGajiAddFailure(message,http_code_response);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectGajiAddLoading(isLoading);
            }
        });
    }
}

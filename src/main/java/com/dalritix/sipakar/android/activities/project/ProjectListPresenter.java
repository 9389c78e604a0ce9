/*
 * Sends project-list requests to the Api service and passes each result to the ProjectListListener
 * given at construction. Every public method follows the same path. It first signals loading
 * through onProjectListLoading(true), then builds a new Api service from ServiceFactory and
 * creates the matching Retrofit Call. It hands that call, with the isOnline flag, to
 * NetworkCall.enqueue. An anonymous ResponseListener then forwards the parsed body, the error
 * message with its response code, or later loading changes to that operation's callbacks; the
 * presenter keeps no state beyond the listener.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoPost;
import com.dalritix.sipakar.android.network.dto.DtoProjectList;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import retrofit2.Call;

public class ProjectListPresenter {
    /**
     * Receives every callback and is never null-checked, so a null listener makes each public
     * method throw at its first line.
     */
    private ProjectListListener project_listListener;

    public ProjectListPresenter(ProjectListListener project_listListener) {
        this.project_listListener = project_listListener;
    }

    /**
     * Loads one page of projects; the filter category, favourite, type, query, sort field,
     * direction and page number are passed unchanged, in that order, as the request arguments, and
     * a successful body goes to onProjectListSucceed.
     */
    public void project_list(boolean isOnline, String token,
                            String filter_category, String favourite, String tipe, String q, String sort, String dir, int page) {

        // Loading is raised before the request is even built, so progress shows at once; later
        // loading changes for this request arrive through onLoading below.
        project_listListener.onProjectListLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        Call<DtoProjectList> call = service.ProjectListAll(token,
                filter_category, favourite, tipe, q, sort, dir, page);

        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectList>() {

            @Override
            public void onResponse(DtoProjectList body) {
                project_listListener.onProjectListSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectListFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectListLoading(isLoading);
            }
        });
    }


    /**
     * Sends one project id to the favourite endpoint, whose reply is a DtoPost rather than a
     * project list; the start of loading uses the general onProjectListLoading, while later
     * changes go to onProjectListFavouriteLoading.
     */
    public void favourite(boolean isOnline, String token,
                          String id) {

        project_listListener.onProjectListLoading(true);
        Api service = new ServiceFactory().createService(Api.class);


        Call<DtoPost> call = service.ProjectListFavourite(token,id);

        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoPost>() {

            @Override
            public void onResponse(DtoPost body) {
                project_listListener.onProjectListFavouriteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectListFavouriteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectListFavouriteLoading(isLoading);
            }
        });
    }



    /**
     * Deletes the project with the given id; the reply is read as a DtoProjectList and passed to
     * onProjectListDeleteSucceed.
     */
    public void delete(boolean isOnline, String token,
                           String id) {

        project_listListener.onProjectListLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        Call<DtoProjectList> call = service.ProjectListDelete(token,id);

        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectList>() {

            @Override
            public void onResponse(DtoProjectList body) {
                project_listListener.onProjectListDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectListDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectListDeleteLoading(isLoading);
            }
        });
    }



    /**
     * Creates a project from data, which is sent as a single JSON string argument rather than as
     * separate fields.
     */
    public void add(boolean isOnline, String token,
                           DtoProjectListData data) {

        project_listListener.onProjectListLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        // Gson omits null fields by default, so any unset field of data is left out of the JSON
        // instead of being sent as null.
        Call<DtoProjectList> call = service.ProjectListAdd(token, new Gson().toJson(data));
        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectList>() {

            @Override
            public void onResponse(DtoProjectList body) {
                project_listListener.onProjectListAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectListAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectListAddLoading(isLoading);
            }
        });
    }

    /**
     * Updates a project by sending data as JSON to the edit endpoint; it reports through the same
     * Add callbacks as add, so a listener that must tell the two apart has to remember which
     * request it started.
     */
    public void edit(boolean isOnline, String token,
                            DtoProjectListData data) {

        project_listListener.onProjectListLoading(true);
        Api service = new ServiceFactory().createService(Api.class);

        Call<DtoProjectList> call = service.ProjectListEdit(token, new Gson().toJson(data));
        NetworkCall app = new NetworkCall(call);
        app.enqueue(isOnline, new ResponseListener<DtoProjectList>() {

            @Override
            public void onResponse(DtoProjectList body) {
                project_listListener.onProjectListAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectListAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectListAddLoading(isLoading);
            }
        });
    }
}

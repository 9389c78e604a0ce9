/*
 * Sends list, delete, add and edit requests for planning-detail records through the Api service
 * and passes each result to the one listener given at construction. Each method first signals
 * loading true itself. It then builds a Retrofit call from a new ServiceFactory service and hands
 * it to NetworkCall along with the isOnline flag. The anonymous ResponseListener forwards the
 * parsed body, an error message with its response code, or later loading changes to the matching
 * listener callbacks. No request data is kept between calls, so several requests can be in flight
 * at once, each reporting on its own.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDetail;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDetailData;

import retrofit2.Call;

public class ProjectPerencanaanDetailPresenter {

    /**
     * The only receiver of every callback in this class; it is set in the constructor and not
     * reassigned afterwards.
     */
    private ProjectPerencanaanDetailListener project_listListener;

    public ProjectPerencanaanDetailPresenter(ProjectPerencanaanDetailListener project_listListener){

        this.project_listListener = project_listListener;
    }

    /**
     * Fetches one page of detail records for a project and item; the query text, sort field,
     * direction and page number pass unchanged to the Api call, and results come back through the
     * unprefixed Succeed, Failure and Loading callbacks.
     */
    public void project_list(boolean isOnline, String auth_token, String project_id, String item_id, String q, String sort, String dir, int page){
        // Loading is raised before the call is even built, so the listener shows progress at once;
        // later changes, including the end of loading, come only through onLoading below.
        project_listListener.onProjectPerencanaanDetailLoading(true);
        Call<DtoProjectPerencanaanDetail> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanDetailAll(auth_token, project_id, item_id, q, sort, dir, page);
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDetail>() {
            @Override
            public void onResponse(DtoProjectPerencanaanDetail body) {
                project_listListener.onProjectPerencanaanDetailSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanDetailFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanDetailLoading(isLoading);
            }
        });
    }

    /**
     * Deletes the record with this id. All loading signals go to the Delete loading callback.
     */
    public void delete(boolean isOnline, String auth_token, String id){
        project_listListener.onProjectPerencanaanDetailDeleteLoading(true);
        // The delete endpoint's reply is parsed into the same DtoProjectPerencanaanDetail type as
        // the list, and that body goes to the Delete success callback.
        Call<DtoProjectPerencanaanDetail> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanDetailDelete(auth_token, id);
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDetail>() {
            @Override
            public void onResponse(DtoProjectPerencanaanDetail body) {
                project_listListener.onProjectPerencanaanDetailDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanDetailDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanDetailDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline, String auth_token, DtoProjectPerencanaanDetailData data){
        project_listListener.onProjectPerencanaanDetailAddLoading(true);
        // The whole record is serialised with Gson into one JSON string and sent as a single
        // argument, so the request carries every field that Gson writes for the object.
        Call<DtoProjectPerencanaanDetail> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanDetailAdd(auth_token, new Gson().toJson(data));
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDetail>() {
            @Override
            public void onResponse(DtoProjectPerencanaanDetail body) {
                project_listListener.onProjectPerencanaanDetailAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanDetailAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanDetailAddLoading(isLoading);
            }
        });
    }

    /**
     * Edit mirrors add but calls the Edit endpoint; its loading, success and failure all go to the
     * Add callbacks, so a caller that must tell the two apart has to track which one it started.
     */
    public void edit(boolean isOnline, String auth_token, DtoProjectPerencanaanDetailData data){
        project_listListener.onProjectPerencanaanDetailAddLoading(true);
        Call<DtoProjectPerencanaanDetail> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanDetailEdit(auth_token, new Gson().toJson(data));
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDetail>() {
            @Override
            public void onResponse(DtoProjectPerencanaanDetail body) {
                project_listListener.onProjectPerencanaanDetailAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPerencanaanDetailAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPerencanaanDetailAddLoading(isLoading);
            }
        });
    }
}

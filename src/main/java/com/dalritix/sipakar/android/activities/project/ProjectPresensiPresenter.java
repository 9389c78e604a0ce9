/*
 * Sends presensi list, delete, add, bulk-add and edit requests to the server and passes each
 * outcome to the one ProjectPresensiListener given at construction. Each method builds a Retrofit
 * call from a new ServiceFactory service and hands it to NetworkCall with an anonymous
 * ResponseListener that forwards success, failure and loading to the listener. Every method except
 * addBulk first raises the general loading callback before enqueueing. Results arrive after the
 * method returns, and requests running at the same time all report to the same listener.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensi;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;

import retrofit2.Call;

public class ProjectPresensiPresenter {

    /**
     * Sole receiver of results, set once in the constructor. A null listener makes the first
     * request fail before the call is built.
     */
    private ProjectPresensiListener project_listListener;

    public ProjectPresensiPresenter(ProjectPresensiListener project_listListener){
        this.project_listListener = project_listListener;
    }

    /**
     * Asks for one page of presensi records for a project and progress_fisik_id, filtered by
     * filter_date and search text q and ordered by sort and dir. All three outcomes reach the list
     * callbacks.
     */
    public void project_list(boolean isOnline, String token, String project_id, String progress_fisik_id, String filter_date, String q, String sort, String dir, int page){
        project_listListener.onProjectPresensiLoading(true);

        Call<DtoProjectPresensi> call = new ServiceFactory().createService(Api.class).ProjectPresensiAll(token, project_id, progress_fisik_id, filter_date, q, sort, dir, page);
        new NetworkCall<DtoProjectPresensi>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensi>() {
            @Override
            public void onResponse(DtoProjectPresensi body) {
                project_listListener.onProjectPresensiSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiLoading(isLoading);
            }
        });

    }

    /**
     * Deletes the presensi record with the given id. The opening loading signal goes to the list
     * callback, and the later loading, success and failure signals go to the Delete callbacks.
     */
    public void delete(boolean isOnline, String token, String id){
        project_listListener.onProjectPresensiLoading(true);

        Call<DtoProjectPresensi> call = new ServiceFactory().createService(Api.class).ProjectPresensiDelete(token, id);
        new NetworkCall<DtoProjectPresensi>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensi>() {
            @Override
            public void onResponse(DtoProjectPresensi body) {
                project_listListener.onProjectPresensiDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiDeleteLoading(isLoading);
            }
        });

    }

    /**
     * Gson serialises data to a JSON string, which becomes the request payload. Later loading,
     * success and failure go to the Add callbacks.
     */
    public void add(boolean isOnline, String token, DtoProjectPresensiData data){
        project_listListener.onProjectPresensiLoading(true);

        Call<DtoProjectPresensi> call = new ServiceFactory().createService(Api.class).ProjectPresensiAdd(token, new Gson().toJson(data));
        new NetworkCall<DtoProjectPresensi>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensi>() {
            @Override
            public void onResponse(DtoProjectPresensi body) {
                project_listListener.onProjectPresensiAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiAddLoading(isLoading);
            }
        });

    }

    /**
     * Unlike the other methods, it first raises the Add loading callback rather than the list one.
     * It sends data as the caller's string without Gson conversion, next to the project, item and
     * date values. All outcomes go to the Add callbacks.
     */
    public void addBulk(boolean isOnline, String token, String project_id, String item_id, String date, String data){
        project_listListener.onProjectPresensiAddLoading(true);

        Call<DtoProjectPresensi> call = new ServiceFactory().createService(Api.class).ProjectPresensiAddBulk(token, project_id, item_id, date, data);
        new NetworkCall<DtoProjectPresensi>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensi>() {
            @Override
            public void onResponse(DtoProjectPresensi body) {
                project_listListener.onProjectPresensiAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiAddLoading(isLoading);
            }
        });

    }

    /**
     * Follows add's flow with the Edit endpoint. Results are reported through the Add callbacks,
     * so an edit and an add look the same to the listener.
     */
    public void edit(boolean isOnline, String token, DtoProjectPresensiData data){
        project_listListener.onProjectPresensiLoading(true);

        Call<DtoProjectPresensi> call = new ServiceFactory().createService(Api.class).ProjectPresensiEdit(token, new Gson().toJson(data));
        new NetworkCall<DtoProjectPresensi>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensi>() {
            @Override
            public void onResponse(DtoProjectPresensi body) {
                project_listListener.onProjectPresensiAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiAddLoading(isLoading);
            }
        });

    }

}

/*
 * Sends the four realisasi requests (list, delete, add, edit) through a fresh Api service and
 * relays each outcome to the single listener given at construction. Every method first reports
 * loading(true) through the list loading callback, then builds the call and hands it to
 * NetworkCall with the isOnline flag. After that, NetworkCall drives the success, failure and
 * loading callbacks of an anonymous ResponseListener. Add and edit serialise the record to a JSON
 * string with Gson. Edit reuses the Add callbacks for its results.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;

import retrofit2.Call;

public class ProjectKeuanganRealisasiPresenter {

    /**
     * Receives every outcome of all four requests; it is set once in the constructor and never
     * null-checked, so a null listener fails on the first call.
     */
    private ProjectKeuanganRealisasiListener project_listListener;

    public ProjectKeuanganRealisasiPresenter(ProjectKeuanganRealisasiListener project_listListener) {
        this.project_listListener = project_listListener;
    }

    public void project_list(boolean isOnline, String token, String project_id, String item_id, String q, String sort, String dir, int page) {
        // Reported before the request is built or queued, so the listener enters the loading state
        // before any callback from NetworkCall can arrive.
        project_listListener.onProjectKeuanganRealisasiLoading(true);
        // A new Api instance is created for each request; nothing is kept between calls.
        Api apiService = new ServiceFactory().createService(Api.class);
        // The search, sort, direction and page values go to the endpoint unchanged, with no
        // defaults or range checks applied here.
        Call<DtoProjectKeuanganRealisasi> call = apiService.ProjectKeuanganRealisasiAll(token,project_id,item_id, q, sort, dir, page);
        // isOnline is passed straight to NetworkCall, which decides how it affects the request.
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectKeuanganRealisasi>() {
            @Override
            public void onResponse(DtoProjectKeuanganRealisasi body) {
                project_listListener.onProjectKeuanganRealisasiSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectKeuanganRealisasiFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectKeuanganRealisasiLoading(isLoading);
            }
        });
    }

    public void delete(boolean isOnline, String token, String id) {
        // The opening loading(true) goes to the list loading callback, while later loading changes
        // for this request go to the delete loading callback through onLoading below.
        project_listListener.onProjectKeuanganRealisasiLoading(true);
        Api apiService = new ServiceFactory().createService(Api.class);
        Call<DtoProjectKeuanganRealisasi> call = apiService.ProjectKeuanganRealisasiDelete(token, id);
        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectKeuanganRealisasi>() {
            @Override
            public void onResponse(DtoProjectKeuanganRealisasi body) {
                project_listListener.onProjectKeuanganRealisasiDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectKeuanganRealisasiDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectKeuanganRealisasiDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline, String token, DtoProjectKeuanganRealisasiData data) {
        project_listListener.onProjectKeuanganRealisasiLoading(true);
        Api apiService = new ServiceFactory().createService(Api.class);
        // The whole record is sent as one JSON string; Gson by default leaves out null fields, so
        // unset values are absent from the body rather than sent as null.
        Call<DtoProjectKeuanganRealisasi> call = apiService.ProjectKeuanganRealisasiAdd(token, new Gson().toJson(data));

        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectKeuanganRealisasi>() {
            @Override
            public void onResponse(DtoProjectKeuanganRealisasi body) {
                project_listListener.onProjectKeuanganRealisasiAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectKeuanganRealisasiAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectKeuanganRealisasiAddLoading(isLoading);
            }
        });
    }
    public void edit(boolean isOnline, String token, DtoProjectKeuanganRealisasiData data) {
        project_listListener.onProjectKeuanganRealisasiLoading(true);
        Api apiService = new ServiceFactory().createService(Api.class);
        // Same JSON-string body as add, sent to the edit endpoint instead.
        Call<DtoProjectKeuanganRealisasi> call = apiService.ProjectKeuanganRealisasiEdit(token, new Gson().toJson(data));

        new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectKeuanganRealisasi>() {
            @Override
            public void onResponse(DtoProjectKeuanganRealisasi body) {
                // Edit results arrive through the Add success, failure and loading callbacks, so
                // the listener handles add and edit completions in the same methods.
                project_listListener.onProjectKeuanganRealisasiAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectKeuanganRealisasiAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectKeuanganRealisasiAddLoading(isLoading);
            }
        });
    }
}

/*
 * Runs the requests for ProjectFisikRealisasi records (a paged list, delete, add and edit) and
 * relays each result to one ProjectFisikRealisasiListener. Each public method raises the
 * list-loading flag, builds a Retrofit Call from a new Api service, and hands that call to
 * NetworkCall.enqueue with an anonymous ResponseListener. That listener forwards the body, the
 * error message with its status code, or loading changes. Only the listener is stored, so methods
 * may run in any order and overlapping requests share the same callbacks.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;

import retrofit2.Call;

public class ProjectFisikRealisasiPresenter {
    /**
     * Set once by the constructor. A null listener throws NullPointerException on the first
     * request, before any call is built.
     */
    private ProjectFisikRealisasiListener project_listListener;

    public ProjectFisikRealisasiPresenter(ProjectFisikRealisasiListener listener) {
        this.project_listListener = listener;
    }

    /**
     * Requests one page of records for project_id, narrowed further by item_id, filtered by q and
     * ordered by sort and dir. Every argument goes unchanged to Api.ProjectFisikRealisasiAll, and
     * isOnline is passed straight to NetworkCall.enqueue.
     */
    public void project_list(boolean isOnline, String token, String project_id, String item_id,
                             String q, String sort, String dir, int page) {
        // Signalled before enqueue. Later loading changes come from NetworkCall through onLoading
        // below.
        project_listListener.onProjectFisikRealisasiLoading(true);
        Call<DtoProjectFisikRealisasi> call = new ServiceFactory().createService(Api.class)
                .ProjectFisikRealisasiAll(token, project_id, item_id, q, sort, dir, page);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFisikRealisasi>() {
            @Override
            public void onResponse(DtoProjectFisikRealisasi body) {
                project_listListener.onProjectFisikRealisasiSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFisikRealisasiFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFisikRealisasiLoading(isLoading);
            }
        });
    }

    /**
     * Deletes the record with the given id. Loading starts on the list-loading callback here,
     * while the updates from the request arrive through onProjectFisikRealisasiDeleteLoading.
     */
    public void delete(boolean isOnline, String token, String id) {
        project_listListener.onProjectFisikRealisasiLoading(true);
        Call<DtoProjectFisikRealisasi> call = new ServiceFactory().createService(Api.class)
                .ProjectFisikRealisasiDelete(token, id);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFisikRealisasi>() {
            @Override
            public void onResponse(DtoProjectFisikRealisasi body) {
                project_listListener.onProjectFisikRealisasiDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFisikRealisasiDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFisikRealisasiDeleteLoading(isLoading);
            }
        });
    }

    /**
     * Sends a new record. The result, error and loading updates are reported through the Add
     * callbacks.
     */
    public void add(boolean isOnline, String token, DtoProjectFisikRealisasiData data) {
        project_listListener.onProjectFisikRealisasiLoading(true);
        // Gson turns the whole DTO into one JSON string, sent as a single argument. Gson leaves
        // null fields out by default, so unset fields of data are not sent.
        Call<DtoProjectFisikRealisasi> call = new ServiceFactory().createService(Api.class)
                .ProjectFisikRealisasiAdd(token, new Gson().toJson(data));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFisikRealisasi>() {
            @Override
            public void onResponse(DtoProjectFisikRealisasi body) {
                project_listListener.onProjectFisikRealisasiAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFisikRealisasiAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFisikRealisasiAddLoading(isLoading);
            }
        });
    }

    /**
     * Sends the edited record the same way as add, with data serialised to JSON.
     */
    public void edit(boolean isOnline, String token, DtoProjectFisikRealisasiData data) {
        project_listListener.onProjectFisikRealisasiLoading(true);
        Call<DtoProjectFisikRealisasi> call = new ServiceFactory().createService(Api.class)
                .ProjectFisikRealisasiEdit(token, new Gson().toJson(data));

       new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFisikRealisasi>() {
            @Override
            public void onResponse(DtoProjectFisikRealisasi body) {
                // Edit reuses the Add callbacks, so the listener sees an edit result exactly as it
                // sees an add result.
                project_listListener.onProjectFisikRealisasiAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFisikRealisasiAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFisikRealisasiAddLoading(isLoading);
            }
        });
    }
}

/*
 * Fetches project realisation data for a ProjectRealisasiListener given at construction. The
 * single request method raises the loading callback, builds a Retrofit call from a new
 * ServiceFactory service, and hands it to NetworkCall. Success, failure and later loading changes
 * are forwarded to the listener after the method returns.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasi;

import retrofit2.Call;

public class ProjectRealisasiPresenter {

    private ProjectRealisasiListener project_listListener;

    public ProjectRealisasiPresenter(ProjectRealisasiListener project_listListener){
        this.project_listListener = project_listListener;
    }

    /**
     * Asks for one page of realisation rows for project_id, filtered by category, favourite flag
     * and search text q, and ordered by sort and dir. isOnline is passed to NetworkCall as is.
     */
    public void project_list(boolean isOnline, String token, String project_id, String filter_category, String favourite, String q, String sort, String dir, int page){
        project_listListener.onProjectRealisasiLoading(true);

        Call<DtoProjectRealisasi> call = new ServiceFactory().createService(Api.class).ProjectRealisasiAll(token, project_id, filter_category, favourite, q, sort, dir, page);
        new NetworkCall<DtoProjectRealisasi>(call).enqueue(isOnline, new ResponseListener<DtoProjectRealisasi>() {
            @Override
            public void onResponse(DtoProjectRealisasi body) {
                project_listListener.onProjectRealisasiSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectRealisasiFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectRealisasiLoading(isLoading);
            }
        });

    }


}

/*
 * Fetches all reference project categories for a token through Api.ReferenceProjectCategoryAll and
 * reports the outcome to one ProjectCategoryListener. task_list signals loading before the call is
 * built, then hands the call to NetworkCall. That call's ResponseListener callbacks pass success,
 * failure and loading changes to the listener unchanged.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategory;

import retrofit2.Call;

public class ProjectCategoryPresenter {

    private ProjectCategoryListener task_listListener;

    public ProjectCategoryPresenter(ProjectCategoryListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    public void task_list(boolean isOnline, String token){

        // Loading is reported here, before the request exists, so the listener enters its busy
        // state before NetworkCall takes over.
        task_listListener.onProjectCategoryLoading(true);
        Call<DtoReferenceProjectCategory> call = new ServiceFactory()
                .createService(Api.class)
                .ReferenceProjectCategoryAll(token);

        NetworkCall networkCall = new NetworkCall(call);
        // isOnline is passed straight to NetworkCall, which decides what happens when there is no
        // connection.
        networkCall.enqueue(isOnline, new ResponseListener<DtoReferenceProjectCategory>() {
            @Override
            public void onResponse(DtoReferenceProjectCategory body) {
                task_listListener.onProjectCategorySucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProjectCategoryFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProjectCategoryLoading(isLoading);
            }
        });
    }
}

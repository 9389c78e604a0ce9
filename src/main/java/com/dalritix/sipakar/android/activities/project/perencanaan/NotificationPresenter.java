/*
 * Requests one page of a project's notifications and reports the outcome to the
 * NotificationListener given at construction. task_list signals loading first, builds a fresh Api
 * service, creates the ProjectNotificationAll call and hands it to NetworkCall.enqueue with the
 * isOnline flag. The anonymous ResponseListener forwards the body, the error message with response
 * code, or loading changes to the matching list callbacks.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectNotification;

import retrofit2.Call;

public class NotificationPresenter {

    private NotificationListener task_listListener;

    public NotificationPresenter(NotificationListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    public void task_list(boolean isOnline, String token, String project, String q, int page) {
        // Loading is reported before the request is built, so the screen shows progress
        // immediately.
        this.task_listListener.onNotificationLoading(true);
        Api serviceFactory = new ServiceFactory().createService(Api.class);

        Call<DtoProjectNotification> call = serviceFactory.ProjectNotificationAll(token, project, page);
        final NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectNotification>() {
            @Override
            public void onResponse(DtoProjectNotification body) {
                task_listListener.onNotificationSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onNotificationFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onNotificationLoading(isLoading);
            }
        });
    }
}

/*
 * Sends a push-messaging token to the server for the user identified by an auth token, and reports
 * the outcome to the FcmTokenListener given at construction. update() reports loading as true
 * before any network work starts. It then creates an Api service through ServiceFactory, builds
 * the UpdateFcmToken call from both strings and enqueues it through NetworkCall with the isOnline
 * flag. Each ResponseListener callback is forwarded unchanged: the DtoUser body, the message with
 * its response code, and later loading states. ProfileActivity may call update more than once for
 * a single start.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoUser;

import retrofit2.Call;

public class FcmTokenPresenter {
    private FcmTokenListener fcmTokenListener;

    public FcmTokenPresenter(FcmTokenListener fcmTokenListener){
        this.fcmTokenListener = fcmTokenListener;
    }

    public void update(boolean isOnline, String token, String fcm_token) {
        fcmTokenListener.onFcmTokenLoading(true);
        Api service = new ServiceFactory().createService(Api.class);
        Call<DtoUser> call = service.UpdateFcmToken(token, fcm_token);
        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoUser>() {
            @Override
            public void onResponse(DtoUser body) {
                fcmTokenListener.onFcmTokenSucceed(body);
            }
            @Override
            public void onFailure(String errMsg, int responseCode) {
                fcmTokenListener.onFcmTokenFailure(errMsg, responseCode);
            }
            @Override
            public void onLoading(boolean isLoading) {
                fcmTokenListener.onFcmTokenLoading(isLoading);
            }
        });
    }


}

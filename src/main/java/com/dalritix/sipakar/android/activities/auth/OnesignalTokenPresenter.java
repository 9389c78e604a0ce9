/*
 * Sends a OneSignal subscription id to the server for the user identified by an auth token,
 * reporting back through the OnesignalTokenListener given at construction. update() reports
 * loading as true first. It then builds an Api service through ServiceFactory, creates the
 * UpdateOnesignalToken call from the token and id, and enqueues it through NetworkCall with the
 * isOnline flag. Success body, error message with response code, and later loading states are each
 * forwarded unchanged to the listener. In ProfileActivity this runs once with the id read directly
 * and again from the idsAvailable callback, so the server can receive the same id twice.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoUser;

import retrofit2.Call;

public class OnesignalTokenPresenter {
    private OnesignalTokenListener onesignalTokenListener;

    public OnesignalTokenPresenter(OnesignalTokenListener onesignalTokenListener){
        this.onesignalTokenListener = onesignalTokenListener;
    }

    public void update(boolean isOnline, String token, String onesignal_token) {
        onesignalTokenListener.onOnesignalTokenLoading(true);
        Api service = new ServiceFactory().createService(Api.class);
        Call<DtoUser> call = service.UpdateOnesignalToken(token, onesignal_token);
        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoUser>() {
            @Override
            public void onResponse(DtoUser body) {
                onesignalTokenListener.onOnesignalTokenSucceed(body);
            }
            @Override
            public void onFailure(String errMsg, int responseCode) {
                onesignalTokenListener.onOnesignalTokenFailure(errMsg, responseCode);
            }
            @Override
            public void onLoading(boolean isLoading) {
                onesignalTokenListener.onOnesignalTokenLoading(isLoading);
            }
        });
    }


}

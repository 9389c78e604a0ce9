/*
 * Sends a profile update on behalf of an UpdateProfileListener. update serializes the whole User
 * to JSON with Gson and posts it with the token through the Api service. Each NetworkCall callback
 * is forwarded one-to-one to the listener. Loading is switched on before the call is built, and
 * later loading changes come from NetworkCall.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoUser;

import retrofit2.Call;

public class UpdateProfilePresenter {
    private UpdateProfileListener updateProfileListener;

    public UpdateProfilePresenter(UpdateProfileListener updateProfileListener) {
        this.updateProfileListener = updateProfileListener;
    }

    /**
     * isOnline goes straight to NetworkCall.enqueue, which decides how an offline state is
     * handled. The token and the JSON string are the two arguments of UserUpdateProfile.
     */
    public void update(boolean isOnline, String token, User all_data) {
        updateProfileListener.onUpdateProfileLoading(true);
        Call<DtoUser> call = new ServiceFactory().createService(Api.class).UserUpdateProfile(token, new Gson().toJson(all_data));
        new NetworkCall<DtoUser>(call).enqueue(isOnline, new ResponseListener<DtoUser>() {
            @Override
            public void onResponse(DtoUser body) {
                updateProfileListener.onUpdateProfileSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                updateProfileListener.onUpdateProfileFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                updateProfileListener.onUpdateProfileLoading(isLoading);
            }
        });


    }
}

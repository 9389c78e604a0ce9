/*
 * Performs a username and password login and reports the result to the LoginListener given at
 * construction. Unlike the token presenters, the request carries no auth token; the credentials
 * alone go into the UserLogin call. login() first reports loading as true, then builds the Api
 * service via ServiceFactory. It wraps the call in NetworkCall and enqueues it with isOnline. The
 * anonymous ResponseListener hands the DtoUser, the error message with its response code, and
 * later loading changes to the matching listener methods without changing them.
 */
package com.dalritix.sipakar.android.activities.auth;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoUser;

import retrofit2.Call;

public class LoginPresenter {
    private LoginListener loginListener;

    public LoginPresenter(LoginListener loginListener){
        this.loginListener = loginListener;
    }

    public void login(boolean isOnline, String username, String password) {
        loginListener.onLoginLoading(true);
        Api service = new ServiceFactory().createService(Api.class);
        Call<DtoUser> call = service.UserLogin(username, password);
        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoUser>() {
            @Override
            public void onResponse(DtoUser body) {
                loginListener.onLoginSucceed(body);
            }
            @Override
            public void onFailure(String errMsg, int responseCode) {
                loginListener.onLoginFailure(errMsg, responseCode);
            }
            @Override
            public void onLoading(boolean isLoading) {
                loginListener.onLoginLoading(isLoading);
            }
        });
    }


}

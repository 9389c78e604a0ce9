/*
 * Fetches user data for a ContactListener through the Retrofit Api interface. Each method signals
 * loading, builds a fresh Api service from ServiceFactory, wraps the call in NetworkCall and
 * enqueues it with the caller's online flag. NetworkCall then reports through a ResponseListener
 * whose success, failure and loading events are forwarded one for one to the listener. Both
 * methods report through the same listener callbacks, so a screen that starts both cannot tell
 * from the callback which request finished.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoUser;

import retrofit2.Call;

public class ContactPresenter {
    private ContactListener contactListener;

    public ContactPresenter(ContactListener contactListener) {
        this.contactListener = contactListener;
    }

    /**
     * Asks AllUserFollower with two fixed arguments, an empty string and 1, so only the token
     * varies between calls.
     */
    public void contact(boolean isOnline, String token) {
        // Loading is signalled before the service is built, so the listener hears it even if
        // building or enqueueing the call throws.
        contactListener.onContactLoading(true);
        Api restService = new ServiceFactory().createService(Api.class);
        Call<DtoUser> call = restService.AllUserFollower(token, "", 1);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoUser>() {
            @Override
            public void onResponse(DtoUser body) {
                contactListener.onContactSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                contactListener.onContactFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                contactListener.onContactLoading(isLoading);
            }
        });
    }

    /**
     * Same flow as contact, except that it asks UserDetail for the single user_id given. The
     * result arrives in the same onContactSucceed callback.
     */
    public void contact_detail(boolean isOnline, String token, String user_id) {
        contactListener.onContactLoading(true);
        Api restService = new ServiceFactory().createService(Api.class);
        Call<DtoUser> call = restService.UserDetail(token, user_id);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoUser>() {
            @Override
            public void onResponse(DtoUser body) {
                contactListener.onContactSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                contactListener.onContactFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                contactListener.onContactLoading(isLoading);
            }
        });
    }

}

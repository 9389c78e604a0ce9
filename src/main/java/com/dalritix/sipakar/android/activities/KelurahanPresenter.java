/*
 * Loads kelurahan data for a KelurahanListener. The method raises loading, creates an Api service
 * from ServiceFactory, sends AllKelurahan with the token and filter through NetworkCall with the
 * online flag, and relays NetworkCall's success, failure and loading events to the matching
 * listener callbacks. No state is kept beyond the listener, so calls can be repeated freely.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoKelurahan;

import retrofit2.Call;

public class KelurahanPresenter {
    private KelurahanListener kelurahanListener;

    public KelurahanPresenter(KelurahanListener kelurahanListener) {
        this.kelurahanListener = kelurahanListener;
    }

    public void kelurahan(boolean isOnline, String token, String filter) {
        // Loading is reported before the request is built, so the listener hears it even if
        // building or enqueueing the call throws.
        kelurahanListener.onKelurahanLoading(true);
        Api restService = new ServiceFactory().createService(Api.class);
        Call<DtoKelurahan> call = restService.AllKelurahan(token, filter);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoKelurahan>() {
            @Override
            public void onResponse(DtoKelurahan body) {
                kelurahanListener.onKelurahanSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                kelurahanListener.onKelurahanFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                kelurahanListener.onKelurahanLoading(isLoading);
            }
        });
    }


}

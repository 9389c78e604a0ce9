/*
 * Loads the kota list for a KotaListener. The method raises loading, creates an Api service from
 * ServiceFactory, sends AllKota with only the token, unlike the filtered kecamatan and kelurahan
 * requests, and passes the online flag to NetworkCall. Its success, failure and loading events are
 * relayed to the listener.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoKota;

import retrofit2.Call;

public class KotaPresenter {
    private KotaListener kotaListener;

    public KotaPresenter(KotaListener kotaListener) {
        this.kotaListener = kotaListener;
    }

    public void kota(boolean isOnline, String token) {
        // Loading is reported before the request is built, so the listener hears it even if
        // building or enqueueing the call throws.
        kotaListener.onKotaLoading(true);
        Api restService = new ServiceFactory().createService(Api.class);
        Call<DtoKota> call = restService.AllKota(token);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoKota>() {
            @Override
            public void onResponse(DtoKota body) {
                kotaListener.onKotaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                kotaListener.onKotaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                kotaListener.onKotaLoading(isLoading);
            }
        });
    }


}

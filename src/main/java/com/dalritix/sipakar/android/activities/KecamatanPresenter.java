/*
 * Loads kecamatan data for a KecamatanListener. The method raises loading, creates an Api service
 * from ServiceFactory, sends AllKecamatan with the token and filter through NetworkCall with the
 * online flag, and relays NetworkCall's success, failure and loading events to the matching
 * listener callbacks. No state is kept beyond the listener, so calls can be repeated freely.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoKecamatan;

import retrofit2.Call;

public class KecamatanPresenter {
    private KecamatanListener kecamatanListener;

    public KecamatanPresenter(KecamatanListener kecamatanListener) {
        this.kecamatanListener = kecamatanListener;
    }

    public void kecamatan(boolean isOnline, String token, String filter) {
        // Loading is reported before the request is built, so the listener hears it even if
        // building or enqueueing the call throws.
        kecamatanListener.onKecamatanLoading(true);
        Api restService = new ServiceFactory().createService(Api.class);
        Call<DtoKecamatan> call = restService.AllKecamatan(token, filter);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoKecamatan>() {
            @Override
            public void onResponse(DtoKecamatan body) {
                kecamatanListener.onKecamatanSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                kecamatanListener.onKecamatanFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                kecamatanListener.onKecamatanLoading(isLoading);
            }
        });
    }


}

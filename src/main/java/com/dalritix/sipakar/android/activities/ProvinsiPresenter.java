/*
 * Loads province data for a ProvinsiListener through two independent requests, AllProvinsi and
 * AllProvinsiKota, each sent with only the token. Each method builds a fresh Api service from
 * ServiceFactory, enqueues its call through NetworkCall with the online flag, and relays success,
 * failure and loading to its own set of listener callbacks. The two sets keep the results apart,
 * so both requests can run at once.
 */
package com.dalritix.sipakar.android.activities;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProvinsi;
import com.dalritix.sipakar.android.network.dto.DtoProvinsiKota;

import retrofit2.Call;

public class ProvinsiPresenter {
    private ProvinsiListener provinsiListener;

    public ProvinsiPresenter(ProvinsiListener provinsiListener) {
        this.provinsiListener = provinsiListener;
    }

    public void provinsi(boolean isOnline, String token) {
        // Loading is reported before the request is built, so the listener hears it even if
        // building or enqueueing the call throws.
        provinsiListener.onProvinsiLoading(true);
        Api restService = new ServiceFactory().createService(Api.class);
        Call<DtoProvinsi> call = restService.AllProvinsi(token);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProvinsi>() {
            @Override
            public void onResponse(DtoProvinsi body) {
                provinsiListener.onProvinsiSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                provinsiListener.onProvinsiFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                provinsiListener.onProvinsiLoading(isLoading);
            }
        });
    }

    /**
     * Reports through the ProvinsiKota callbacks, which carry the DtoProvinsiKota result.
     */
    public void provinsi_kota(boolean isOnline, String token) {
        // The first loading signal goes to onProvinsiLoading, while the later loading events from
        // NetworkCall go to onProvinsiKotaLoading, so a listener tracking one triple must account
        // for this.
        provinsiListener.onProvinsiLoading(true);
        Api restService = new ServiceFactory().createService(Api.class);
        Call<DtoProvinsiKota> call = restService.AllProvinsiKota(token);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProvinsiKota>() {
            @Override
            public void onResponse(DtoProvinsiKota body) {
                provinsiListener.onProvinsiKotaSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                provinsiListener.onProvinsiKotaFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                provinsiListener.onProvinsiKotaLoading(isLoading);
            }
        });
    }


}

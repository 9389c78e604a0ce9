/*
 * Fetches unit reference data for an auth token and passes the outcome to the UnitListener given
 * at construction. unit() first reports loading as true on that listener. It then builds an Api
 * service through ServiceFactory, gets the AllUnit call for the token, wraps it in NetworkCall and
 * enqueues it with the caller's isOnline flag. The anonymous ResponseListener forwards the body,
 * the error message with its response code, and any later loading change, each to the matching
 * listener method. It adds no logic of its own.
 */
package com.dalritix.sipakar.android.activities._generals;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceUnit;

import retrofit2.Call;

public class UnitPresenter {
    private  UnitListener unitListener;

    public UnitPresenter(UnitListener unitListener){
        this.unitListener = unitListener;
    }

    public void unit(boolean isOnline, String token) {
        unitListener.onUnitLoading(true);
        Api service = new ServiceFactory().createService(Api.class);
        Call<DtoReferenceUnit> call = service.AllUnit(token);
        NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoReferenceUnit>() {
            @Override
            public void onResponse(DtoReferenceUnit body) {
                unitListener.onUnitSucceed(body);
            }
            @Override
            public void onFailure(String errMsg, int responseCode) {
                unitListener.onUnitFailure(errMsg, responseCode);
            }
            @Override
            public void onLoading(boolean isLoading) {
                unitListener.onUnitLoading(isLoading);
            }
        });
    }


}

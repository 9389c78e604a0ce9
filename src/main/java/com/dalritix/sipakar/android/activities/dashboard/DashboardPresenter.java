/*
 * Requests dashboard data from the server and passes the outcome to a single DashboardListener.
 * Both methods signal loading first, build a Retrofit Call from a new Api service and enqueue it
 * through NetworkCall with the isOnline flag. They report through the same three listener methods,
 * so the listener cannot tell which query produced a result.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoDashboard;

import retrofit2.Call;

public class DashboardPresenter {

	private DashboardListener dashboardListener;

	public DashboardPresenter(DashboardListener dashboardListener) {
		this.dashboardListener = dashboardListener;
	}

	/**
	 * Passes the filter, search, sort and paging arguments to DashboardAll unchanged and in the
	 * same order, so the argument order must match that endpoint's signature.
	 */
	public void dashboard(boolean isOnline, String token, String satker, String ppk, String type, String q, String sort,
						  String dir, int page) {
		dashboardListener.onDashboardLoading(true);

		Call<DtoDashboard> call = new ServiceFactory().createService(Api.class)
				.DashboardAll(token, satker, ppk, type, q, sort, dir, page);
		new NetworkCall<DtoDashboard>(call).enqueue(isOnline, new ResponseListener<DtoDashboard>() {

			@Override
			public void onResponse(DtoDashboard body) {
				dashboardListener.onDashboardSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				dashboardListener.onDashboardFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				dashboardListener.onDashboardLoading(isLoading);
			}
		});
	}

	/**
	 * Works like dashboard but calls DashboardAll2, which takes an extra item_id after tipe; the
	 * arguments again pass through unchanged and in order.
	 */
	public void dashboard_2(boolean isOnline, String token, String satker, String ppk, String tipe, String item_id,
						  String q, String sort, String dir, int page) {
		dashboardListener.onDashboardLoading(true);

		Call<DtoDashboard> call = new ServiceFactory().createService(Api.class)
				.DashboardAll2(token, satker, ppk, tipe, item_id, q, sort, dir, page);
		new NetworkCall<DtoDashboard>(call).enqueue(isOnline, new ResponseListener<DtoDashboard>() {

			@Override
			public void onResponse(DtoDashboard body) {
				dashboardListener.onDashboardSucceed(body);
			}

			@Override
			public void onFailure(String errMsg, int responseCode) {
				dashboardListener.onDashboardFailure(errMsg, responseCode);
			}

			@Override
			public void onLoading(boolean isLoading) {
				dashboardListener.onDashboardLoading(isLoading);
			}
		});
	}

}

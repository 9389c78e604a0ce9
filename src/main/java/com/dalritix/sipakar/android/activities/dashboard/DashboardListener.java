/*
 * Receives dashboard results: the loading flag, the parsed DtoDashboard, or an error message with
 * its code.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import com.dalritix.sipakar.android.network.dto.DtoDashboard;

public interface DashboardListener {
	void onDashboardLoading(Boolean isLoading);
	void onDashboardSucceed(DtoDashboard body);
	void onDashboardFailure(String errMsg, int responseCode);
}

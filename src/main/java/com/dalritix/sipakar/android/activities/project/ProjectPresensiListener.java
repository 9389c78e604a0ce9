/*
 * Callbacks a screen implements to receive presensi request results, in three groups (list,
 * delete, add), each with succeed, failure and loading. ProjectPresensiPresenter calls them from
 * its request methods.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectPresensi;

public interface ProjectPresensiListener {

    void onProjectPresensiSucceed(DtoProjectPresensi body);
    void onProjectPresensiFailure(String errMsg, int responseCode);
    void onProjectPresensiLoading(Boolean isLoading);

    void onProjectPresensiDeleteSucceed(DtoProjectPresensi body);
    void onProjectPresensiDeleteFailure(String errMsg, int responseCode);
    void onProjectPresensiDeleteLoading(Boolean isLoading);

    void onProjectPresensiAddSucceed(DtoProjectPresensi body);
    void onProjectPresensiAddFailure(String errMsg, int responseCode);
    void onProjectPresensiAddLoading(Boolean isLoading);

}

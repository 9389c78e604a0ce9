/*
 * Callbacks that ProjectAssignPekerjaPresenter uses for three groups of requests: listing, adding
 * and deleting. Each group has a loading flag, a success carrying the parsed
 * DtoProjectAssignPekerja body, and a failure with a message and response code. addBulk, add and
 * edit all report success and failure through the Add group.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerja;

public interface ProjectAssignPekerjaListener {

    void onProjectAssignPekerjaLoading(Boolean isLoading);
    void onProjectAssignPekerjaSucceed(DtoProjectAssignPekerja body);
    void onProjectAssignPekerjaFailure(String errMsg, int responseCode);

    void onProjectAssignPekerjaAddLoading(Boolean isLoading);
    void onProjectAssignPekerjaAddSucceed(DtoProjectAssignPekerja body);
    void onProjectAssignPekerjaAddFailure(String errMsg, int responseCode);

    void onProjectAssignPekerjaDeleteLoading(Boolean isLoading);
    void onProjectAssignPekerjaDeleteSucceed(DtoProjectAssignPekerja body);
    void onProjectAssignPekerjaDeleteFailure(String errMsg, int responseCode);

}

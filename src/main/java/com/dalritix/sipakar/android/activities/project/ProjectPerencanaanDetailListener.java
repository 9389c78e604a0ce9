/*
 * Declares callbacks for three requests on planning-detail records: fetching, adding and deleting.
 * Each request has a loading flag, a success callback carrying a DtoProjectPerencanaanDetail, and
 * a failure callback carrying a message and a status code.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDetail;

public interface ProjectPerencanaanDetailListener {
    /**
     * status is a boxed Boolean, so an implementation must handle null before unboxing it.
     */
    public void onProjectPerencanaanDetailLoading(Boolean status);
    public void onProjectPerencanaanDetailSucceed(DtoProjectPerencanaanDetail response);
    public void onProjectPerencanaanDetailFailure( String message, int statusCode);
    public void onProjectPerencanaanDetailAddLoading(Boolean status);
    public void onProjectPerencanaanDetailAddSucceed(DtoProjectPerencanaanDetail response);
    public void onProjectPerencanaanDetailAddFailure( String message, int statusCode);
    public void onProjectPerencanaanDetailDeleteLoading(Boolean status);
    public void onProjectPerencanaanDetailDeleteSucceed(DtoProjectPerencanaanDetail response);
    public void onProjectPerencanaanDetailDeleteFailure( String message, int statusCode);
}

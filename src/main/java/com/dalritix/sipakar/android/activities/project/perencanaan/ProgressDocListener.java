/*
 * Callbacks through which the presenter reports list, delete and add requests to the screen; each
 * group has a success carrying the response body, a failure with message and response code, and a
 * loading flag.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDoc;

public interface ProgressDocListener {
     /**
      * The body can still carry an error flag and message, which implementers check before using
      * its data.
      */
     void onProgressDocSucceed(DtoProjectPerencanaanProgressDoc data);
     void onProgressDocFailure(String message, int code);
     void onProgressDocLoading(Boolean isloading);

     void onProgressDocDeleteSucceed(DtoProjectPerencanaanProgressDoc body);
     void onProgressDocDeleteFailure(String errMsg, int responseCode);
     void onProgressDocDeleteLoading(Boolean isLoading);

     void onProgressDocAddSucceed(DtoProjectPerencanaanProgressDoc body);
     void onProgressDocAddFailure(String errMsg, int responseCode);
     void onProgressDocAddLoading(Boolean isLoading);
}

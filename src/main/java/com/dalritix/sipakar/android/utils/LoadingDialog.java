/*
 * Wraps one ProgressDialog that shows a stored message and cannot be dismissed by touching outside
 * it; the context passed in must be an Activity.
 */
package com.dalritix.sipakar.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    ProgressDialog progressDialog;
    String message;
    Context context;
    public LoadingDialog(Context context) {
        this.context = context;
        message = "Loading ...";
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void setLoading(Boolean status) {
        // The cast fails for a non-Activity context; while the activity is finishing, nothing is
        // shown or dismissed.
        if (((Activity) context).isFinishing()) {
            return;
        }
        progressDialog.setMessage(message);
        if (status) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Only stores the text; it appears on the next setLoading call.
     */
    public void setMessage(String message){
        this.message = message;
    }
}

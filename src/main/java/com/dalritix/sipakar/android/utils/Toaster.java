/*
 * Shows a short toast message from any Context with one static call.
 */
package com.dalritix.sipakar.android.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

package com.dalritix.sipakar.android.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class GeneralUtils {

    /**
     * Reports to the listener whether all the given permissions are granted: onPermissionGranted
     * when they are, otherwise onPermissionDenied with the missing ones.
     */
    public static void CheckPermissionWithLisner(Activity activity, PermissionListener permissionListener, String... permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            permissionListener.onPermissionDenied(denied);
        }
    }
}

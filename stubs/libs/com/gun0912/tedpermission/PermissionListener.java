// Stand-in for TedPermission: not served by the registry (the 3.x core artifact is refused).
// The permission check itself is GeneralUtils.CheckPermissionWithLisner in the app.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}

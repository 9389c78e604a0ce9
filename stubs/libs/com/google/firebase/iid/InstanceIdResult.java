// Stand-in for firebase-iid: the real getInstance() throws without a FirebaseApp, and tokens need Play services.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}

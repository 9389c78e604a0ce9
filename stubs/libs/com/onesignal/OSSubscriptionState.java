// Stand-in for OneSignal 3.x: the served 3.16.1 is support-based, needs FCM/Play services, and its
// getPermissionSubscriptionState() returns null on the JVM. Plain stand-in: no push ever arrives.
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}

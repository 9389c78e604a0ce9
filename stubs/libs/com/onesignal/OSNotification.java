// Stand-in for OneSignal 3.x: the served 3.16.1 is support-based, needs FCM/Play services, and its
// getPermissionSubscriptionState() returns null on the JVM. Plain stand-in: no push ever arrives.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}

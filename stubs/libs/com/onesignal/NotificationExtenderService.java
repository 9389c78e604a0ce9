// Stand-in for OneSignal 3.x: the served 3.16.1 is support-based, needs FCM/Play services, and its
// getPermissionSubscriptionState() returns null on the JVM. Plain stand-in: no push ever arrives.
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

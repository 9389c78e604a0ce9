// Stand-in for OneSignal 3.x: the served 3.16.1 is support-based, needs FCM/Play services, and its
// getPermissionSubscriptionState() returns null on the JVM. No push arrives from outside: one is handed in
// by starting the service as the SDK does (see onStartCommand).
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends Service {

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    /**
     * A push: the Intent's "json_payload" is the push's JSON, whose "custom" member (an object or its JSON
     * text) holds the additional data under "a". It becomes payload.additionalData of the result handed to
     * onNotificationProcessing; the SDK's own notification (when that returns false) is not shown.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String json = intent != null ? intent.getStringExtra("json_payload") : null;
        if (json != null) {
            try {
                OSNotificationReceivedResult result = new OSNotificationReceivedResult();
                result.payload = new OSNotificationPayload();
                result.payload.additionalData =
                        new JSONObject(new JSONObject(json).optString("custom", "{}")).optJSONObject("a");
                onNotificationProcessing(result);
            } catch (JSONException e) {
                Log.w("OneSignal", "json_payload is no push: " + json, e);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

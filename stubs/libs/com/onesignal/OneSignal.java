// Stand-in for OneSignal 3.x: the served 3.16.1 is support-based, needs FCM/Play services, and its
// getPermissionSubscriptionState() returns null on the JVM. Plain stand-in: no push ever arrives.
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OneSignal {

    private static final String USER_ID = UUID.randomUUID().toString();
    private static final OSPermissionSubscriptionState STATE =
            new OSPermissionSubscriptionState(new OSSubscriptionState(USER_ID));
    private static NotificationOpenedHandler notificationOpenedHandler;
    private static NotificationReceivedHandler notificationReceivedHandler;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Never null; the user id is generated once per process. */
    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return STATE;
    }

    public static void idsAvailable(final IdsAvailableHandler handler) {
        // The registration id is always null here, while OneSignal hands over the push token once
        // the device is registered.
        new Handler(Looper.getMainLooper()).post(() -> handler.idsAvailable(USER_ID, null));
    }

    public static class Builder {
        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;

        Builder() {
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.receivedHandler = handler;
            return this;
        }

        /** Keeps the handlers; there is no push service to register with. */
        public void init() {
            // The handlers are only stored and nothing in this stub calls them, while OneSignal
            // calls them when a push arrives or is opened.
            notificationOpenedHandler = openedHandler;
            notificationReceivedHandler = receivedHandler;
        }
    }
}

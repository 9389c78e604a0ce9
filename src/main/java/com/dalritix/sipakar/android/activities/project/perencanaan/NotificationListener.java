/*
 * Callbacks a notification screen implements to receive request results: one success, failure and
 * loading method each for listing, deleting and adding notifications, with loading flags passed as
 * boxed Booleans.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.dalritix.sipakar.android.network.dto.DtoProjectNotification;

public interface NotificationListener {
    void onNotificationSucceed(DtoProjectNotification body);

    void onNotificationFailure(String errMsg, int responseCode);

    void onNotificationLoading(Boolean isLoading);

    void onNotificationDeleteSucceed(DtoProjectNotification body);

    void onNotificationDeleteFailure(String errMsg, int responseCode);

    void onNotificationDeleteLoading(Boolean isLoading);

    void onNotificationAddSucceed(DtoProjectNotification body);

    void onNotificationAddFailure(String errMsg, int responseCode);

    void onNotificationAddLoading(Boolean isLoading);
}

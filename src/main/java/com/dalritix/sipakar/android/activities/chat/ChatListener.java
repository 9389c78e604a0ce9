/*
 * Callback contract for the chat presenter, covering five operations: list, add, delete, delivered
 * and read. Each operation has a loading, a success and a failure method, and failures carry the
 * error message and the response code.
 */
package com.dalritix.sipakar.android.activities.chat;

import com.dalritix.sipakar.android.models.Message;
import com.dalritix.sipakar.android.network.dto.DtoChat;

public interface ChatListener {

    void onChatLoading(Boolean isLoading);
    void onChatSucceed(DtoChat body);
    void onChatFailure(String errMsg, int responseCode);

    void onChatAddLoading(Boolean isLoading);
    /**
     * Receives the Message that was posted alongside the server's reply, so the receiver knows
     * which message the reply belongs to.
     */
    void onChatAddSucceed(DtoChat body, Message data);
    void onChatAddFailure(String errMsg, int responseCode);

    void onChatDeleteLoading(Boolean isLoading);
    void onChatDeleteSucceed(DtoChat body);
    void onChatDeleteFailure(String errMsg, int responseCode);

    void onChatDeliveredLoading(Boolean isLoading);
    void onChatDeliveredSucceed(DtoChat body);
    void onChatDeliveredFailure(String errMsg, int responseCode);

    void onChatReadedLoading(Boolean isLoading);
    void onChatReadedSucceed(DtoChat body);
    void onChatReadedFailure(String errMsg, int responseCode);
}

package com.dalritix.sipakar.android.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.activities.ChatActivity;
import com.dalritix.sipakar.android.models.Chat;
import com.dalritix.sipakar.android.models.Message;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.utils.Helper;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationExtenderTest extends AppTest {

    private static OSNotificationReceivedResult push(JSONObject data) {
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        result.payload.additionalData = data;
        return result;
    }

    /** The penyedia sends a message to the admin through the backend; the admin is then logged in. */
    private Map<String, Object> messageFromPenyedia(String body) throws Exception {
        User penyedia = login("penyedia", "penyedia123");
        Message m = new Message();
        m.setRecipientId("1");
        m.setBody(body);
        api().AllChatPostAdd(penyedia.getToken(), new com.google.gson.Gson().toJson(m)).execute();
        loginAdmin();
        return rows("chat/list").get(0);
    }

    @Test
    public void chatPushIsStoredMarkedDeliveredAndNotifiedOpeningTheChat() throws Exception {
        Map<String, Object> row = messageFromPenyedia("Pesan dari penyedia");
        JSONObject data = new JSONObject(row).put("type", "CHAT");

        NotificationExtender service = Robolectric.buildService(NotificationExtender.class).create().get();
        assertTrue(service.onNotificationProcessing(push(data)));

        Chat chat = Helper.getChat(Helper.getRealmInstance(), "1", "2").findFirst();
        assertNotNull(chat);
        assertEquals("CV Karya Penyedia", chat.getChatName());
        assertEquals("Pesan dari penyedia", chat.getLastMessage());
        assertEquals(row.get("id"), chat.getMessages().get(chat.getMessages().size() - 1).getId());

        waitUntil(() -> Boolean.TRUE.equals(rows("chat/list").get(0).get("delivered")));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(2);
        assertEquals("Pesan dari penyedia", shadowOf(n).getContentText().toString());
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        Intent open = stack[stack.length - 1];
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra(ChatActivity.EXTRA_DATA_USER_ID));
        assertEquals("CV Karya Penyedia", open.getStringExtra(ChatActivity.EXTRA_DATA_NAME));
    }

    @Test
    public void chatDeliveredPushUpdatesTheStoredMessage() throws Exception {
        Map<String, Object> row = messageFromPenyedia("Sudah terkirim");
        String id = "delivered-" + System.nanoTime();
        JSONObject data = new JSONObject(row).put("id", id).put("type", "CHAT_DELIVERED");

        NotificationExtender service = Robolectric.buildService(NotificationExtender.class).create().get();
        assertTrue(service.onNotificationProcessing(push(data)));

        Message stored = Helper.getRealmInstance().where(Message.class).equalTo("id", id).findFirst();
        assertTrue(stored.isDelivered());
        assertEquals("Sudah terkirim", stored.getBody());
    }
}

/*
 * Checks how the app's push handling reacts to OneSignal pushes of type CHAT and CHAT_DELIVERED.
 * push() delivers a payload by starting the service the app declares for the OneSignal action.
 * messageFromPenyedia first sends a real message as the penyedia, so each push carries a row the
 * backend holds. The tests then check the open chat screen, the local Realm store, the delivered
 * flag on the server and the posted notification.
 */
package com.dalritix.sipakar.android.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ChatActivity;
import com.dalritix.sipakar.android.models.Chat;
import com.dalritix.sipakar.android.models.Message;
import com.dalritix.sipakar.android.utils.Helper;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationExtenderTest extends AppTest {

    /**
     * Hands a push to the app as the OneSignal SDK does: starts the service declared for its action with the
     * push's JSON, the data under custom.a.
     */
    private static void push(JSONObject data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.onesignal.NotificationExtender").setPackage(app.getPackageName())
                .putExtra("json_payload", new JSONObject().put("custom", new JSONObject().put("a", data)).toString());
        // The service is looked up by action and package rather than named, so the test follows
        // whichever class the app's manifest declares.
        String service = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // create then startCommand runs the service as the system would. Flags 0 and start id 1
        // are passed.
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    /** The penyedia sends a message to the admin through the backend; returns the server's row. */
    private Map<String, Object> messageFromPenyedia(String body) throws Exception {
        Message m = new Message();
        m.setRecipientId("1");
        m.setBody(body);
        // Logs in through the API as the penyedia to get that account's token, so the message is
        // sent from that account.
        String token = api().UserLogin("penyedia", "penyedia123").execute().body().getData().get(0).getToken();
        api().AllChatPostAdd(token, new Gson().toJson(m)).execute();
        return rows("chat/list").get(0);
    }

    @Test
    public void chatPushShowsInTheOpenChatAndIsMarkedDelivered() throws Exception {
        loginAdmin();
        ActivityController<ChatActivity> chat = launch(ChatActivity.class,
                ChatActivity.newIntent(RuntimeEnvironment.getApplication(), null, "2", "CV Karya Penyedia"));
        // The push is sent only after the first load ends. The message is created after that load,
        // so it can only reach the screen through the push.
        waitUntil(() -> !((SwipeRefreshLayout) chat.get().findViewById(R.id.chat_swipe)).isRefreshing());

        push(new JSONObject(messageFromPenyedia("Pesan di chat terbuka")).put("type", "CHAT"));
        waitUntil(() -> texts(chat.get()).contains("Pesan di chat terbuka"));
        // Handling the push must also report delivery to the backend, where the stored row's
        // delivered flag becomes Boolean true.
        waitUntil(() -> Boolean.TRUE.equals(rows("chat/list").get(0).get("delivered")));
        chat.pause();
    }

    @Test
    public void chatPushWithTheChatClosedIsStoredMarkedDeliveredAndNotifiedOpeningTheChat() throws Exception {
        loginAdmin();
        Map<String, Object> row = messageFromPenyedia("Pesan dari penyedia");
        push(new JSONObject(row).put("type", "CHAT"));

        // The conversation between ids "1" and "2" must exist locally. It was created by the push
        // alone, since no chat screen was opened in this test.
        Chat chat = Helper.getChat(Helper.getRealmInstance(), "1", "2").findFirst();
        assertNotNull(chat);
        assertEquals("CV Karya Penyedia", chat.getChatName());
        assertEquals("Pesan dari penyedia", chat.getLastMessage());
        // The newest stored message carries the server row's id, so the local copy matches the
        // server row.
        assertEquals(row.get("id"), chat.getMessages().get(chat.getMessages().size() - 1).getId());

        waitUntil(() -> Boolean.TRUE.equals(rows("chat/list").get(0).get("delivered")));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the notification to be posted under id 2, the same as the sender's id.
        Notification n = shadowOf(nm).getNotification(2);
        assertEquals("Pesan dari penyedia", shadowOf(n).getContentText().toString());
        // The content intent holds a stack of intents, and the last one must open ChatActivity
        // with the sender's id and name.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        Intent open = stack[stack.length - 1];
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra(ChatActivity.EXTRA_DATA_USER_ID));
        assertEquals("CV Karya Penyedia", open.getStringExtra(ChatActivity.EXTRA_DATA_NAME));
    }

    @Test
    public void chatPushFromASenderWithANonNumericIdIsNotified() throws Exception {
        loginAdmin();
        // sender_id is replaced with a value that is not a number. The test checks only that
        // exactly one notification with the body is still posted.
        push(new JSONObject(messageFromPenyedia("Pesan dari akun baru")).put("sender_id", "u7a").put("type", "CHAT"));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("Pesan dari akun baru", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void chatDeliveredPushUpdatesTheStoredMessage() throws Exception {
        loginAdmin();
        Map<String, Object> row = messageFromPenyedia("Sudah terkirim");
        // A unique id from nanoTime keeps this message apart from any other stored message.
        String id = "delivered-" + System.nanoTime();
        Realm realm = Helper.getRealmInstance();
        realm.beginTransaction();
        // The message is stored locally before the push, so the CHAT_DELIVERED push has a stored
        // message to update.
        realm.copyToRealm(new Gson().fromJson(new JSONObject(row).put("id", id).toString(), Message.class));
        realm.commitTransaction();
        push(new JSONObject(row).put("id", id).put("type", "CHAT_DELIVERED"));

        Message stored = Helper.getRealmInstance().where(Message.class).equalTo("id", id).findFirst();
        // Only the delivered flag may change, and the stored body must stay as it was.
        assertTrue(stored.isDelivered());
        assertEquals("Sudah terkirim", stored.getBody());
    }
}

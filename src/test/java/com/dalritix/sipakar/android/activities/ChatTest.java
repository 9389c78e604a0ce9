package com.dalritix.sipakar.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTest {

    private static ChatActivity chatWith(String userId, String name) {
        return start(ChatActivity.class, ChatActivity.newIntent(RuntimeEnvironment.getApplication(), null, userId, name));
    }

    private static void send(ChatActivity chat, String body) {
        type(chat, R.id.chat_input, body);
        chat.findViewById(R.id.chat_send).performClick();
    }

    @Test
    public void sentMessageIsOnServerListedInChatAndPartnerInChatHome() throws Exception {
        loginAdmin();
        ChatActivity chat = chatWith("2", "CV Karya Penyedia");
        send(chat, "Halo penyedia");

        waitUntil(() -> rows("chat/list").size() == 1);
        Map<String, Object> m = rows("chat/list").get(0);
        assertEquals("1", m.get("sender_id"));
        assertEquals("2", m.get("receiver_id"));
        assertEquals("Halo penyedia", m.get("body"));
        waitUntil(() -> texts(chat).contains("Halo penyedia"));
        assertEquals("", text(chat, R.id.chat_input));

        Activity home = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil(() -> texts(home).contains("CV Karya Penyedia"));
        ListView list = home.findViewById(R.id.chat_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra(ChatActivity.EXTRA_DATA_USER_ID));
    }

    @Test
    public void messageToUnknownUserShowsServerError() throws Exception {
        loginAdmin();
        ChatActivity chat = chatWith("99", "Tidak Ada");
        send(chat, "Halo");

        waitUntil(() -> dialogTexts(chat) != null);
        List<String> dialog = dialogTexts(chat);
        assertTrue(dialog.toString(), dialog.contains("Penerima tidak ditemukan"));
        assertTrue(rows("chat/list").isEmpty());
    }
}

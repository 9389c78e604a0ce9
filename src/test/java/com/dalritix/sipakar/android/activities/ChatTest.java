/*
 * Drives the chat screens against the backend's "chat/list" table after an admin login. The first
 * test goes from the project list through the home screen's contact dialog into a conversation,
 * sends two messages, checks the stored rows, then checks the home list entry and the intent it
 * starts. The second test sends to a user id the backend does not know and expects an error dialog
 * with nothing stored. Both tests send through the local send helper.
 */
package com.dalritix.sipakar.android.activities;

import android.content.Intent;
import android.widget.ListView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.project.ProjectListActivity;
import com.dalritix.sipakar.android.services.FirebaseChatService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTest {

    /**
     * Opens a conversation directly from ChatActivity.newIntent, passing null as its first
     * argument, so the contacts dialog is skipped.
     */
    private static ChatActivity chatWith(String userId, String name) {
        return start(ChatActivity.class, ChatActivity.newIntent(RuntimeEnvironment.getApplication(), null, userId, name));
    }

    /**
     * The text is set before the send button is clicked; the first test then treats an empty
     * input, together with the row count, as the sign that the send went through.
     */
    private static void send(ChatActivity chat, String body) {
        type(chat, R.id.chat_input, body);
        chat.findViewById(R.id.chat_send).performClick();
    }

    @Test
    public void conversationStartedFromContactsHoldsBothMessagesAndIsListed() throws Exception {
        loginAdmin();
        ProjectListActivity projects = start(ProjectListActivity.class, new Intent());
        projects.findViewById(R.id.action_chat).performClick();
        ActivityController<MainActivity> home = next(projects, MainActivity.class);
        // The host runs the FirebaseChatService that BaseActivity started; it sends the contacts.
        Robolectric.buildService(FirebaseChatService.class).create().startCommand(0, 1);
        // The contact action may not be in the layout yet, so the test idles the main looper until
        // it is before clicking.
        waitUntil(() -> home.get().findViewById(R.id.action_contact) != null);
        home.get().findViewById(R.id.action_contact).performClick();
        chooseInDialog("CV Karya Penyedia");
        ActivityController<ChatActivity> chat = next(home.get(), ChatActivity.class);
        send(chat.get(), "Halo penyedia");
        // The test waits for both the first row and the cleared input before the second send,
        // which keeps the messages in order so that held.get(1) is the second one.
        waitUntil(() -> rows("chat/list").size() == 1 && text(chat.get(), R.id.chat_input).isEmpty());
        send(chat.get(), "Apa kabar?");
        waitUntil(() -> rows("chat/list").size() == 2
                && texts(chat.get()).containsAll(List.of("Halo penyedia", "Apa kabar?")));

        List<Map<String, Object>> held = rows("chat/list");
        assertEquals(2, held.size());
        for (Map<String, Object> m : held) {
            // Ids are compared as strings: "1" for the logged-in admin and "2" for the contact
            // chosen in the dialog.
            assertEquals("1", m.get("sender_id"));
            assertEquals("2", m.get("receiver_id"));
        }
        assertEquals("Apa kabar?", held.get(1).get("body"));
        // The chat is paused and the home screen paused and resumed; the test relies on this to
        // have home show the conversation with its last message prefixed by "Anda: ".
        chat.pause();
        home.pause().resume();
        waitUntil(() -> texts(home.get()).containsAll(List.of("CV Karya Penyedia", "Anda: Apa kabar?")));
        ListView list = home.get().findViewById(R.id.chat_list);
        // The first entry of the home chat list must start a chat for user "2"; only the started
        // intent is read, and no activity is built from it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("2", nextStarted(home.get()).getStringExtra(ChatActivity.EXTRA_DATA_USER_ID));
    }

    @Test
    public void messageToUnknownUserShowsServerError() throws Exception {
        loginAdmin();
        // User "99" has no row on the backend, so the send fails, its message appears in a dialog
        // fragment, and the table stays empty.
        ChatActivity chat = chatWith("99", "Tidak Ada");
        send(chat, "Halo");

        waitUntil(() -> dialogTexts(chat) != null);
        List<String> dialog = dialogTexts(chat);
        assertTrue(dialog.toString(), dialog.contains("Penerima tidak ditemukan"));
        assertTrue(rows("chat/list").isEmpty());
    }
}

/*
 * At onCreate the activity reads the partner from the Intent and stops early if that or the
 * logged-in user is missing. After that, every load goes through refreshItems, which calls
 * ChatPresenter.listAll. The presenter answers through the ChatListener callbacks. onChatSucceed
 * filters the result to this pair, sorts it oldest first, refills the adapter and sends read
 * marks. onResume and onPause must stay paired: the first sets the shared current-chat id,
 * snapshots the Realm message count and registers the Realm listener; the second undoes both. The
 * send button stays disabled from a send until its add callback arrives.
 */
package com.dalritix.sipakar.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.chat.ChatListener;
import com.dalritix.sipakar.android.activities.chat.ChatPresenter;
import com.dalritix.sipakar.android.models.Chat;
import com.dalritix.sipakar.android.models.Message;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoChat;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * One conversation between the logged-in user and one partner. Loads the user's messages
 * (chat/list/all_chat) and keeps those exchanged with the partner, sends new ones
 * (chat/list_post/add), marks the partner's unread ones read (chat/list/set_readed) and deletes one
 * on a long press (chat/list/delete). While it is showing, Helper.CURRENT_CHAT_ID holds the
 * partner id, so NotificationExtender posts no notification for this chat; it reloads instead when
 * NotificationExtender stores a pushed message of this chat in Realm.
 */
public class ChatActivity extends AppCompatActivity implements ChatListener {

    /**
     * Intent extra keys; newIntent writes them and onCreate reads them back.
     */
    public static final String EXTRA_DATA_USER_ID = "extradata_user_id";
    public static final String EXTRA_DATA_NAME = "extradata_name";
    public static final String EXTRA_DATA_DRAFT = "extradata_draft";
    /**
     * One tag is shared by the delete confirmation and the info dialog.
     */
    private static final String CONFIRM_TAG = "confirm";

    /**
     * Intent for the chat with userId, titled name. draft, when not null, is put into the input
     * box (both current callers pass null).
     */
    public static Intent newIntent(Context context, String draft, String userId, String name) {
        // putExtra accepts null values, so a null draft or name simply comes back as null in
        // onCreate.
        return new Intent(context, ChatActivity.class)
                .putExtra(EXTRA_DATA_DRAFT, draft)
                .putExtra(EXTRA_DATA_USER_ID, userId)
                .putExtra(EXTRA_DATA_NAME, name);
    }

    /**
     * userMe comes from Helper at onCreate. chatPresenter stays null when onCreate finished early,
     * and onResume uses that as its guard.
     */
    private User userMe;
    private String partnerId;
    private String partnerName;
    private ChatPresenter chatPresenter;
    private SwipeRefreshLayout swipe;
    private EditText input;
    private Button send;
    private MessageAdapter adapter;
    /**
     * Ids already sent to set_readed, so a reload does not mark them again.
     */
    private final Set<String> markedRead = new HashSet<>();
    /**
     * How many messages of this chat Realm held when last looked; a change means a push stored one.
     */
    private int seenStored;
    /**
     * Realm calls this after any write to the instance, not only writes to this chat. Comparing
     * message counts filters out the rest. Example: seenStored is 3 and a push stores a fourth
     * message here, so stored becomes 4 and the list reloads. A write to another chat leaves the
     * count at 3 and does nothing.
     */
    private final RealmChangeListener<Realm> storeListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm realm) {
            int stored = storedCount();
            if (stored != seenStored) {
                seenStored = stored;
                refreshItems();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // If there is no logged-in user or no partner id, the screen closes before any view is
        // bound.
        userMe = new Helper(this).getLoggedInUser();
        partnerId = getIntent().getStringExtra(EXTRA_DATA_USER_ID);
        partnerName = getIntent().getStringExtra(EXTRA_DATA_NAME);
        if (userMe == null || partnerId == null) {
            finish();
            return;
        }
        // Without a name extra the partner id becomes the title.
        setTitle(partnerName != null ? partnerName : partnerId);
        chatPresenter = new ChatPresenter(this);

        swipe = findViewById(R.id.chat_swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        ListView list = findViewById(R.id.chat_messages);
        list.setEmptyView(findViewById(R.id.chat_messages_empty));
        // The adapter gets the own id so it can put own messages on the right and show their
        // state.
        adapter = new MessageAdapter(this, userMe.getId());
        list.setAdapter(adapter);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Any row can be long-pressed, the partner's messages included; the chosen
                // message's id goes to the delete request.
                confirmDelete(adapter.getItem(position));
                return true;
            }
        });

        input = findViewById(R.id.chat_input);
        String draft = getIntent().getStringExtra(EXTRA_DATA_DRAFT);
        // The draft is applied only on first creation, so text the EditText restored after a
        // configuration change is not overwritten.
        if (savedInstanceState == null && draft != null) {
            input.setText(draft);
        }
        send = findViewById(R.id.chat_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null presenter means onCreate returned early, so there is nothing to register or load.
        if (chatPresenter == null) {
            return;
        }
        Helper.CURRENT_CHAT_ID = partnerId;
        // The count is snapshotted before the listener is added, so messages that arrived while
        // paused are picked up by the refresh below rather than as a change.
        seenStored = storedCount();
        Helper.getRealmInstance().addChangeListener(storeListener);
        refreshItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Helper.getRealmInstance().removeChangeListener(storeListener);
        // The shared id is cleared only while it still holds this partner, so a value set by
        // another screen is left as it is.
        if (partnerId != null && partnerId.equals(Helper.CURRENT_CHAT_ID)) {
            Helper.CURRENT_CHAT_ID = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    void refreshItems() {
        // The online flag and the token go to the presenter; the answer arrives in onChatSucceed
        // or onChatFailure.
        chatPresenter.listAll(ConnectivityUtil.isOnline(this), userMe.getToken());
    }

    private int storedCount() {
        // The count is 0 when Realm has no Chat row for the pair or the row has no message list.
        Chat chat = Helper.getChat(Helper.getRealmInstance(), userMe.getId(), partnerId).findFirst();
        return chat != null && chat.getMessages() != null ? chat.getMessages().size() : 0;
    }

    private void sendMessage() {
        // Input is trimmed, so whitespace-only text sends nothing.
        String body = input.getText().toString().trim();
        if (body.isEmpty()) {
            return;
        }
        Message message = new Message();
        message.setSenderId(userMe.getId());
        message.setSenderName(userMe.getFullname());
        message.setRecipientId(partnerId);
        message.setRecipientName(partnerName);
        message.setBody(body);
        // The date is the local clock in milliseconds, the same unit the adapter formats.
        message.setDate(System.currentTimeMillis());
        // This blocks double sends; both onChatAddSucceed and onChatAddFailure enable the button
        // again.
        send.setEnabled(false);
        chatPresenter.add(ConnectivityUtil.isOnline(this), userMe.getToken(), message);
    }

    private void confirmDelete(final Message message) {
        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                getString(R.string.chat_delete_title),
                getString(R.string.chat_delete_message),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The message is captured when the dialog opens, so the id sent is that of
                        // the row pressed even if the list reloads meanwhile.
                        chatPresenter.delete(ConnectivityUtil.isOnline(ChatActivity.this),
                                userMe.getToken(), message.getId());
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        confirmationDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    private boolean isOfThisChat(Message m) {
        String me = userMe.getId();
        // A message counts in either direction. Example: with me A and partner B, A→B and B→A
        // match, while A→C or B→C do not. A null own id matches nothing.
        return (me != null && me.equals(m.getSenderId()) && partnerId.equals(m.getRecipientId()))
                || (partnerId.equals(m.getSenderId()) && me != null && me.equals(m.getRecipientId()));
    }

    private void showInfo(String message) {
        // Once state is saved, committing a dialog fragment would throw, so a toast is used
        // instead.
        if (getSupportFragmentManager().isStateSaved()) {
            Toaster.show(this, message);
            return;
        }
        MessageDialogFragment.newInstance("INFO", message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onChatLoading(Boolean isLoading) {
        // All loading callbacks drive the same pull-to-refresh spinner.
        swipe.setRefreshing(isLoading);
    }

    @Override
    public void onChatSucceed(DtoChat body) {
        // An answer the server flags as an error shows its message, and the current list is kept.
        if (body.isError()) {
            showInfo(body.getMessage());
            return;
        }
        ArrayList<Message> rows = new ArrayList<>();
        if (body.getData() != null) {
            for (Message m : body.getData()) {
                if (isOfThisChat(m)) {
                    rows.add(m);
                }
            }
        }
        // Sorted ascending by date, so the newest message is at the bottom.
        Collections.sort(rows, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                return Long.compare(a.getDate(), b.getDate());
            }
        });
        // The adapter's content is replaced, not merged, on every load.
        adapter.clear();
        adapter.addAll(rows);

        // The partner's messages that are still unread are marked read, each once.
        for (Message m : rows) {
            // HashSet.add returns false for an id already present, so each unread message gets at
            // most one read request during this activity's life, across all reloads.
            if (partnerId.equals(m.getSenderId()) && !m.isRead() && m.getId() != null
                    && markedRead.add(m.getId())) {
                chatPresenter.read(ConnectivityUtil.isOnline(this), userMe.getToken(), m.getId());
            }
        }
    }

    @Override
    public void onChatFailure(String errMsg, int responseCode) {
        swipe.setRefreshing(false);
        showInfo(errMsg);
    }

    @Override
    public void onChatAddLoading(Boolean isLoading) {
        swipe.setRefreshing(isLoading);
    }

    @Override
    public void onChatAddSucceed(DtoChat body, Message data) {
        // The button is enabled again before the error check, so a send the server rejected can be
        // retried.
        send.setEnabled(true);
        if (body.isError()) {
            showInfo(body.getMessage());
            return;
        }
        // The input is cleared only on success; on an error the typed text stays.
        input.setText("");
        refreshItems();
    }

    @Override
    public void onChatAddFailure(String errMsg, int responseCode) {
        send.setEnabled(true);
        swipe.setRefreshing(false);
        showInfo(errMsg);
    }

    @Override
    public void onChatDeleteLoading(Boolean isLoading) {
        swipe.setRefreshing(isLoading);
    }

    @Override
    public void onChatDeleteSucceed(DtoChat body) {
        if (body.isError()) {
            showInfo(body.getMessage());
            return;
        }
        Toaster.show(this, getString(R.string.chat_delete_done));
        refreshItems();
    }

    @Override
    public void onChatDeleteFailure(String errMsg, int responseCode) {
        swipe.setRefreshing(false);
        showInfo(errMsg);
    }

    @Override
    public void onChatDeliveredLoading(Boolean isLoading) {
        swipe.setRefreshing(isLoading);
    }

    /**
     * Delivered and read answers need no UI change.
     */
    @Override
    public void onChatDeliveredSucceed(DtoChat body) {
    }

    @Override
    public void onChatDeliveredFailure(String errMsg, int responseCode) {
        swipe.setRefreshing(false);
    }

    @Override
    public void onChatReadedLoading(Boolean isLoading) {
        swipe.setRefreshing(isLoading);
    }

    @Override
    public void onChatReadedSucceed(DtoChat body) {
    }

    /**
     * An id whose read request failed stays in markedRead, so later reloads do not send it again.
     */
    @Override
    public void onChatReadedFailure(String errMsg, int responseCode) {
        swipe.setRefreshing(false);
    }

    /**
     * Rows of chat_message_item: own messages on the right with their state (sent, delivered,
     * read), the partner's on the left.
     */
    private static class MessageAdapter extends ArrayAdapter<Message> {
        /**
         * The own id decides side, colour and status text per row.
         */
        private final String myId;
        /**
         * A single formatter per adapter, used only from getView on the UI thread.
         */
        private final SimpleDateFormat format =
                new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("id"));

        MessageAdapter(Context context, String myId) {
            super(context, 0);
            this.myId = myId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, so every field below is set on each call, not only when it
            // is first inflated.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.chat_message_item, parent, false);
            Message m = getItem(position);
            boolean mine = myId != null && myId.equals(m.getSenderId());

            ((LinearLayout) view.findViewById(R.id.chat_message_row))
                    .setGravity(mine ? Gravity.END : Gravity.START);
            view.findViewById(R.id.chat_message_bubble)
                    .setBackgroundColor(mine ? Color.parseColor("#DCF8C6") : Color.parseColor("#EEEEEE"));
            ((TextView) view.findViewById(R.id.chat_message_body)).setText(m.getBody());

            // A date of 0 or less is shown as an empty string.
            String info = m.getDate() > 0 ? format.format(new Date(m.getDate())) : "";
            if (mine) {
                // Read wins over delivered, which wins over sent.
                int state = m.isRead() ? R.string.chat_status_read
                        : m.isDelivered() ? R.string.chat_status_delivered : R.string.chat_status_sent;
                info = info + "  " + getContext().getString(state);
            }
            ((TextView) view.findViewById(R.id.chat_message_info)).setText(info.trim());
            return view;
        }
    }
}

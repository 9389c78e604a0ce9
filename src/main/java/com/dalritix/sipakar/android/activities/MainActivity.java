/*
 * Chat home screen built on BaseActivity, from which userMe comes. onResume calls
 * ChatPresenter.list, and onChatSucceed reduces the returned messages to one row per partner,
 * newest first. Each row is that partner's newest message, and the static partnerId and
 * partnerName helpers derive the other side from it for opening or deleting. The contact list
 * arrives later through myUsersResult; until then the Kontak action stays hidden. Callbacks this
 * screen has no use for are left empty.
 */
package com.dalritix.sipakar.android.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.chat.ChatListener;
import com.dalritix.sipakar.android.activities.chat.ChatPresenter;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.Message;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoChat;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Chat home: the logged-in user's conversations (chat/list/all), one row per partner with the
 * newest message. A tap opens ChatActivity with that partner; a long press deletes the whole
 * conversation (chat/list/delete_subject). Reloads in onResume. "Kontak" lists the user's contacts,
 * which FirebaseChatService sends (myUsersResult); a tap on one starts ChatActivity with that user.
 */
public class MainActivity extends BaseActivity implements ChatListener {

    /**
     * Tag shared by the delete confirmation and the info dialog.
     */
    private static final String CONFIRM_TAG = "confirm";

    /**
     * Starts empty, which hides the contact action until myUsersResult delivers a list.
     */
    private ArrayList<User> myUsers = new ArrayList<>();
    private ChatPresenter chatPresenter;
    private SwipeRefreshLayout swipe;
    private ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_list_activity);
        setTitle(R.string.chat_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without a logged-in user the screen closes. chatPresenter then stays null, and onResume
        // checks that.
        if (userMe == null) {
            finish();
            return;
        }
        chatPresenter = new ChatPresenter(this);

        swipe = findViewById(R.id.chat_swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        ListView list = findViewById(R.id.chat_list);
        list.setEmptyView(findViewById(R.id.chat_empty));
        adapter = new ConversationAdapter(this, userMe.getId());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row holds the newest message, so the partner's id and name are derived from
                // it seen from the own id.
                Message last = adapter.getItem(position);
                startActivity(ChatActivity.newIntent(MainActivity.this, null,
                        partnerId(last, userMe.getId()), partnerName(last, userMe.getId())));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmDelete(adapter.getItem(position));
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null presenter means onCreate returned early.
        if (chatPresenter != null) {
            refreshItems();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    void refreshItems() {
        // Unlike ChatActivity, this uses list rather than listAll; the answer comes back in
        // onChatSucceed.
        chatPresenter.list(ConnectivityUtil.isOnline(this), userMe.getToken());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        // invalidateOptionsMenu in myUsersResult re-runs this, which shows the action once
        // contacts exist.
        menu.findItem(R.id.action_contact).setVisible(!myUsers.isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_contact) {
            showContacts();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showContacts() {
        ArrayList<String> names = new ArrayList<>();
        for (User u : myUsers) {
            // Names are added in myUsers order, so the dialog's index "which" points to the same
            // User.
            names.add(u.getFullname());
        }
        new MaterialDialog.Builder(this)
                .title(R.string.chat_contacts)
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // myUsers is looked up when the item is tapped; a result arriving while
                        // the dialog is open would change what the index points to.
                        User u = myUsers.get(which);
                        startActivity(ChatActivity.newIntent(MainActivity.this, null, u.getId(), u.getFullname()));
                    }
                })
                .show();
    }

    /**
     * User and contact callbacks of ChatListener that this screen does not use.
     */
    @Override
    public void userAdded(User u) {
    }

    @Override
    public void userUpdated(User u) {
    }

    @Override
    public void myUsersResult(ArrayList<User> users) {
        // The list is replaced, not merged, and the menu is rebuilt right away to show or hide the
        // contact action.
        myUsers = users;
        invalidateOptionsMenu();
    }

    @Override
    public void myContactsResult(HashMap<String, Contact> contacts) {
    }

    private void confirmDelete(Message last) {
        // The partner is fixed when the dialog opens, so the confirm button deletes the
        // conversation of the row pressed.
        final String partnerId = partnerId(last, userMe.getId());
        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                getString(R.string.chat_delete_subject_title),
                getString(R.string.chat_delete_subject_message, partnerName(last, userMe.getId())),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both ids are sent, so the server can identify the whole conversation
                        // between the pair.
                        chatPresenter.delete_subject(ConnectivityUtil.isOnline(MainActivity.this),
                                userMe.getToken(), userMe.getId(), partnerId);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        confirmationDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * The other side of a message, seen from myId.
     */
    static String partnerId(Message message, String myId) {
        // If the own id is the sender, the partner is the recipient; otherwise it is the sender.
        // Example: with me A, A→B gives B and B→A gives B. A null own id always gives the sender.
        return myId != null && myId.equals(message.getSenderId())
                ? message.getRecipientId() : message.getSenderId();
    }

    static String partnerName(Message message, String myId) {
        String name = myId != null && myId.equals(message.getSenderId())
                ? message.getRecipientName() : message.getSenderName();
        // A missing name falls back to the partner id.
        return name != null ? name : partnerId(message, myId);
    }

    private void showInfo(String message) {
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
        swipe.setRefreshing(isLoading);
    }

    @Override
    public void onChatSucceed(DtoChat body) {
        if (body.isError()) {
            showInfo(body.getMessage());
            return;
        }
        // One row per partner, holding the newest message, newest conversation first.
        LinkedHashMap<String, Message> newest = new LinkedHashMap<>();
        if (body.getData() != null) {
            for (Message m : body.getData()) {
                String partner = partnerId(m, userMe.getId());
                Message known = newest.get(partner);
                // A message with no derivable partner is skipped. On equal dates the first one
                // seen is kept.
                if (partner != null && (known == null || m.getDate() > known.getDate())) {
                    newest.put(partner, m);
                }
            }
        }
        ArrayList<Message> rows = new ArrayList<>(newest.values());
        Collections.sort(rows, new Comparator<Message>() {
            @Override
            public int compare(Message a, Message b) {
                // b before a gives descending dates, so the most recent conversation is on top.
                return Long.compare(b.getDate(), a.getDate());
            }
        });
        adapter.clear();
        adapter.addAll(rows);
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

    /**
     * Sending happens only in ChatActivity, so an add answer needs no action here.
     */
    @Override
    public void onChatAddSucceed(DtoChat body, Message data) {
    }

    @Override
    public void onChatAddFailure(String errMsg, int responseCode) {
        swipe.setRefreshing(false);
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
        // After deletion the list reloads from the server instead of removing the row locally.
        Toaster.show(this, getString(R.string.chat_delete_subject_done));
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

    @Override
    public void onChatReadedFailure(String errMsg, int responseCode) {
        swipe.setRefreshing(false);
    }

    /**
     * Rows of chat_conversation_item: partner name, date and the newest message. A message from
     * the partner that is not read yet is shown bold.
     */
    private static class ConversationAdapter extends ArrayAdapter<Message> {
        private final String myId;
        private final SimpleDateFormat format =
                new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("id"));

        ConversationAdapter(Context context, String myId) {
            super(context, 0);
            this.myId = myId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, so every field below is set on each call.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.chat_conversation_item, parent, false);
            Message m = getItem(position);
            boolean mine = myId != null && myId.equals(m.getSenderId());
            String body = m.getBody() != null ? m.getBody() : "";

            ((TextView) view.findViewById(R.id.chat_item_name)).setText(partnerName(m, myId));
            ((TextView) view.findViewById(R.id.chat_item_date)).setText(
                    m.getDate() > 0 ? format.format(new Date(m.getDate())) : "");
            TextView bodyView = view.findViewById(R.id.chat_item_body);
            // Own messages are shown through the chat_you format string with the body as its
            // argument.
            bodyView.setText(mine ? getContext().getString(R.string.chat_you, body) : body);
            // Only the partner's unread message is bold. A null family in setTypeface keeps the
            // default typeface, which also resets a recycled row that was bold.
            bodyView.setTypeface(null, !mine && !m.isRead() ? Typeface.BOLD : Typeface.NORMAL);
            return view;
        }
    }
}

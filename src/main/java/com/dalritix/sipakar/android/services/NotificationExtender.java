/*
 * Handles incoming OneSignal pushes for the logged-in user and acts on the custom JSON carried in
 * the payload's additional data. A "CHAT" push is parsed by Gson into a Message, stored in its
 * Realm chat by saveMessage (which may also post a local notification), and then reported back as
 * delivered through ChatPresenter. A "CHAT_DELIVERED" push marks the stored message as delivered.
 * The fields helper, rChatDb and userMe are filled at the start of every onNotificationProcessing
 * call and then read by saveMessage, so saveMessage only works after that setup. Returning true
 * for a handled type stops OneSignal from showing its own notification, and every other case
 * returns false.
 */
package com.dalritix.sipakar.android.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.gson.Gson;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ChatActivity;
import com.dalritix.sipakar.android.activities.chat.ChatListener;
import com.dalritix.sipakar.android.activities.chat.ChatPresenter;
import com.dalritix.sipakar.android.models.Chat;
import com.dalritix.sipakar.android.models.Message;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoChat;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;

import io.realm.Realm;
import io.realm.RealmList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NotificationExtender extends NotificationExtenderService {

    /**
     * Chat notifications below post only to CHANNEL_ID_USER; the trailing comments on these three
     * lines describe them all alike.
     */
    private static final String CHANNEL_ID_MAIN = "my_channel_01"; // The id of the channel.
    private static final String CHANNEL_ID_GROUP = "my_channel_02"; // The id of the channel.
    private static final String CHANNEL_ID_USER = "my_channel_03"; // The id of the channel.
    /**
     * Reset on every push rather than once per service, so each push sees the current login and a
     * Realm instance from Helper.
     */
    private User userMe;
    private Realm rChatDb;
    private Helper helper;

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // The order matters: the Helper must exist before the logged-in user can be read, and when
        // there is no user the whole push falls through to return false.
        helper = new Helper(this);
        rChatDb = Helper.getRealmInstance();
        userMe = helper.getLoggedInUser();
        if (userMe != null) {

            // additionalData holds the push's custom JSON; when the push carries none, nothing is
            // handled and the method returns false.
            JSONObject data = receivedResult.payload.additionalData;
            Timber.e("DATA OS " + data);
            if (data != null) {
                try {
                    // getString throws JSONException when "type" is missing; the catch below turns
                    // that into return false. A type matching neither case also falls through to
                    // false.
                    String type = data.getString("type");
                    Timber.e("OS TYPE "+type);
                    switch (type) {
                        case "CHAT": {
                            Timber.e("SEND BROADCAST");
                            // The entire payload object is mapped onto Message by field name, so
                            // the push must carry the message fields at its top level.
                            Message message = new Gson().fromJson(data.toString(), Message.class);
                            // The message is stored before the delivery report is sent, so it is
                            // kept locally whatever happens to that request.
                            saveMessage(message);


                            // Only onChatDeliveredSucceed does anything, and it only writes a log
                            // line. Every failure and loading callback is empty, so a failed
                            // delivery report leaves no trace here.
                            ChatPresenter chatPresenter = new ChatPresenter(new ChatListener() {
                                @Override
                                public void onChatSucceed(DtoChat chat) {

                                }

                                @Override
                                public void onChatFailure(String message, int responseCode) {

                                }

                                @Override
                                public void onChatLoading(Boolean status) {

                                }

                                @Override
                                public void onChatDeleteSucceed(DtoChat dtoChat) {

                                }

                                @Override
                                public void onChatDeleteFailure(String message, int responseCode) {

                                }

                                @Override
                                public void onChatDeleteLoading(Boolean status) {

                                }

                                @Override
                                public void onChatAddSucceed(DtoChat dtoChat, Message message) {

                                }

                                @Override
                                public void onChatAddFailure(String message, int responseCode) {

                                }

                                @Override
                                public void onChatAddLoading(Boolean status) {

                                }

                                @Override
                                public void onChatDeliveredSucceed(DtoChat dtoChat) {
                                    Timber.e("DELIVERED ");
                                }

                                @Override
                                public void onChatDeliveredFailure(String message, int responseCode) {

                                }

                                @Override
                                public void onChatDeliveredLoading(Boolean status) {

                                }

                                @Override
                                public void onChatReadedSucceed(DtoChat dtoChat) {

                                }

                                @Override
                                public void onChatReadedFailure(String message, int responseCode) {

                                }

                                @Override
                                public void onChatReadedLoading(Boolean status) {

                                }
                            });
                            // Reports this message id as delivered, using the user's token and the
                            // current connectivity flag. Returning true keeps OneSignal from
                            // displaying the push, because saveMessage posts its own notification.
                            chatPresenter.deliver(ConnectivityUtil.isOnline(this), userMe.getToken(), message.getId());
                            return true;
                        }
                        case "CHAT_DELIVERED": {
                            Message message = new Gson().fromJson(data.toString(), Message.class);
                            // The payload is taken as the full message with the flag forced on.
                            message.setDelivered(true);
                            rChatDb.beginTransaction();
                            // copyToRealmOrUpdate upserts by primary key, so a stored message with
                            // the same id is overwritten with the payload's fields. Realm requires
                            // this write to sit between beginTransaction and commitTransaction.
                            rChatDb.copyToRealmOrUpdate(message);
                            rChatDb.commitTransaction();
                            return true;
                        }
                    }
                } catch (JSONException e) {
                    // A malformed payload is only printed, and control continues to return false.
                    e.printStackTrace();
                }
            }
        }


        return false;
    }

    /**
     * Files one message into the chat with the other party, creating that chat on first contact.
     * It then posts a local notification when the message is incoming, not yet delivered, from an
     * unmuted sender, and that chat is not the one currently open.
     */
    private void saveMessage(Message message) {
        String myId = userMe.getId();
        Timber.e("Save Message " + new Gson().toJson(message));
        Timber.e("My ID" + myId);
        Boolean isMeSender = myId.equals(message.getSenderId());
        // The chat key is always the other party. For example, with myId "7", sender "7" and
        // recipient "12", the chat id is "12"; if "12" had sent the message, it would also be
        // "12".
        String userOrGroupId = isMeSender ? message.getRecipientId() : message.getSenderId();
        Timber.e("userOrGroupId " + userOrGroupId);
        //create or saved to chat
        Chat chat = Helper.getChat(rChatDb, myId, userOrGroupId).findFirst();
        rChatDb.beginTransaction();
        if (chat == null) {
            // A chat created here is always marked as not a group and starts with an empty message
            // list.
            chat = rChatDb.createObject(Chat.class);
            chat.setChatId(userOrGroupId);
            chat.setGroup(false);
            chat.setMyId(myId);
            chat.setMessages(new RealmList<Message>());
        }
        message.setSenderName(message.getSenderName());
        message.setRecipientName(message.getRecipientName());

        // The chat's name, status and image are refreshed from the other party's fields on every
        // message, so the newest message's values win.
        chat.setChatName(isMeSender ? message.getRecipientName() : message.getSenderName());
        chat.setChatStatus(isMeSender ? message.getRecipientStatus() : message.getSenderStatus());
        chat.setChatImage(isMeSender ? message.getRecipientImage() : message.getSenderImage());
        // Only an incoming message marks the chat unread; the user's own messages leave the read
        // flag as it was.
        if (!isMeSender) {
            chat.setRead(false);
        }
        // The chat's update time and last-message text both follow this newest message.
        chat.setTimeUpdated(message.getDate());
        chat.getMessages().add(message);
        chat.setLastMessage(message.getBody());

        rChatDb.commitTransaction();

        // All three conditions must hold for a notification: not yet delivered, not sent by the
        // current user, and the sender is not muted.
        if (!message.isDelivered() && !message.getSenderId().equals(myId) && !helper.isUserMute(message.getSenderId())) {
            // A null CURRENT_CHAT_ID means no chat screen is tracked as open; a match means the
            // user is already looking at this chat, so no notification is posted.
            if (Helper.CURRENT_CHAT_ID == null || !Helper.CURRENT_CHAT_ID.equals(userOrGroupId)) {
                if (!isMeSender) {
                    message.setDelivered(true);
                }

                Intent resultIntent = ChatActivity.newIntent(this, null, userOrGroupId, chat.getChatName());
                // Build the PendingIntent used to trigger the notification
                final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                // addNextIntentWithParentStack places ChatActivity's declared parents beneath it,
                // so Back from the opened chat returns through them rather than leaving the app.
                stackBuilder.addNextIntentWithParentStack(resultIntent);

                // Gets the PendingIntent containing the entire back stack
                final PendingIntent resultPendingIntent =
                        stackBuilder.getPendingIntent(userOrGroupId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
                final NotificationManager mNotifyMgr =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                String channelId = CHANNEL_ID_USER;

                NotificationCompat.Builder mBuilder;
                // Channels exist from Android O onward; creating a channel whose id already exists
                // does not recreate it, so calling this for every message is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = "BKKBN new message notification";

                    NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    mNotifyMgr.createNotificationChannel(mChannel);

                    mBuilder = new NotificationCompat.Builder(this, channelId);

                } else {
                    // Before O, the builder is made without a channel id.
                    mBuilder = new NotificationCompat.Builder(this);
                }
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


                mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(chat.getChatName())
                        .setContentText(message.getBody())
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(resultPendingIntent);

                // One notification slot per sender, so a newer message from the same sender
                // replaces the previous one. A sender id of "12" gives slot 12.
                int _id;
                try {
                    _id = Integer.parseInt(message.getSenderId());
                } catch (NumberFormatException e) {
                    // Sender ids that are no int fall back to their hash code.
                    _id = message.getSenderId().hashCode();
                }
                mNotifyMgr.notify(_id, mBuilder.build());
            }
        }
    }


}

package com.dalritix.sipakar.android.models;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One conversation of the logged-in user (myId) with a user or group (chatId), kept in Realm.
 * It has no primary key, because it is made with createObject(Chat.class) and filled afterwards;
 * Helper.getChat finds it by the fields myId and chatId.
 */
public class Chat extends RealmObject {

    private String chatId;
    private String myId;
    private boolean group;
    private RealmList<Message> messages;
    private String chatName;
    private String chatStatus;
    private String chatImage;
    private boolean read;
    /**
     * Epoch milliseconds of the last message.
     */
    private long timeUpdated;
    private String lastMessage;

    public Chat() {
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public RealmList<Message> getMessages() {
        return messages;
    }

    public void setMessages(RealmList<Message> messages) {
        this.messages = messages;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public String getChatImage() {
        return chatImage;
    }

    public void setChatImage(String chatImage) {
        this.chatImage = chatImage;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getTimeUpdated() {
        return timeUpdated;
    }

    public void setTimeUpdated(long timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }
}

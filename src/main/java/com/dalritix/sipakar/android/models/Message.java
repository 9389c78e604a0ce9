/*
 * Realm-stored chat message whose fields are tied to JSON keys by SerializedName, so one class
 * serves both Gson and Realm. The Java names differ from the wire names for the recipient fields,
 * which the JSON calls receiver. The sender and recipient status and image fields have getters but
 * no setters, so only Gson or Realm fill them. Realm and Gson build instances through the public
 * no-arg constructor.
 */
package com.dalritix.sipakar.android.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One chat message. Gson reads it from a push payload or a DtoChat row and writes it as the
 * all_data of chat/list_post/add. copyToRealmOrUpdate replaces the stored message with the same
 * id. date is epoch milliseconds.
 */
public class Message extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("sender_id")
    private String senderId;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("sender_status")
    private String senderStatus;
    @SerializedName("sender_image")
    private String senderImage;
    /**
     * The JSON keys receiver_id, receiver_name, receiver_status and receiver_image land in the
     * fields named recipient; a search for the field name will not find the wire key.
     */
    @SerializedName("receiver_id")
    private String recipientId;
    @SerializedName("receiver_name")
    private String recipientName;
    @SerializedName("receiver_status")
    private String recipientStatus;
    @SerializedName("receiver_image")
    private String recipientImage;
    @SerializedName("body")
    private String body;
    /**
     * date is a long, so the JSON value must be a number; Gson cannot read a formatted date string
     * into it.
     */
    @SerializedName("date")
    private long date;
    /**
     * When a payload omits delivered or read, they keep the default false.
     */
    @SerializedName("delivered")
    private boolean delivered;
    @SerializedName("read")
    private boolean read;

    public Message() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * senderStatus and senderImage have no setters, so app code cannot change them after Gson or
     * Realm fills them.
     */
    public String getSenderStatus() {
        return senderStatus;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientStatus() {
        return recipientStatus;
    }

    public String getRecipientImage() {
        return recipientImage;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}

package com.dalritix.sipakar.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dalritix.sipakar.android.models.Chat;
import com.dalritix.sipakar.android.models.User;
import com.google.gson.Gson;

import java.net.URLConnection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Session and chat helpers: the logged-in user (kept in SharedPreferences as Gson JSON), the Realm
 * chat store and per-user mute flags.
 */
public class Helper {

    private static final String PREFS_NAME = "SIPAKAR_HELPER";
    private static final String USER = "USER";
    private static final String USER_MUTE = "USER_MUTE";

    /**
     * Id of the chat shown on screen, or null. No notification is posted for that chat.
     */
    public static String CURRENT_CHAT_ID;

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    public Helper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored user (with its session token), or null when nobody is logged in.
     */
    public User getLoggedInUser() {
        String json = sharedPreferences.getString(USER, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, User.class);
    }

    public void setLoggedInUser(User user) {
        sharedPreferences.edit().putString(USER, gson.toJson(user)).apply();
    }

    public void logout() {
        sharedPreferences.edit().remove(USER).apply();
    }

    public boolean isUserMute(String userId) {
        Set<String> muted = sharedPreferences.getStringSet(USER_MUTE, new HashSet<String>());
        return muted.contains(userId);
    }

    /**
     * The chat store. Realm is initialised by SipakarApplication (and again by the activities).
     */
    public static Realm getRealmInstance() {
        return Realm.getDefaultInstance();
    }

    /**
     * The chat of the user myId with the user or group chatId.
     */
    public static RealmQuery<Chat> getChat(Realm realm, String myId, String chatId) {
        return realm.where(Chat.class).equalTo("myId", myId).equalTo("chatId", chatId);
    }

    /**
     * MIME type of a content or file Uri, from the content resolver or the file extension.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null && !extension.isEmpty()) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            }
            if (mimeType == null && uri.getPath() != null) {
                mimeType = URLConnection.guessContentTypeFromName(uri.getPath());
            }
        }
        return mimeType != null ? mimeType : "*/*";
    }
}

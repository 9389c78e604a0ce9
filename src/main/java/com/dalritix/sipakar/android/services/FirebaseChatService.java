/*
 * Runs as an unbound started service that republishes the session and the contact list through
 * LocalBroadcastManager. onCreate registers the logout receiver and onDestroy removes it.
 * onStartCommand reads the stored user and asks ContactPresenter for contacts, passing device
 * connectivity and the user's token. onContactSucceed turns the reply into two broadcasts. The
 * destroyed flag is the only state shared between the lifecycle methods and that callback.
 */
package com.dalritix.sipakar.android.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalritix.sipakar.android.activities.ContactListener;
import com.dalritix.sipakar.android.activities.ContactPresenter;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Feeds the local broadcasts BaseActivity listens for. Every start sends the logged-in user
 * ("...services.USER", what "changed") and then, once misc/user/all_follower answers, the user's
 * contacts ("...MY_USERS" as a list of User, "...MY_CONTACTS" as a map by user id). It stops on
 * "...services.LOGOUT", or at once when nobody is logged in.
 */
public class FirebaseChatService extends Service implements ContactListener {

    /**
     * Receivers must match these strings exactly: the two list actions lack the services segment
     * that the user and logout actions carry.
     */
    public static final String ACTION_USER = "com.dalritix.sipakar.android.services.USER";
    public static final String ACTION_MY_USERS = "com.dalritix.sipakar.android.MY_USERS";
    public static final String ACTION_MY_CONTACTS = "com.dalritix.sipakar.android.MY_CONTACTS";
    public static final String ACTION_LOGOUT = "com.dalritix.sipakar.android.services.LOGOUT";

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Set in onDestroy and read in onContactSucceed, so a contact reply delivered after the
     * service has stopped sends nothing.
     */
    private boolean destroyed;

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.e("CHAT SERVICE LOGOUT");
            // Stopping leads to onDestroy, which unregisters this receiver and sets destroyed.
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(logoutReceiver, new IntentFilter(ACTION_LOGOUT));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new Helper on each start rereads SharedPreferences, so a login or logout since the
        // last start is seen.
        User userMe = new Helper(this).getLoggedInUser();
        if (userMe == null) {
            stopSelf();
            // START_NOT_STICKY means the system does not restart the service after its process is
            // killed; the next explicit start repeats the whole sequence.
            return START_NOT_STICKY;
        }

        // The user is sent before the contact request, so listeners get it even when that request
        // fails.
        localBroadcastManager.sendBroadcast(new Intent(ACTION_USER)
                .putExtra("what", "changed")
                .putExtra("data", userMe));
        // A new presenter on each start: starting twice sends two requests and, when both succeed,
        // two pairs of list broadcasts.
        new ContactPresenter(this).contact(ConnectivityUtil.isOnline(this), userMe.getToken());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        localBroadcastManager.unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, never bound.
        return null;
    }

    @Override
    public void onContactSucceed(DtoUser body) {
        // A reply that arrives after logout is dropped.
        if (destroyed || body.isError() || body.getData() == null) {
            return;
        }
        // Copied into a fresh ArrayList for putParcelableArrayListExtra, which leaves the DTO's
        // own list untouched.
        ArrayList<User> myUsers = new ArrayList<>(body.getData());
        // Each id maps to an empty Contact, and a duplicate id keeps a single key. For example,
        // users a, b, a give three list entries but two map keys.
        HashMap<String, Contact> myContacts = new HashMap<>();
        for (User u : myUsers) {
            myContacts.put(u.getId(), new Contact());
        }
        localBroadcastManager.sendBroadcast(new Intent(ACTION_MY_USERS)
                .putParcelableArrayListExtra("data", myUsers));
        localBroadcastManager.sendBroadcast(new Intent(ACTION_MY_CONTACTS)
                .putExtra("data", myContacts));
    }

    @Override
    public void onContactFailure(String errMsg, int responseCode) {
        // Failure is only logged; no broadcast tells receivers that the contacts did not arrive.
        Timber.e("CHAT SERVICE CONTACTS " + errMsg);
    }

    /**
     * The service shows no UI, so the loading state is ignored.
     */
    @Override
    public void onContactLoading(Boolean isLoading) {
    }
}

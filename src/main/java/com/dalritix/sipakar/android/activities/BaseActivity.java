/*
 * Abstract base for the app's activities that sets up shared resources and relays local broadcasts
 * to subclasses. onCreate opens the OFFLINE preference file, builds a Room database, initialises
 * Realm, loads the logged-in user through Helper and starts FirebaseChatService; onDestroy closes
 * both databases. Four local-broadcast receivers are live only between onResume and onPause, and
 * three of them unpack user, user-list and contact broadcasts into the abstract callbacks each
 * subclass must implement. Public filter, paging and token fields hold list state that subclasses
 * read and write directly.
 */
package com.dalritix.sipakar.android.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.dalritix.sipakar.android.AppDatabase;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.services.FirebaseChatService;
import com.dalritix.sipakar.android.utils.Helper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    protected Helper helper;
    protected User user;

    /**
     * Realm handle taken in onCreate and closed in onDestroy only if it is still open.
     */
    protected Realm rChatDb;

    /**
     * Each activity builds its own Room instance in onCreate. allowMainThreadQueries lets
     * subclasses query on the UI thread, and onDestroy closes it.
     */
    public AppDatabase db;
    /**
     * Starts empty; the presenters in this package take a token argument for every request, so it
     * must be filled before they are called.
     */
    public String token = "";
    public String filter_category = "";
    public String filter_favourite = "";
    public String query_search = "";
    public String filter_sort = "";
    public String filter_dir = "";
    public String filter_flag = "";
    public String filter_pic_only = "";
    /**
     * Paging starts at 1, not 0.
     */
    public int page = 1;
    /**
     * list_dir_value and list_dir_text are parallel by index: 0 pairs "asc" with the ascending
     * label, 1 pairs "desc" with the descending one. Keep both arrays the same length and order.
     */
    public String[] list_dir_value = new String[]{"asc", "desc"};
    public String[] list_dir_text = new String[]{"Ascending (A-Z)", "Descending (Z-A)"};
    /**
     * The four filter lists start empty. Their setters store the caller's list reference without
     * copying it, so later changes the caller makes to that list show through the getters.
     */
    private List<String> filter_sort_list_text = new ArrayList<>();
    private List<String> filter_dir_list_text = new ArrayList<>();
    private List<String> filter_sort_list = new ArrayList<>();
    private List<String> filter_dir_list = new ArrayList<>();


    public void setFilter_sort_list_text(List<String> filter_sort_list_text) {
        this.filter_sort_list_text = filter_sort_list_text;
    }

    public List<String> getFilter_sort_list_text() {
        return this.filter_sort_list_text;
    }

    public void setFilter_dir_list_text(List<String> filter_dir_list_text) {
        this.filter_dir_list_text = filter_dir_list_text;
    }

    public List<String> getFilter_dir_list_text() {
        return this.filter_dir_list_text;
    }

    public void setFilter_sort_list(List<String> filter_sort_list) {
        this.filter_sort_list = filter_sort_list;
    }

    public List<String> getFilter_sort_list() {
        return this.filter_sort_list;
    }

    public void setFilter_dir_list(List<String> filter_dir_list) {
        this.filter_dir_list = filter_dir_list;
    }

    public List<String> getFilter_dir_list() {
        return this.filter_dir_list;
    }

    protected User userMe;

    /**
     * Permission groups for permissionsAvailable. A group passes only if every entry in it is
     * granted.
     */
    protected String[] permissionsRecord = {
            Manifest.permission.VIBRATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    protected String[] permissionsContact = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    protected String[] permissionsStorage = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    protected String[] permissionsCamera = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Opened in onCreate, so isOnline and setOffline throw a NullPointerException if they are
     * called before super.onCreate has run.
     */
    private SharedPreferences sharedPref;

    public boolean isOnline() {
        // An absent key reads as 0, so a fresh install counts as online. After setOffline(true)
        // the stored value is 1, and isOnline returns false.
        int OFFLINE = sharedPref.getInt("OFFLINE", 0);
        return OFFLINE <= 0;
    }

    /**
     * status is a boxed Boolean, so passing null throws when the ternary unboxes it.
     */
    public void setOffline(Boolean status) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("OFFLINE", status ? 1 : 0);
        // apply writes to disk in the background but updates the in-memory value at once, so an
        // isOnline call made right after this already sees the new flag.
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = getSharedPreferences("OFFLINE", MODE_PRIVATE);

        // When the schema version changes and no migration is defined,
        // fallbackToDestructiveMigration drops and recreates the tables, and the stored rows are
        // lost.
        db = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "sipakar")
                .allowMainThreadQueries()   //Allows room to do operation on main thread
                .fallbackToDestructiveMigration().build();
        Timber.e("DATABASE CREATED");

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();


        // Realm is initialised before Helper is asked for the instance that rChatDb holds.
        Realm.init(this);
        rChatDb = Helper.getRealmInstance();

        // Runs on every subclass creation. If the service is already running, Android delivers
        // another start command to it instead of creating a second instance.
        startService(new Intent(this, FirebaseChatService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receivers are registered here and removed in onPause, so only the foreground
        // activity handles these broadcasts. Keep these four in step with onPause.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(userReceiver,
                new IntentFilter("com.dalritix.sipakar.android.services.USER")
        );
        localBroadcastManager.registerReceiver(myUsersReceiver,
                new IntentFilter("com.dalritix.sipakar.android.MY_USERS")
        );
        localBroadcastManager.registerReceiver(offlineReceiver,
                new IntentFilter("com.dalritix.sipakar.android.OFFLINE")
        );
        localBroadcastManager.registerReceiver(myContactsReceiver,
                new IntentFilter("com.dalritix.sipakar.android.MY_CONTACTS"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(userReceiver);
        localBroadcastManager.unregisterReceiver(myUsersReceiver);
        localBroadcastManager.unregisterReceiver(offlineReceiver);
        localBroadcastManager.unregisterReceiver(myContactsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check keeps a Realm from being closed a second time.
        if (rChatDb != null && !rChatDb.isClosed()) {
            rChatDb.close();
        }
        if (db != null) {
            db.close();
        }
    }

    /**
     * Dispatches on the "what" extra: "added" goes to userAdded and "changed" goes to userUpdated.
     * Any other value is ignored, and so is an action other than USER.
     */
    private BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null
                    && intent.getAction().equals("com.dalritix.sipakar.android.services.USER")) {
                User user = intent.getParcelableExtra("data");
                switch (intent.getStringExtra("what")) {
                    case "added":
                        userAdded(user);
                        break;
                    case "changed":
                        userUpdated(user);
                        break;
                }
            }
        }
    };

    private BroadcastReceiver offlineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * A missing "data" extra gives null and is dropped, so myUsersResult only ever receives a
     * list.
     */
    private BroadcastReceiver myUsersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<User> myUsers = intent.getParcelableArrayListExtra("data");
            if (null != myUsers) {
                myUsersResult(myUsers);
            }
        }
    };

    /**
     * The extra arrives as a Serializable and is cast to a map keyed by String. Null is dropped,
     * as in myUsersReceiver.
     */
    private BroadcastReceiver myContactsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HashMap<String, Contact> myContacts =
                    (HashMap<String, Contact>) intent.getSerializableExtra("data");
            if (null != myContacts) {
                myContactsResult(myContacts);
            }
        }
    };

    /**
     * Subclass hooks, called by the receivers above only while the activity is resumed.
     */
    public abstract void userAdded(User u);

    public abstract void userUpdated(User u);

    public abstract void myUsersResult(ArrayList<User> users);

    public abstract void myContactsResult(HashMap<String, Contact> contacts);

    /**
     * Returns false at the first permission that is not granted, and true when all are granted,
     * including for an empty array. It only checks and never asks the user.
     */
    protected boolean permissionsAvailable(String permissions[]) {
        for (String permission : permissions) {
            int result = ActivityCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}

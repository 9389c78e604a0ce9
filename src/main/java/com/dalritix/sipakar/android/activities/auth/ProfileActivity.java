/*
 * Shows the logged-in user's name, phone, username and photo, offers logout behind a confirmation
 * dialog and a link to profile editing, and registers push-notification ids with the server.
 * onCreate binds views with ButterKnife before initUi, which reads the stored user through Helper.
 * If no user is stored, initUi hands off to SplashActivity and finishes. Otherwise it starts
 * OneSignal, then sends the OneSignal subscription id and the Firebase token through two
 * presenters that report back to this activity. Every presenter callback here has an empty body,
 * so request results are dropped.
 */
package com.dalritix.sipakar.android.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ExtendActivity;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ProfileActivity extends ExtendActivity  implements OnesignalTokenListener, FcmTokenListener
{
    /**
     * Fragment tag used when showing the logout confirmation dialog.
     */
    private String CONFIRM_TAG = "confirm";
    protected Helper helper;
    /**
     * userMe is filled in initUi from Helper and supplies the auth token sent with every
     * push-token update.
     */
    protected User user, userMe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.action_logout)
    LinearLayout action_logout;
    @BindView(R.id.action_profile)
    LinearLayout action_profile;
    @BindView(R.id.image)
    ImageView photo;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.fullname)
    TextView fullname;
    private LoadingDialog loading;
    private static String OPTIONS_MORE = "optionsmore";

    /**
     * Both presenters are created in initUi before the first update call, so the OneSignal and
     * Firebase callbacks that use them find them set.
     */
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;

    /**
     * These ExtendActivity callbacks are overridden with empty bodies; this screen does nothing
     * with user or contact results.
     */
    @Override
    public void myUsersResult(ArrayList<User> myUsers) {

    }

    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {

    }

    @Override
    public void userAdded(User valueUser) {

    }

    @Override
    public void userUpdated(User valueUser) {

    }

    /**
     * refreshItems has an empty body, so resuming does nothing beyond the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean permissionsAvailable(String[] permissions) {
        return super.permissionsAvailable(permissions);
    }

    /**
     * ButterKnife.bind must follow setContentView and precede initUi, because initUi writes into
     * the bound views. When initUi finds no user it finishes the activity and returns, and
     * setupMenuBottom still runs afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("PROFILE");
        initUi();
        super.setupMenuBottom();

    }


    /**
     * Up navigation behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // Without a stored login, go to SplashActivity and finish. The return skips everything
        // below, including push setup, which needs userMe's token.
        if(userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(ProfileActivity.this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        fullname.setText(userMe.getFullname());
        phone.setText(userMe.getPhone());
        username.setText(userMe.getUsername());

        // Logout asks for confirmation first. The second listener passed to the dialog is empty,
        // so choosing that option runs no code here.
        action_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmationDialogFragment confirmationDialogFragment =  ConfirmationDialogFragment.newInstance(
                        getString(R.string.logout_title),
                        getString(R.string.logout_message),

                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                // The order is: broadcast the LOGOUT action to local receivers,
                                // clear the stored login with helper.logout, then open the login
                                // screen.
                                LocalBroadcastManager.getInstance(ProfileActivity.this).sendBroadcast(new Intent("com.dalritix.sipakar.android.services.LOGOUT"));
                                helper.logout();
                                Intent i = new Intent(new Intent(ProfileActivity.this, UserLoginActivity.class));
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // Back from the login screen cannot return to this or any earlier
                                // screen.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                confirmationDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
            }
        });

        action_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this, UpdateProfileActivity.class));
            }
        });

        // Glide loads the photo asynchronously into the ImageView, showing the placeholder
        // drawable until the image is ready.
        Glide.with(this)
                .load(userMe.getPhoto())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.yoohoo_placeholder))
                .into(photo);


/**
 * ONESIGNAL
 */
        // ONE SIGNAL INIT PUSH NOTIF
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {


                    // On opening a notification, reads the "type" key from its additional data. A
                    // missing key or a non-string value throws JSONException, which is printed and
                    // swallowed. The PAKET case only breaks and other types match no case, so no
                    // type leads to any action here.
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result)
                    {
                        if(userMe != null) {
                            // get data
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);
                            if (data_o != null) {
                                try {
                                    String type = data_o.getString("type");
                                    Timber.e("OS TYPE " + type);

                                    switch (type) {
                                        case "PAKET":
                                            break;

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                })
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {

                    // Received notifications get no handling beyond OneSignal's own in-focus
                    // display, which is set above.
                    @Override
                    public void notificationReceived(OSNotification result) {

                    }
                })
                .init();

        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);


        // Reads the OneSignal user id directly and sends it with the logged-in user's token. The
        // idsAvailable handler below sends the id again, so the server can receive it twice per
        // start.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);



        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                // The callback uses ProfileActivity.this because plain this here would be the
                // anonymous handler, not a Context.
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProfileActivity.this), userMe.getToken(), userId);
                if (registrationId != null) Log.d("debug", "registrationId:" + registrationId);

            }
        });



        // Notification Fcm
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this,  new OnSuccessListener<InstanceIdResult>() {
                        // Reads the Firebase token from the completed instance-id task and sends
                        // it with the user's auth token. Registering with this activity as the
                        // lifecycle owner means the listener is removed when the activity stops.
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult)
                        {
                            String fcm_token = instanceIdResult.getToken();
                            Log.i("FCM Token", fcm_token);
                            fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProfileActivity.this), userMe.getToken(), fcm_token);

                        }
                    });

        // This sends the FCM token, so the FCM token can reach the server twice:
        // once here and once from the listener above.
        updateFcmToken();

        loading = new LoadingDialog(this);
    }





    /**
     * Reads the Firebase token synchronously through getToken, which returns null if no token is
     * available yet, and sends that value as is. It is only called from initUi after userMe has
     * been checked, so userMe is not null here.
     */
    private void updateFcmToken() {
           String fcm_id = FirebaseInstanceId.getInstance().getToken();
           fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    void refreshItems() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * The result and loading callbacks for both token presenters are empty, so success, failure
     * and loading state are all ignored and token updates give no visible feedback.
     */
    @Override
    public void onOnesignalTokenSucceed(DtoUser body) {

    }

    @Override
    public void onOnesignalTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onOnesignalTokenLoading(Boolean isLoading) {

    }

    @Override
    public void onFcmTokenSucceed(DtoUser body) {

    }

    @Override
    public void onFcmTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onFcmTokenLoading(Boolean isLoading) {

    }
}

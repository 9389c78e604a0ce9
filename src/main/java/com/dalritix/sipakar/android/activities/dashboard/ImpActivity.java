/*
 * Shows the signed-in user's dashboard: a header with the user's name, position and photo, a
 * filterable list of dashboard entries, and logout and profile actions. onCreate binds the views
 * and calls initUi. initUi sends the user to the splash screen when no user is stored, registers
 * push tokens with OneSignal and Firebase through two presenters, and builds the list adapter.
 * When online, it also loads the satker and PPK reference lists into spinners, and each spinner
 * change writes one of the shared filter fields and calls refreshItems. refreshItems asks
 * DashboardPresenter for data, and the onDashboard callbacks either refill the adapter or show an
 * error dialog.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ExtendActivity;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.auth.FcmTokenListener;
import com.dalritix.sipakar.android.activities.auth.FcmTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenListener;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.ProfileActivity;
import com.dalritix.sipakar.android.activities.auth.UserLoginActivity;
import com.dalritix.sipakar.android.activities.project.DashboardAdapter;
import com.dalritix.sipakar.android.activities.project.PpkListener;
import com.dalritix.sipakar.android.activities.project.PpkPresenter;
import com.dalritix.sipakar.android.activities.project.SatkerListener;
import com.dalritix.sipakar.android.activities.project.SatkerPresenter;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoDashboard;
import com.dalritix.sipakar.android.network.dto.DtoDashboardData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePpk;
import com.dalritix.sipakar.android.network.dto.DtoReferencePpkData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceSatker;
import com.dalritix.sipakar.android.network.dto.DtoReferenceSatkerData;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Static;
import com.dalritix.sipakar.android.utils.Toaster;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ImpActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, DashboardListener {

    /**
     * Fragment tag shared by every confirmation and message dialog this screen shows.
     */
    private String CONFIRM_TAG = "confirm";
    private static String OPTIONS_MORE = "optionsmore";
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.action_logout)
    LinearLayout action_logout;
    @BindView(R.id.action_profile)
    LinearLayout action_update;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.fullname)
    TextView fullname;
    @BindView(R.id.jabatan)
    TextView jabatan;
    @BindView(R.id.holder_filter)
    LinearLayout holder_filter;

    @BindView(R.id.spinner_status)
    Spinner spinner_status;
    @BindView(R.id.spinner_ppk)
    MaterialSpinner sp_ppk;
    @BindView(R.id.spinner_satker)
    MaterialSpinner sp_satker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    /**
     * Created only in the online branch of initUi. The satker spinner's listener calls it to
     * reload the PPK list for the chosen satker.
     */
    private PpkPresenter ppkPresenter;
    private SatkerPresenter satkerPresenter;
    /**
     * Filter values sent with every dashboard request. An empty string comes from the "-PILIH-"
     * placeholder rows, so it stands for no satker or PPK chosen.
     */
    String filter_satker = "";
    String filter_ppk = "";

    /**
     * Set in initUi from Helper. Its token is passed to every presenter call, so the code below
     * assumes it is non-null once initUi gets past the splash redirect.
     */
    protected User userMe;
    protected User user;

    private LoadingDialog loading;
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    private DashboardPresenter dashboardPresenter;


    //for filter
    String filter_type = "";
    /**
     * Parallel lists backing the status spinner. Index 0 is the "-- Pilih Tipe --" placeholder
     * with id "", and each later index pairs a display text with the id sent as filter_type.
     */
    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads the dashboard with the current filters on every return to the foreground. On an
     * online start this follows the request already made in initUi, so the list is requested
     * twice.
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

    protected Helper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));
        initUi();
        super.setupMenuBottom();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // Every presenter call below needs userMe's token, so without a stored user the splash
        // screen takes over and this activity finishes before any setup.
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // Users with PENYEDIA access never see the filter bar. The online branch below hides it
        // again for them, together with PPK, TIM and BANK users.
        if (userMe.getAccess().equals("PENYEDIA")) {
            holder_filter.setVisibility(View.GONE);
        }

        fullname.setText(this.userMe.getFullname());
        jabatan.setText(this.userMe.getJabatan_name());
        // The placeholder drawable is shown while Glide loads the user's photo, and it stays if
        // the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.yoohoo_placeholder);
        Glide.with(this)
                .load(this.userMe.getPhoto())
                .apply(options)
                .into(photo);
        // Logout goes through a confirmation dialog. Only the Yes handler acts; the No handler
        // does nothing, so the dialog just closes.
        action_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(getString(R.string.logout_title),
                        getString(R.string.logout_message),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // Yes button clicked
                                LocalBroadcastManager.getInstance(ImpActivity.this).sendBroadcast(new Intent("com.dalritix.sipakar.android.services.LOGOUT"));

                                helper.logout();
                                Intent intent = new Intent(new Intent(ImpActivity.this, UserLoginActivity.class));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }, new View.OnClickListener() {//No button clicked
                    @Override
                    public void onClick(View view) {
                    }
                });
                confirmationDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
            }
        });

        this.action_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ImpActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });


        // Configures OneSignal to show a system notification even while the app is in the
        // foreground, and to unsubscribe when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        // Taps on a notification are ignored when no user is loaded.
                        if (userMe == null) {
                            return;
                        }
                        OSNotificationPayload payload = result.notification.payload;
                        JSONObject data_o = payload.additionalData;
                        Timber.e("DATA OS " + data_o);
                        if (data_o != null) {
                            try {
                                // getString throws JSONException when the payload has no "type"
                                // key. That is caught below and only printed, so a malformed
                                // payload never reaches the switch.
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
                })
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {

                    @Override
                    public void notificationReceived(OSNotification result) {
                    }
                })
                .init();

        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);

        // The subscription user id read here can be null before OneSignal finishes registering.
        // The idsAvailable callback below sends the id again once OneSignal reports it.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();


        Timber.e("ONESIGNAL USER ID " + userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);


        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                // Runs whenever OneSignal reports its ids and pushes the id to the server through
                // the same presenter. Results land in the onOnesignalToken callbacks.
                osTokenPresenter.update(ConnectivityUtil.isOnline(ImpActivity.this), userMe.getToken(), userId);

                if (registrationId != null) {
                    Log.d("debug", "registrationId:" + registrationId);
                }
            }
        });


        // Requests the FCM token asynchronously. Binding the listener to this activity removes it
        // when the activity stops, so a late result is dropped rather than delivered to a stopped
        // screen.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", token);

                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ImpActivity.this), userMe.getToken(), token);
                    }
                });


        // Also sends the token synchronously right away, in addition to the asynchronous result
        // above.
        updateFcmToken();


        // The empty view, image and text are handed to MyRecyclerView so it has something to show
        // when the adapter holds no items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);


        fastAdapter = new FastItemAdapter<>();
        // Tapping an entry opens Imp2Activity with that entry's DtoDashboardData under EXTRA_DATA.
        // Returning true marks the click as consumed.
        fastAdapter.withOnClickListener(new OnClickListener<DashboardAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<DashboardAdapter.SimpleItem> adapter, DashboardAdapter.SimpleItem item, int position) {
                Intent intent = new Intent(ImpActivity.this, Imp2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Imp2Activity.EXTRA_DATA, item.getData());
                startActivity(intent);
                return true;
            }
        });
        // The match is a case-insensitive substring test on the item name; for example, constraint
        // "JALAN" matches "Perbaikan jalan desa". It only takes effect when the adapter's filter
        // is run with a constraint.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<DashboardAdapter.SimpleItem>() {
            @Override
            public boolean filter(DashboardAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getItem_name().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        // This modal dialog covers only the satker and PPK reference loads. Dashboard loading
        // drives the swipe indicator instead.
        loading = new LoadingDialog(this);
        dashboardPresenter = new DashboardPresenter(this);

        // Pull-to-refresh reissues the dashboard request with whatever filter values are currently
        // stored.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });


        // Offline, the reference lists are never requested, so the spinners get no adapters and
        // the filter bar is hidden.
        if (isOnline()) {

            refreshItems();

            ppkPresenter = new PpkPresenter(new PpkListener() {
                @Override
                public void onPpkSucceed(DtoReferencePpk body) {
                    if (body.isError()) {
                        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                    } else {
                        // A placeholder row with an empty id is put at index 0, so choosing it
                        // clears filter_ppk. Any later position N maps to body.getData().get(N -
                        // 1).
                        final ArrayList<DtoReferencePpkData> list_ppk = new ArrayList<>();
                        DtoReferencePpkData new_entry = new DtoReferencePpkData();
                        new_entry.setCode("");
                        new_entry.setName("-PILIH-");
                        new_entry.setId("");
                        list_ppk.add(new_entry);
                        list_ppk.addAll(body.getData());
                        ArrayAdapter<DtoReferencePpkData> myAdapter = new ArrayAdapter<>(ImpActivity.this, R.layout.item_country_spinner, list_ppk);
                        sp_ppk.setAdapter(myAdapter);
                        // The listener captures this call's list, so it is replaced along with the
                        // adapter each time a new PPK list arrives.
                        sp_ppk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                filter_ppk = list_ppk.get(position).getId();
                                refreshItems();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }

                }

                @Override
                public void onPpkFailure(String errMsg, int responseCode) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                }

                @Override
                public void onPpkLoading(Boolean isLoading) {
                    // Both reference loads share one LoadingDialog, so whichever finishes reports
                    // false and hides it.
                    loading.setLoading(isLoading);
                }
            });


            satkerPresenter = new SatkerPresenter(new SatkerListener() {
                @Override
                public void onSatkerSucceed(DtoReferenceSatker body) {
                    if (body.isError()) {
                        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                    } else {
                        // Same layout as the PPK list: an empty-id "-PILIH-" row at index 0,
                        // followed by the server's satker entries.
                        final ArrayList<DtoReferenceSatkerData> list_satker = new ArrayList<>();
                        DtoReferenceSatkerData new_entry = new DtoReferenceSatkerData();
                        new_entry.setCode("");
                        new_entry.setName("-PILIH-");
                        new_entry.setId("");
                        list_satker.add(new_entry);
                        list_satker.addAll(body.getData());
                        ArrayAdapter<DtoReferenceSatkerData> myAdapter = new ArrayAdapter<>(ImpActivity.this, R.layout.item_country_spinner, list_satker);
                        sp_satker.setAdapter(myAdapter);
                        sp_satker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // A satker change first reloads the PPK list for that satker,
                                // which replaces the PPK spinner's adapter in onPpkSucceed, then
                                // refreshes the dashboard. Choosing the placeholder passes an
                                // empty satker id to the PPK request.
                                filter_satker = list_satker.get(position).getId();
                                ppkPresenter.task_list(ConnectivityUtil.isOnline(ImpActivity.this), userMe.getToken(), filter_satker);
                                refreshItems();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    }

                }

                @Override
                public void onSatkerFailure(String errMsg, int responseCode) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                }

                @Override
                public void onSatkerLoading(Boolean isLoading) {
                    loading.setLoading(isLoading);
                }
            });


            // Only the satker list is requested here. The PPK list is first requested from the
            // satker spinner's listener once a satker selection is reported.
            satkerPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());


            // Users with PPK, TIM, BANK or PENYEDIA access get no filter bar; any other access
            // value shows it.
            if (userMe.getAccess().equals("PPK") || userMe.getAccess().equals("TIM") || userMe.getAccess().equals("BANK") || userMe.getAccess().equals("PENYEDIA")) {
                holder_filter.setVisibility(View.GONE);
            } else {
                holder_filter.setVisibility(View.VISIBLE);
            }


            // Static supplies the status ids and texts under the keys "ids" and "texts". Both are
            // appended after the placeholder, so the indices of the two lists line up as long as
            // the supplied lists have the same length.
            final HashMap<String, ArrayList<String>> hs_status = Static.getListProjectStatus();

            // Cleared before filling so the placeholder always sits at index 0 and entries are
            // never duplicated.
            list_status_text.clear();
            list_status_id.clear();

            list_status_text.add("-- Pilih Tipe --");
            list_status_id.add("");
            list_status_id.addAll(hs_status.get("ids"));
            list_status_text.addAll(hs_status.get("texts"));


            ArrayAdapter<String> adapter_status = new ArrayAdapter<String>(ImpActivity.this, android.R.layout.simple_spinner_item, list_status_text);
            adapter_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_status.setAdapter(adapter_status);

            spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position >= 0) {
                        // Uses the spinner position directly as an index into list_status_id. For
                        // example, position 0 gives "" (no type filter), and position 2 gives the
                        // second supplied id.
                        filter_type = list_status_id.get(position);
                        refreshItems();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            // The dashboard presenter still exists in offline mode, so onResume's refresh still
            // runs, with isOnline false passed through.
            Toaster.show(this, "OFFLINE MODE");
            holder_filter.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the token synchronously. This call can return null when no token has been generated
     * yet, in which case the getInstanceId listener in initUi supplies it later.
     */
    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Filled only by onDashboardSucceed. Its click listener and filter predicate are set once in
     * initUi.
     */
    private FastItemAdapter fastAdapter;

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

    /**
     * Sends the three filter fields together with the search, sort, direction and page values to
     * DashboardPresenter. The outcome arrives through onDashboardSucceed or onDashboardFailure,
     * and progress through onDashboardLoading.
     */
    void refreshItems() {
        dashboardPresenter.dashboard(ConnectivityUtil.isOnline(this), userMe.getToken(), filter_satker, filter_ppk, filter_type, query_search, filter_sort, filter_dir, page);
    }

    @Override
    public void onDashboardSucceed(DtoDashboard body) {
        // The list is cleared before the error check, so an error response leaves it empty and the
        // empty view set up in initUi can show.
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<DashboardAdapter.SimpleItem> items = new ArrayList<>();
            // Each DtoDashboardData is wrapped in its own SimpleItem. All items are added in one
            // call, so the list updates once per response.
            for (DtoDashboardData entry : body.getData()) {
                DashboardAdapter.SimpleItem item = new DashboardAdapter.SimpleItem().withContext(this).withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }
    }

    @Override
    public void onDashboardFailure(String errMsg, int responseCode) {
        // Unlike an error body in onDashboardSucceed, a failed request leaves the previously shown
        // items in place, because the adapter is not cleared here.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onDashboardLoading(Boolean isLoading) {
        // Drives the swipe indicator for every dashboard load, so loads from onResume and from the
        // spinners show it as well as pull-to-refresh.
        swipeRecyclerView.setRefreshing(isLoading);
    }

}

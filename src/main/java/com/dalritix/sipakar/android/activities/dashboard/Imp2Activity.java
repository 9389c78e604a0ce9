/*
 * Shows a filtered dashboard list for one parent item that arrives through the launch intent, and
 * reloads that list from the server whenever a filter changes. onCreate reads the DtoDashboardData
 * extra and closes the screen if it is absent. initUi sends the user back to SplashActivity if no
 * one is logged in; otherwise it registers push tokens, builds the list and wires the satker, PPK
 * and type spinners. Every reload goes through refreshItems, which sends the current filter
 * strings and the parent item id to DashboardPresenter. The results come back through the
 * DashboardListener callbacks, and onDashboardSucceed replaces the list contents.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ExtendActivity;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.auth.FcmTokenListener;
import com.dalritix.sipakar.android.activities.auth.FcmTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenListener;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenPresenter;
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
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Static;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Presenters report back to this activity through the listener interfaces it implements. The user
 * and contact callbacks below do nothing on this screen.
 */
public class Imp2Activity extends ExtendActivity implements
        OnesignalTokenListener,
        FcmTokenListener,
        DashboardListener
{
    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent key for the serializable DtoDashboardData that callers must supply; without it
     * onCreate finishes the activity.
     */
    public static  String EXTRA_DATA = "extra_data";

    private SatkerPresenter satkerPresenter;
    private PpkPresenter ppkPresenter;

    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    @BindView(R.id.spinner_satker)
    MaterialSpinner sp_satker;
    @BindView(R.id.holder_filter)
    LinearLayout holder_filter;
    @BindView(R.id.spinner_status)
    Spinner spinner_status;
    @BindView(R.id.spinner_ppk)
    MaterialSpinner sp_ppk;

    protected Helper helper;
    protected User user;
    protected User userMe;


    private FastItemAdapter fastAdapter;
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    private DashboardPresenter dashboardPresenter;
    private LoadingDialog loading;

    /**
     * Fragment tag shared by every message dialog this screen shows.
     */
    private String CONFIRM_TAG = "confirm";

    /**
     * Filter values sent by refreshItems; an empty string means no filter. Each spinner listener
     * overwrites one of them and then reloads.
     */
    String filter_satker = "";
    String filter_ppk = "";
    String filter_tipe = "";

    /**
     * Parallel to list_status_id: the spinner position indexes both lists, so text i maps to id i.
     */
    List<String> list_status_text = new ArrayList<>();

    final List<String> list_status_id = new ArrayList<>();

    /**
     * Parent item from the intent. Its item_id scopes every dashboard request, and its item_name
     * becomes the title.
     */
    private DtoDashboardData projectData;


    @Override
    public void myUsersResult(ArrayList<User> users) {

    }

    @Override
    public void myContactsResult(HashMap<String, Contact> contacts) {

    }

    @Override
    public void userAdded(User user) {

    }

    @Override
    public void userUpdated(User user) {

    }

    /**
     * Reloads each time the screen returns to the foreground. On first start this repeats the load
     * already issued at the end of initUi.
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
    protected boolean permissionsAvailable(String[] neededPermissions) {
        return super.permissionsAvailable(neededPermissions);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_2);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();

        // The request cannot be built without the parent item, so the activity finishes and
        // returns before initUi reads projectData.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoDashboardData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA "+new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }


        setTitle(projectData.getItem_name());

        initUi();


        // Runs after initUi, so it also runs on the path where initUi has already called finish
        // for a missing user.
        super.setupMenuBottom();

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Order matters here. userMe is needed by the token updates and by refreshItems, so the login
     * check comes first. dashboardPresenter must exist before the refreshItems call near the end,
     * and loading must exist before the satker and PPK presenters report loading.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);

        userMe = helper.getLoggedInUser();
        if (userMe == null) {
            Timber.e("LOGIN "+helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // OneSignal shows notifications as system notifications even while the app is in front,
        // and unsubscribes when notifications are disabled. The open handler reads "type" from the
        // payload's additionalData. getString throws JSONException when that key is missing, and
        // the catch only prints it.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {

                        if (userMe!=null) {
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS "+data_o);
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
                    @Override
                    public void notificationReceived(OSNotification notification) {
                        // Called when a notification is received

                    }

                })
                .init();

        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);

        // The current OneSignal user id is sent at once. The idsAvailable callback below sends it
        // again when OneSignal reports ids, so the server gets an id whether it is known now or
        // later.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();

        String userID = status.getSubscriptionStatus().getUserId();

        Timber.e("ONESIGNAL USER ID "+userID);

        osTokenPresenter.update(ConnectivityUtil.isOnline(this),userMe.getToken(), userID);


        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {


            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(Imp2Activity.this),userMe.getToken(),userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);

            }


        });

        // The instance id task is asynchronous. Its token is sent when the task succeeds, which
        // adds to the immediate send in updateFcmToken. Binding the listener to this activity ties
        // its lifetime to the activity's.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String mToken = instanceIdResult.getToken();
                        Log.i("FCM Token", mToken);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(Imp2Activity.this),userMe.getToken(), mToken);
                    }
                });

        updateFcmToken();

        // MyRecyclerView shows the empty view, image and text whenever the adapter holds no items,
        // for example after an error response clears the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView(findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);

        TextView emptyTextView = findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter<>();
        // Returning true marks the click as handled; no other action is taken.
        fastAdapter.withOnClickListener(new OnClickListener<DashboardAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<DashboardAdapter.SimpleItem> adapter, DashboardAdapter.SimpleItem item, int position) {

                return true;
            }
        });

        // Case-insensitive substring match on the item name. For example, the constraint "JAL"
        // matches the name "jalan raya" because both sides are lower-cased.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<DashboardAdapter.SimpleItem>() {
            @Override
            public boolean filter(DashboardAdapter.SimpleItem item, CharSequence constraint) {

                return item.getData().getItem_name().toLowerCase().contains(constraint.toString().toLowerCase());

            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);

        dashboardPresenter = new DashboardPresenter(this);

        refreshItems();

        // Pull-to-refresh runs the same reload. The spinning indicator is driven by
        // onDashboardLoading, not by this listener.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // The PPK list comes back here. An error body or a failure shows a dialog; a success
        // rebuilds the PPK spinner. The loading state shares the same LoadingDialog as the satker
        // presenter.
        ppkPresenter = new PpkPresenter(new PpkListener() {
            @Override
            public void onPpkSucceed(DtoReferencePpk body) {
                if(body.isError()) {
                    final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {

                    ArrayList<DtoReferencePpkData> list_ppk = new ArrayList<>();

                    // Placeholder at position 0 with an empty id. Selecting it resets filter_ppk
                    // to "" so the PPK filter is cleared.
                    DtoReferencePpkData new_entry = new DtoReferencePpkData();

                    new_entry.setCode("");
                    new_entry.setName("-PILIH-");
                    new_entry.setId("");

                    list_ppk.add(new_entry);
                    list_ppk.addAll(body.getData());

                    ArrayAdapter<DtoReferencePpkData> myAdapter = new ArrayAdapter<>(Imp2Activity.this,R.layout.item_country_spinner, list_ppk);

                    sp_ppk.setAdapter(myAdapter);

                    sp_ppk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                            // pos indexes list_ppk directly, because the adapter was built from
                            // that same list with the placeholder first.
                            DtoReferencePpkData data = list_ppk.get(pos);

                            filter_ppk = data.getId();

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
                final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
            }

            @Override
            public void onPpkLoading(Boolean isLoading) {

                loading.setLoading(isLoading);
            }
        });

        // Same pattern as the PPK presenter. In addition, choosing a satker asks for the PPK
        // options of that satker, so the PPK spinner is filled by way of this listener.
        satkerPresenter = new SatkerPresenter(new SatkerListener() {
            @Override
            public void onSatkerSucceed(DtoReferenceSatker body) {
                if(body.isError()) {
                    final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {

                    ArrayList<DtoReferenceSatkerData> list_satker = new ArrayList<>();

                    DtoReferenceSatkerData new_entry = new DtoReferenceSatkerData();

                    new_entry.setCode("");
                    new_entry.setName("-PILIH-");
                    new_entry.setId("");

                    list_satker.add(new_entry);
                    list_satker.addAll(body.getData());

                    ArrayAdapter<DtoReferenceSatkerData> myAdapter = new ArrayAdapter<>(Imp2Activity.this,R.layout.item_country_spinner, list_satker);

                    sp_satker.setAdapter(myAdapter);

                    sp_satker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                            DtoReferenceSatkerData data = list_satker.get(pos);

                            filter_satker = data.getId();

                            // Requests PPK options limited to the chosen satker. Choosing the
                            // placeholder sends an empty satker id.
                            ppkPresenter.task_list(ConnectivityUtil.isOnline(Imp2Activity.this),userMe.getToken(),filter_satker);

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
                final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
            }

            @Override
            public void onSatkerLoading(Boolean isLoading) {

                loading.setLoading(isLoading);
            }
        });

        // Initial satker request; everything else in the satker and PPK chain follows from its
        // response.
        satkerPresenter.task_list(ConnectivityUtil.isOnline(this),userMe.getToken());


        // The filter row is hidden for the PPK, TIM and BANK access levels and shown for every
        // other value.
        if (!userMe.getAccess().equals("PPK") && !userMe.getAccess().equals("TIM") && !userMe.getAccess().equals("BANK")) {
            holder_filter.setVisibility(View.VISIBLE);
        }
        else {
            holder_filter.setVisibility(View.GONE);
        }

        // The map's "ids" and "texts" lists are appended after the placeholder. The two lists stay
        // aligned only while they have equal length and matching order.
        HashMap<String,ArrayList<String>> hs_status = Static.getListProjectStatus();

        list_status_text.clear();
        list_status_id.clear();

        list_status_text.add("-- Pilih Tipe --");
        list_status_id.add("");
        list_status_id.addAll(hs_status.get("ids"));
        list_status_text.addAll(hs_status.get("texts"));

        ArrayAdapter<String> adapter_status = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_status_text);
        adapter_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_status.setAdapter(adapter_status);

        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips negative positions so list_status_id.get is never called with an index
                // below zero.
                if (position >= 0) {

                    filter_tipe = list_status_id.get(position);

                    refreshItems();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Sends the FCM token that is available right now. The instance id success listener in initUi
     * sends it again once that task completes.
     */
    private void updateFcmToken() {

        String fcm_id = FirebaseInstanceId.getInstance().getToken();

        fcmTokenPresenter.update(ConnectivityUtil.isOnline(Imp2Activity.this),userMe.getToken(), fcm_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Single entry point for reloading. It sends the three filters, the parent item id and the
     * search, sort, direction and page values to DashboardPresenter. The result arrives in
     * onDashboardSucceed, onDashboardFailure or onDashboardLoading.
     */
    void refreshItems() {

        dashboardPresenter.dashboard_2(ConnectivityUtil.isOnline(this),userMe.getToken(),filter_satker,filter_ppk,filter_tipe,projectData.getItem_id(),query_search,filter_sort,filter_dir,page);

    }


    /**
     * The adapter is cleared before the error check, so an error body leaves the list empty and
     * shows the empty view. On success, each entry is wrapped in a SimpleItem that carries this
     * context, and the items are added in one batch.
     */
    @Override
    public void onDashboardSucceed(DtoDashboard body) {

        fastAdapter.clear();

        if(body.isError()) {
            final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<DashboardAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoDashboardData entry : body.getData()) {
                DashboardAdapter.SimpleItem item = new DashboardAdapter.SimpleItem().withContext(this).withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }
    }

    /**
     * Only a dialog is shown; the list keeps whatever it held before.
     */
    @Override
    public void onDashboardFailure(String errMsg, int responseCode) {
        final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * Ties the pull-to-refresh indicator to the dashboard request, including loads started by
     * spinner changes.
     */
    @Override
    public void onDashboardLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * Responses to the token updates are ignored, whether they succeed or fail.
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

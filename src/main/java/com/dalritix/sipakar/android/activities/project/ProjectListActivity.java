/*
 * Shows the logged-in user's projects, fetched page by page through ProjectListPresenter when
 * online or read from projectDAO when offline, and lets the user filter by satker, PPK, type,
 * category and favourite, search, sort, open, edit or delete them. Each row's download button
 * replaces the stored copy of one project with fresh pekerja, STA, realisasi, presensi, presensi
 * file, fisik and keuangan rows. Each row's upload button first sends pending media files one at a
 * time, in the order anggaran, fisik, presensi, presensi file, and then posts every record that
 * the loadSyncByProjectId queries return. The counters downloaded, executed, uploaded,
 * total_download and total_process, together with progress_download, are shared by these chains
 * and by updateProgress, which closes the dialog and reloads the list once a count reaches its
 * total. On start it also registers OneSignal and Firebase push tokens for the user.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.tangwy.yasync.AsyncAction;
import com.tangwy.yasync.AsyncResult;
import com.tangwy.yasync.YAsync;
import com.tangwy.yasync.YAsyncTask;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ExtendActivity;
import com.dalritix.sipakar.android.activities.MainActivity;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.auth.FcmTokenListener;
import com.dalritix.sipakar.android.activities.auth.FcmTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenListener;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenPresenter;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoPost;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectList;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensi;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectSta;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerja;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePpk;
import com.dalritix.sipakar.android.network.dto.DtoReferencePpkData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategoryData;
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

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the presenter listener interfaces so that the presenters built in initUi and
 * loadFilter can report back to it. The ProjectListListener callbacks near the end fill the list,
 * run the swipe spinner and show errors in message dialogs.
 */
public class ProjectListActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener,
        ProjectListListener {

    private static String OPTIONS_MORE = "optionsmore";

    /**
     * Holds the favourite toggle. onOptionsItemSelected reads this value, flips it, and sets
     * filter_favourite to "1" or "0" to match before reloading.
     */
    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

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
     * The list reloads on every resume, so projects added or edited in ProjectListPostActivity
     * show up on return. On first start this comes right after the refreshItems call at the end of
     * initUi, so the list is requested twice.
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
     * Order matters here. ButterKnife.bind must run before initUi touches the bound views. The
     * sort lists are filled before the sort dialog in onOptionsItemSelected maps spinner positions
     * back through them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // list_sort_text and list_sort_value are parallel arrays. Index 0 pairs "Date Added" with
        // "date_added" and index 1 pairs "Date Modified" with "date_modified", and the sort dialog
        // depends on that pairing by position.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));
        setTitle("PAKET");
        initUi();
        super.setupMenuBottom();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    /**
     * Holds the ProjectListAdapter.SimpleItem rows of the main list. refreshItems (offline) and
     * onProjectListSucceed clear it and refill it. onQueryTextChange only narrows it in place,
     * using the name predicate set in initUi.
     */
    private FastItemAdapter fastAdapter;
    private SatkerPresenter satkerPresenter;
    private PpkPresenter ppkPresenter;
    /**
     * Shared by the loading callbacks of the PPK and satker presenters, so the same dialog shows
     * while either reference list is being fetched.
     */
    private LoadingDialog loading;
    /**
     * Created in initUi. refreshItems uses it for online loads and the delete menu action uses it
     * for deletions. Both results come back through the ProjectListListener methods at the end of
     * the class.
     */
    private ProjectListPresenter project_listPresenter;

    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    /**
     * Supplies the logged-in user in initUi. When it returns none, the activity sends the app to
     * SplashActivity and finishes.
     */
    protected Helper helper;

    /**
     * Makes the switch and the panels match isOnline(). Offline hides both the filter bar and the
     * add button. Online shows the filter bar, and shows the add button to every access level
     * except PENYEDIA. When online, loadFilter may hide the filter bar again afterwards for PPK,
     * TIM, BANK and PENYEDIA users.
     */
    public void checkOffline() {
        if (!isOnline()) {
            offline.setChecked(true);
            holder_filter.setVisibility(View.GONE);
            action_add.setVisibility(View.GONE);
        } else {
            offline.setChecked(false);
            holder_filter.setVisibility(View.VISIBLE);
            // The null test keeps this line from throwing when no user is loaded. In that case the
            // add button is shown.
            action_add.setVisibility(userMe != null && userMe.getAccess().equals("PENYEDIA") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected User user;
    /**
     * The logged-in user, set in initUi. Every presenter call sends its token, and its id is the
     * key for the projectDAO rows written and read for this user.
     */
    protected User userMe;

    /**
     * The same fragment tag is used for the download, upload and delete confirmations, not only
     * for deletions.
     */
    private String DELETE_TAG = "delete";
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};
    private FcmTokenPresenter fcmTokenPresenter;
    private OnesignalTokenPresenter osTokenPresenter;
    /**
     * Fragment tag for every INFO message dialog that reports a server error or a failure in this
     * activity.
     */
    private String CONFIRM_TAG = "confirm";
    /**
     * An empty string means no filter. Each filter spinner starts with a placeholder entry whose
     * id is empty, so picking it clears that filter. refreshItems passes all three filters to
     * project_list.
     */
    String filter_satker = "";
    String filter_ppk = "";
    String filter_type = "";

    @BindView(R.id.holder_filter)
    LinearLayout holder_filter;

    @BindView(R.id.offline)
    Switch offline;

    /**
     * Wires the screen after binding: the offline switch, the login check, push-token
     * registration, the list adapter with its click, filter and button hooks, the floating
     * buttons, the filter spinners when online, and a first load. It finishes and returns early
     * when no user is logged in. Everything after that return can therefore rely on userMe being
     * non-null.
     */
    private void initUi() {

        // Turning the switch stores the mode, re-applies visibility, reloads from the server or
        // from projectDAO, and broadcasts the OFFLINE intent to any receivers. Filters are
        // reloaded only when the switch is turned off, which matches initUi loading them only when
        // online.
        offline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setOffline(b);
                checkOffline();
                refreshItems();
                Intent intent = new Intent("com.dalritix.sipakar.android.OFFLINE");
                sendBroadcast(intent);
                if (!b) {
                    loadFilter();
                }
            }
        });

        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();

        // This check runs before the null check. PENYEDIA users lose the add button and the filter
        // bar here. checkOffline below shows the filter bar again when online, until loadFilter
        // hides it again for PENYEDIA.
        if (userMe != null && userMe.getAccess().equals("PENYEDIA")) {
            action_add.setVisibility(View.GONE);
            holder_filter.setVisibility(View.GONE);
        }

        // Without a logged-in user there is no token for any request. The activity jumps to
        // SplashActivity and finishes, while onCreate still calls setupMenuBottom after this
        // method returns.
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        checkOffline();

        // With this setup, notifications that arrive while the app is in front are shown as system
        // notifications, and OneSignal unsubscribes the device when the user turns notifications
        // off. The opened handler reads the "type" key from additionalData. getString throws
        // JSONException when that key is missing, and the catch below only prints it.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        if (userMe != null) {
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);
                            if (data_o != null) {
                                String type = null;
                                try {
                                    type = data_o.getString("type");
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
                }).setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
            @Override
            public void notificationReceived(OSNotification result) {

            }
        }).init();

        // Both presenters report back through this activity's OnesignalTokenListener and
        // FcmTokenListener methods. The OneSignal id is sent once now, read from the current
        // subscription state, and again from idsAvailable when OneSignal reports the ids.
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);

        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectListActivity.this), userMe.getToken(), userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });
        // The FCM token can be sent twice: once from this asynchronous getInstanceId result, and
        // once synchronously by updateFcmToken below. The listener is registered with this
        // activity, so Play services drops it when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String token = instanceIdResult.getToken();
                Log.i("FCM Token", token);
                fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectListActivity.this), userMe.getToken(), token);
            }
        });

        updateFcmToken();

        // MyRecyclerView is given the empty view, image and text, which it shows in place of the
        // list when the adapter has no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // Tapping a row opens ProjectDetailActivity with the row's DtoProjectListData as
        // EXTRA_DATA. Returning true marks the click as handled.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectListAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectListAdapter.SimpleItem> adapter, ProjectListAdapter.SimpleItem item, int position) {
                Intent intent = new Intent(ProjectListActivity.this, ProjectDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectDetailActivity.EXTRA_DATA, item.getData());
                startActivity(intent);
                return true;
            }
        });

        // fastAdapter.filter in onQueryTextChange applies this predicate. A row is kept when its
        // name contains the typed text, comparing both in lower case, so "road" keeps "Main Road".
        // It only narrows rows already loaded; a submitted query goes to the server instead.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectListAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectListAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getName().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);
        loading = new LoadingDialog(this);
        project_listPresenter = new ProjectListPresenter(this);

        // Pull-to-refresh reloads with the current filters. When online, onProjectListLoading
        // turns the spinner off. When offline, the delayed branch of refreshItems turns it off
        // itself.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Each hook binds to its own view in ProjectListAdapter.ViewHolder (more, action_download,
        // action_upload). Taps on those views are therefore handled by the hook and do not open
        // the detail screen.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookDownload);
        fastAdapter.withItemEvent(hookUpload);

        // Opens ProjectListPostActivity without EXTRA_DATA. The edit menu action, by contrast,
        // passes the row's data.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectListActivity.this, ProjectListPostActivity.class);
                startActivity(intent);
            }
        });

        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectListActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // The satker and PPK filter lists come from the server, so they are loaded only when
        // online. Turning the offline switch off loads them later.
        if(isOnline()) {
            loadFilter();
        }

        // First load with empty filters. onResume then loads the list again.
        refreshItems();
    }

    @BindView(R.id.action_add)
    FloatingActionButton action_add;

    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    @BindView(R.id.spinner_satker)
    MaterialSpinner sp_satker;

    @BindView(R.id.spinner_ppk)
    MaterialSpinner sp_ppk;

    @BindView(R.id.spinner_status)
    Spinner spinner_status;

    /**
     * Builds the satker, PPK and type spinners. Satker is fetched first. Choosing a satker stores
     * its id, refetches PPK for it and refreshes the projects. Choosing a PPK stores its id and
     * refreshes. Every list gets a leading placeholder with an empty id, so that position clears
     * its filter. The method also decides filter-bar visibility by access level.
     */
    private void loadFilter() {
        // The PPK presenter is built before satker because the satker selection listener calls
        // ppkPresenter.task_list. The field must already be set by the time a satker is chosen.
        ppkPresenter = new PpkPresenter(new PpkListener() {
            @Override
            public void onPpkSucceed(DtoReferencePpk body) {
                // An error flag in the body is shown as an INFO dialog, and the spinner keeps
                // whatever adapter it had before.
                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {
                    // The placeholder is added first, so spinner positions line up with list_ppk
                    // indexes and onItemSelected can read list_ppk.get(position) directly. Each
                    // reload builds a new list and attaches a new listener that captures that same
                    // list, so the two stay in step.
                    ArrayList<DtoReferencePpkData> list_ppk = new ArrayList<>();
                    DtoReferencePpkData new_entry = new DtoReferencePpkData();
                    new_entry.setCode("");
                    new_entry.setName("-PILIH-");
                    new_entry.setId("");
                    list_ppk.add(new_entry);
                    list_ppk.addAll(body.getData());
                    ArrayAdapter<DtoReferencePpkData> myAdapter = new ArrayAdapter<DtoReferencePpkData>(ProjectListActivity.this,
                            R.layout.item_country_spinner, list_ppk);
                    sp_ppk.setAdapter(myAdapter);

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
                // Transport failures show the error text in the same INFO dialog as
                // server-reported errors.
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
            }

            // Shares the LoadingDialog with the satker presenter.
            @Override
            public void onPpkLoading(Boolean isLoading) {
                loading.setLoading(isLoading);
            }
        });

        // Fetches the satker reference list for the first spinner. Its selection drives the PPK
        // list.
        satkerPresenter = new SatkerPresenter(new SatkerListener() {
            @Override
            public void onSatkerSucceed(DtoReferenceSatker body) {
                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {
                    // Same placeholder-first layout as the PPK list. Position 0 maps to an empty
                    // id, so choosing it removes the satker filter.
                    ArrayList<DtoReferenceSatkerData> list_satker = new ArrayList<>();
                    DtoReferenceSatkerData new_entry = new DtoReferenceSatkerData();
                    new_entry.setCode("");
                    new_entry.setName("-PILIH-");
                    new_entry.setId("");
                    list_satker.add(new_entry);
                    list_satker.addAll(body.getData());
                    ArrayAdapter<DtoReferenceSatkerData> myAdapter = new ArrayAdapter<DtoReferenceSatkerData>(ProjectListActivity.this,
                            R.layout.item_country_spinner, list_satker);
                    sp_satker.setAdapter(myAdapter);

                    sp_satker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            filter_satker = list_satker.get(position).getId();
                            // A new satker triggers a fresh PPK request for that satker.
                            // onPpkSucceed then replaces the PPK adapter and listener, while the
                            // project list reloads right away with the new satker id.
                            ppkPresenter.task_list(ConnectivityUtil.isOnline(ProjectListActivity.this), userMe.getToken(), filter_satker);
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
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                        new View.OnClickListener() {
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

        // Only satker is requested here. The PPK list is requested when a satker is selected.
        satkerPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());

        // PPK, TIM, BANK and PENYEDIA users get no filter bar. Every other access level sees it.
        if(userMe.getAccess().equals("PPK") || userMe.getAccess().equals("TIM") || userMe.getAccess().equals("BANK") || userMe.getAccess().equals("PENYEDIA")) {
            holder_filter.setVisibility(View.GONE);
        } else {
            holder_filter.setVisibility(View.VISIBLE);
        }

        // Static.getListProjectStatus returns parallel "ids" and "texts" lists. Both local lists
        // are cleared first, because loadFilter runs again each time the offline switch is turned
        // off, and then each gets a placeholder with an empty id at index 0.
        HashMap<String, ArrayList<String>> hs_status = Static.getListProjectStatus();
        list_status_text.clear();
        list_status_id.clear();
        list_status_text.add("-- Pilih Tipe --");
        list_status_id.add("");
        list_status_id.addAll(hs_status.get("ids"));
        list_status_text.addAll(hs_status.get("texts"));

        ArrayAdapter<String> adapter_status = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_status_text);
        adapter_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_status.setAdapter(adapter_status);
        // Negative positions are ignored. Position 0, the placeholder, sets filter_type to an
        // empty string and reloads without a type filter.
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    filter_type = list_status_id.get(position);
                    refreshItems();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Sends the token that getToken returns synchronously. Firebase returns null until it has
     * generated one, and the asynchronous listener in initUi sends the token later in that case.
     */
    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    /**
     * isOnline() picks the source. Online, it asks the server for one page with the current
     * filters, search text, sort, direction and page, and the answer arrives in
     * onProjectListSucceed. Offline, after 500 ms on the main thread it rebuilds the list from
     * projectDAO.loadAll for this user. It stops the swipe spinner itself there, because no
     * presenter loading callback runs on that path.
     */
    void refreshItems() {
        if (isOnline()) {
            project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), filter_satker, filter_ppk, filter_type, query_search, filter_sort, filter_dir, page);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    List<DtoProjectListData> data_offline = db.projectDAO().loadAll(userMe.getId());
                    fastAdapter.clear();
                    List<ProjectListAdapter.SimpleItem> items = new ArrayList<>();
                    for (DtoProjectListData entry : data_offline) {

                        // Every stored row is marked offline-ready, and withOffline gets
                        // !isOnline(), which is true on this branch.
                        Boolean offline_ready = true;
                        ProjectListAdapter.SimpleItem item = new ProjectListAdapter.SimpleItem().withContext(ProjectListActivity.this)
                                .withData(entry).withOffline(!isOnline()).withOfflineReady(offline_ready);
                        items.add(item);

                    }
                    fastAdapter.add(items);
                    swipeRecyclerView.setRefreshing(false);
                }
            }, 500);
        }
    }

    /**
     * Number of download steps. downloadAllData sets it to 8: the project row plus seven list
     * requests. It goes back to 0 on completion or failure. While it is above 0, updateProgress
     * measures against it; otherwise it measures against total_process.
     */
    int total_download = 0;
    /**
     * One progress dialog shared by downloads and record uploads. downloadAllData and upload_all
     * each create a new one, and updateProgress, downloadFailed and upload_presensi dismiss it.
     */
    private ProgressDialog progress_download;
    /**
     * Steps finished so far in the running download. It starts at 1 for the project row and each
     * successful list response adds one.
     */
    int downloaded = 0;
    /**
     * Parallel lists for the type spinner. Index i of list_status_text is the label for the id at
     * index i of list_status_id, and both start with the placeholder.
     */
    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();

    /**
     * Turns a step count into a percent of the active total. Once the count reaches that total, it
     * posts a 500 ms delayed step that shows a toast, dismisses the dialog, zeroes the total and
     * reloads the list. Example: with total_download 8, a value of 3 gives round(3 / 8 * 100) =
     * round(37.5) = 38, and a value of 8 schedules the completion step.
     */
    public void updateProgress(int value) {
        int progress = 0;
        if (total_download > 0) {

            Timber.e("Value " + value);
            Timber.e("TOTAL " + total_download);

            progress = Math.round(((float) value / (float) total_download) * 100);
            progress_download.setProgress(progress);
        } else {
            // With no download running, the percent comes from total_process, the record total of
            // upload_all. For 5 records, a value of 2 gives 40.
            progress = Math.round(((float) value / (float) total_process) * 100);
            progress_download.setProgress(progress);
        }

        // The two completion checks are independent. Each runs only while its own total is above
        // 0, and zeroing that total inside the posted runnable keeps later calls from repeating
        // it.
        if (total_download > 0) {
            if (value >= total_download) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Toaster.show(ProjectListActivity.this, "Data berhasil di download");
                        progress_download.dismiss();
                        total_download = 0;
                        refreshItems();
                    }
                }, 500);
            }
        }
        if (total_process > 0) {
            if (value >= total_process) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Toaster.show(ProjectListActivity.this, "Data berhasil di upload");
                        progress_download.dismiss();
                        total_process = 0;
                        refreshItems();
                    }
                }, 500);
            }
        }
    }

    /**
     * Called by the failure callback of each download request. Rows already deleted or written
     * before the failure stay as they are, and requests still in flight keep running and writing
     * their rows.
     */
    private void downloadFailed(String errMsg) {
        progress_download.dismiss();
        total_download = 0;
        Toaster.show(this, errMsg);
    }

    /**
     * Replaces the stored copy of one project. It clears the project's rows in seven DAOs, stores
     * the project row tagged with this user's id, and then starts seven list requests. Each
     * successful response counts a step and inserts the returned rows. Progress is measured
     * against total_download = 8, and the requests are started back to back, so they can finish in
     * any order.
     */
    private void downloadAllData(ProjectListAdapter.SimpleItem item) {

        total_download = 8;

        progress_download = new ProgressDialog(this);
        progress_download.setMessage("Downloading..");
        progress_download.setProgressStyle(progress_download.STYLE_HORIZONTAL);
        progress_download.setIndeterminate(false);
        progress_download.setProgress(0);
        progress_download.setMax(100);
        progress_download.show();

        // Clearing first keeps rows from an earlier copy from mixing with the new ones. It also
        // discards offline entries for this project that were never uploaded.
        db.projectDAO().deleteById(item.getData().getId());
        db.staDAO().deleteByProjectId(item.getData().getId());
        db.presensiDAO().deleteByProjectId(item.getData().getId());
        db.fisikDAO().deleteByProjectId(item.getData().getId());
        db.anggaranDAO().deleteByProjectId(item.getData().getId());
        db.realisasiDAO().deleteByProjectId(item.getData().getId());
        db.presensi_fileDAO().deleteByProjectId(item.getData().getId());

        // Tagging the row with this user's id is what lets projectDAO.loadAll(userMe.getId()) find
        // it when refreshItems runs offline.
        item.getData().setUser_id(userMe.getId());
        db.projectDAO().insert(item.getData());

        // The stored project row counts as step 1 of 8, so the bar starts at round(1 / 8 * 100) =
        // 13.
        downloaded = 1;

        updateProgress(downloaded);
        // Requests pekerja references for this project, with the last two arguments left as empty
        // strings.
        PekerjaPresenter presenterPekerja = new PekerjaPresenter(new PekerjaListener() {
            @Override
            public void onPekerjaSucceed(DtoReferencePekerja body) {

                // The counter moves before the rows are stored. Failure callbacks leave it
                // unchanged and call downloadFailed, which closes the dialog and shows the error,
                // so neither the completion toast nor the refresh runs.
                downloaded++;
                updateProgress(downloaded);

                for (DtoReferencePekerjaData entry : body.getData()) {
                    db.reference_pekerjaDAO().insert(entry);
                }
            }

            @Override
            public void onPekerjaFailure(String errMsg, int responseCode) {
                downloadFailed(errMsg);
            }

            @Override
            public void onPekerjaLoading(Boolean isLoading) {

            }
        });

        presenterPekerja.task_list(ConnectivityUtil.isOnline(this), userMe.getToken(), item.getData().getId(), "", "");

        // Requests page 1 of the STA list for this project, with the three filter strings empty.
        // Each returned row is inserted through staDAO.
        ProjectStaPresenter presenterSta = new ProjectStaPresenter(new ProjectStaListener() {
            @Override
            public void onProjectStaSucceed(DtoProjectSta body) {

                // Counts the STA step before its rows are stored, following the same order as the
                // pekerja callback.
                downloaded++;
                updateProgress(downloaded);

                for (DtoProjectStaData entry : body.getData()) {
                    db.staDAO().insert(entry);
                }
            }

            @Override
            public void onProjectStaFailure(String errMsg, int responseCode) {
                downloadFailed(errMsg);
            }

            @Override
            public void onProjectStaLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectStaDeleteSucceed(DtoProjectSta body) {

            }

            @Override
            public void onProjectStaDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectStaDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectStaAddSucceed(DtoProjectSta body) {

            }

            @Override
            public void onProjectStaAddFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectStaAddLoading(Boolean isLoading) {

            }
        });

        // Only page 1 is requested here, as in the other download requests below.
        presenterSta.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), item.getData().getId(), "", "", "", 1);

        // Realisasi rows replace those removed from realisasiDAO at the start of the download.
        ProjectRealisasiPresenter presenterRealisasi = new ProjectRealisasiPresenter(new ProjectRealisasiListener() {
            @Override
            public void onProjectRealisasiSucceed(DtoProjectRealisasi body) {

                downloaded++;
                updateProgress(downloaded);

                for (DtoProjectRealisasiData entry : body.getData()) {
                    db.realisasiDAO().insert(entry);
                }
            }

            @Override
            public void onProjectRealisasiFailure(String errMsg, int responseCode) {
                downloadFailed(errMsg);
            }

            @Override
            public void onProjectRealisasiLoading(Boolean isLoading) {

            }
        });

        // Page 1 with five empty filter strings, the same argument shape as the presensi file and
        // presensi requests.
        presenterRealisasi.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), item.getData().getId(), "", "", "", "", "", 1);

        // Presensi file rows are stored through presensi_fileDAO. These are the rows the upload
        // chain later reads back by loadSyncByProjectId.
        ProjectPresensiFilePresenter presenterPresensiFile = new ProjectPresensiFilePresenter(new ProjectPresensiFileListener() {
            @Override
            public void onProjectPresensiFileSucceed(DtoProjectPresensiFile body) {

                downloaded++;
                updateProgress(downloaded);

                for (DtoProjectPresensiFileData entry : body.getData()) {
                    db.presensi_fileDAO().insert(entry);
                }
            }

            @Override
            public void onProjectPresensiFileFailure(String errMsg, int responseCode) {
                downloadFailed(errMsg);
            }

            @Override
            public void onProjectPresensiFileLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiFileDeleteSucceed(DtoProjectPresensiFile body) {

            }

            @Override
            public void onProjectPresensiFileDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiFileDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiFileAddSucceed(DtoProjectPresensiFile body) {

            }

            @Override
            public void onProjectPresensiFileAddFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiFileAddLoading(Boolean isLoading) {

            }
        });

        // Requests page 1 of presensi files for this project.
        presenterPresensiFile.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), item.getData().getId(), "", "", "", "", "", 1);

        // Fisik rows come back with their file and photo_1 to photo_3 fields. upload_media_all
        // later checks those fields for local paths to send.
        ProjectFisikRealisasiPresenter presenterFisik = new ProjectFisikRealisasiPresenter(new ProjectFisikRealisasiListener() {
            @Override
            public void onProjectFisikRealisasiSucceed(DtoProjectFisikRealisasi body) {

                downloaded++;
                updateProgress(downloaded);

                for (DtoProjectFisikRealisasiData entry : body.getData()) {
                    db.fisikDAO().insert(entry);
                }

            }

            @Override
            public void onProjectFisikRealisasiFailure(String errMsg, int responseCode) {
                downloadFailed(errMsg);
            }

            @Override
            public void onProjectFisikRealisasiLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectFisikRealisasiDeleteSucceed(DtoProjectFisikRealisasi body) {

            }

            @Override
            public void onProjectFisikRealisasiDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectFisikRealisasiDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectFisikRealisasiAddSucceed(DtoProjectFisikRealisasi body) {

            }

            @Override
            public void onProjectFisikRealisasiAddFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectFisikRealisasiAddLoading(Boolean isLoading) {

            }
        });

        // Requests page 1 of fisik for this project, with four empty filter strings.
        presenterFisik.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), item.getData().getId(), "", "", "", "", 1);

        // Keuangan rows are written to anggaranDAO, the DAO that the anggaran upload stage reads.
        ProjectKeuanganRealisasiPresenter presenterKeuangan = new ProjectKeuanganRealisasiPresenter(new ProjectKeuanganRealisasiListener() {
            @Override
            public void onProjectKeuanganRealisasiSucceed(DtoProjectKeuanganRealisasi body) {

                downloaded++;
                updateProgress(downloaded);

                for (DtoProjectKeuanganRealisasiData entry : body.getData()) {
                    db.anggaranDAO().insert(entry);
                }
            }

            @Override
            public void onProjectKeuanganRealisasiFailure(String errMsg, int responseCode) {
                downloadFailed(errMsg);
            }

            @Override
            public void onProjectKeuanganRealisasiLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectKeuanganRealisasiDeleteSucceed(DtoProjectKeuanganRealisasi body) {

            }

            @Override
            public void onProjectKeuanganRealisasiDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectKeuanganRealisasiDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectKeuanganRealisasiAddSucceed(DtoProjectKeuanganRealisasi body) {

            }

            @Override
            public void onProjectKeuanganRealisasiAddFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectKeuanganRealisasiAddLoading(Boolean isLoading) {

            }
        });

        // Requests page 1 of keuangan for this project.
        presenterKeuangan.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), item.getData().getId(), "", "", "", "", 1);

        // The presensi callback is the only one that inserts its rows off the main thread.
        ProjectPresensiPresenter presenterPresensi = new ProjectPresensiPresenter(new ProjectPresensiListener() {
            @Override
            public void onProjectPresensiSucceed(DtoProjectPresensi body) {

                // The step is counted before the background insert starts, so the completion toast
                // can appear while presensi rows are still being written.
                downloaded++;
                updateProgress(downloaded);

                // YAsync runs the inserts in doAsync and then hands the returned text to onResult,
                // which shows how many rows were stored.
                YAsync.run(new YAsyncTask<>()
                        .async(new AsyncAction<String>() {
                            @Override
                            public String doAsync() {
                                for (DtoProjectPresensiData entry : body.getData()) {
                                    db.presensiDAO().insert(entry);
                                }
                                // The result is the row count followed by " data". For twelve rows
                                // onResult receives "12 data".
                                return body.getData().size() + " data";
                            }

                        }).finished(new AsyncResult<String>() {
                            @Override
                            public void onResult(String o) {

                                Toaster.show(ProjectListActivity.this, "Jumlah presensi tersimpan " + o);
                                Timber.e("Jumlah presensi tersimpan " + o);

                            }
                        })
                        .now());

            }

            @Override
            public void onProjectPresensiFailure(String errMsg, int responseCode) {
                downloadFailed(errMsg);
            }

            @Override
            public void onProjectPresensiLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiDeleteSucceed(DtoProjectPresensi body) {

            }

            @Override
            public void onProjectPresensiDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiAddSucceed(DtoProjectPresensi body) {

            }

            @Override
            public void onProjectPresensiAddFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiAddLoading(Boolean isLoading) {

            }
        });

        presenterPresensi.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), item.getData().getId(), "", "", "", "", "", 1);


    }

    /**
     * Binds to the row's more view. onBind returns null for other holder types, so no view is
     * hooked for them. The action menu is opened only for users whose access is not PENYEDIA.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectListAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectListAdapter.ViewHolder) {
                return ((ProjectListAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectListAdapter.SimpleItem> fastAdapter, ProjectListAdapter.SimpleItem item) {
            if (!userMe.getAccess().equals("PENYEDIA")) {
                createDialogAction(v, item.getData());
            }
        }
    };
    /**
     * Asks for confirmation before downloadAllData, because the download clears the stored copy of
     * the project before it fetches anything.
     */
    private ClickEventHook hookDownload = new ClickEventHook<ProjectListAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectListAdapter.ViewHolder) {
                return ((ProjectListAdapter.ViewHolder) viewHolder).action_download;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectListAdapter.SimpleItem> fastAdapter, ProjectListAdapter.SimpleItem item) {

            ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Apakah anda yakin DOWNLOAD DATA?", "Data offline yang sebelumnya terinput akan hilang!", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadAllData(item);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
        }
    };

    /**
     * Asks for confirmation before starting the upload chain for this row.
     */
    private ClickEventHook hookUpload = new ClickEventHook<ProjectListAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectListAdapter.ViewHolder) {
                return ((ProjectListAdapter.ViewHolder) viewHolder).action_upload;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectListAdapter.SimpleItem> fastAdapter, ProjectListAdapter.SimpleItem item) {

            ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Apakah anda yakin UPLOAD DATA?", "Data offline akan diupload ke server!", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is kept in item_paket because upload_all reads the project id from
                    // it after the media stages end, several callbacks later.
                    item_paket = item;
                    upload_media_all(item);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
        }
    };

    /**
     * The project being uploaded. upload_all needs it for its loadSyncByProjectId queries.
     */
    ProjectListAdapter.SimpleItem item_paket;

    /**
     * Index into the queue of the media stage currently running. upload_media_all and the end of
     * each stage reset it to 0, so the next stage starts at its first entry.
     */
    int uploaded = 0;

    /**
     * Stage 1 of the upload chain. It starts the anggaran file uploads, or skips to stage 2 when
     * none are queued. Stages run one after another, because each media stage calls the next one
     * only from its last completion callback.
     */
    private void upload_anggaran() {
        if (all_media_anggaran.size() > 0) {
            executed = 0;
            upload_media_anggaran();
        } else {
            upload_fisik();
        }
    }

    /**
     * Stage 2: fisik media. The queue is logged as JSON first, then either uploaded or skipped on
     * to presensi.
     */
    private void upload_fisik() {
        Timber.e(new Gson().toJson(all_media_fisik));
        if (all_media_fisik.size() > 0) {
            executed = 0;
            upload_media_fisik();
        } else {
            upload_presensi();
        }
    }

    /**
     * Queues that upload_media_all fills. The anggaran, presensi and presensi-file queues hold the
     * DAO rows themselves. The fisik queue holds new objects, each carrying one path, its row's
     * offlineId and id, and an upload_type of FILE, PHOTO_1, PHOTO_2 or PHOTO_3.
     */
    List<DtoProjectKeuanganRealisasiData> all_media_anggaran = new ArrayList<>();
    List<DtoProjectFisikRealisasiData> all_media_fisik = new ArrayList<>();
    List<DtoProjectFisikRealisasiData> all_media_fisik_file = new ArrayList<>();
    List<DtoProjectPresensiData> all_media_presensi = new ArrayList<>();
    List<DtoProjectPresensiFileData> all_media_presensi_file = new ArrayList<>();

    /**
     * Stage 3: presensi photos. When none are queued, any open progress_download is dismissed
     * before moving on to stage 4.
     */
    private void upload_presensi() {
        if (all_media_presensi.size() > 0) {
            executed = 0;
            upload_media_presensi();
        } else {
            if (progress_download != null) {
                progress_download.dismiss();
            }
            upload_presensi_file();
        }
    }

    /**
     * Stage 4: presensi files. When none are queued, it goes straight to posting the records.
     */
    private void upload_presensi_file() {
        if (all_media_presensi_file.size() > 0) {
            executed = 0;
            upload_media_presensi_file();
        } else {
            upload_all();
        }
    }

    /**
     * Final step. It posts each record that loadSyncByProjectId returns for item_paket's project,
     * after the media stages have swapped local paths for server paths. An accepted response
     * carries the record's offline and online ids. The callback reloads the rows with that offline
     * id, gives them the online id, clears post_data and stores them again.
     */
    private void upload_all() {
        ProjectKeuanganRealisasiPresenter presenterKeuangan = new ProjectKeuanganRealisasiPresenter(new ProjectKeuanganRealisasiListener() {
            @Override
            public void onProjectKeuanganRealisasiSucceed(DtoProjectKeuanganRealisasi body) {

            }

            @Override
            public void onProjectKeuanganRealisasiFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectKeuanganRealisasiLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectKeuanganRealisasiDeleteSucceed(DtoProjectKeuanganRealisasi body) {

            }

            @Override
            public void onProjectKeuanganRealisasiDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectKeuanganRealisasiDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectKeuanganRealisasiAddSucceed(DtoProjectKeuanganRealisasi body) {
                // When the server rejects a record, uploadRecordFailed still counts it as answered
                // so the dialog can finish. The rejected record's rows keep their offline id.
                if (body.isError()) {
                    uploadRecordFailed("anggaran", body.getMessage());
                    return;
                }

                executed++;
                updateProgress(executed);
                String online_id = body.getIdOnline();
                String offline_id = body.getIdOffline();

                // Integer.parseInt requires a numeric offline id; a non-numeric one throws
                // NumberFormatException here. With offline id "7" and online id "42", each
                // anggaran row with offline id 7 gets id "42" and a null post_data.
                List<DtoProjectKeuanganRealisasiData> data_keu = db.anggaranDAO().loadByOfflineId(Integer.parseInt(offline_id));
                for (DtoProjectKeuanganRealisasiData entry : data_keu) {
                    entry.setId(online_id);
                    entry.setPost_data(null);
                    db.anggaranDAO().insert(entry);
                }

            }

            @Override
            public void onProjectKeuanganRealisasiAddFailure(String errMsg, int responseCode) {
                uploadRecordFailed("anggaran", errMsg);
            }

            @Override
            public void onProjectKeuanganRealisasiAddLoading(Boolean isLoading) {

            }
        });

        ProjectFisikRealisasiPresenter presenterFisik = new ProjectFisikRealisasiPresenter(new ProjectFisikRealisasiListener() {
            @Override
            public void onProjectFisikRealisasiSucceed(DtoProjectFisikRealisasi body) {

            }

            @Override
            public void onProjectFisikRealisasiFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectFisikRealisasiLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectFisikRealisasiDeleteSucceed(DtoProjectFisikRealisasi body) {

            }

            @Override
            public void onProjectFisikRealisasiDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectFisikRealisasiDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectFisikRealisasiAddSucceed(DtoProjectFisikRealisasi body) {
                // Same handling as anggaran. The toast names "fisik", and the counter still
                // advances, so the total can be reached.
                if (body.isError()) {
                    uploadRecordFailed("fisik", body.getMessage());
                    return;
                }

                executed++;
                updateProgress(executed);
                String online_id = body.getIdOnline();
                String offline_id = body.getIdOffline();

                // All fisik rows sharing the offline id receive the online id. The file and photo
                // paths set during stage 2 are kept as they are.
                List<DtoProjectFisikRealisasiData> data_fisik = db.fisikDAO().loadByOfflineId(Integer.parseInt(offline_id));
                for (DtoProjectFisikRealisasiData entry : data_fisik) {
                    entry.setId(online_id);
                    entry.setPost_data(null);
                    db.fisikDAO().insert(entry);
                }
            }

            @Override
            public void onProjectFisikRealisasiAddFailure(String errMsg, int responseCode) {
                uploadRecordFailed("fisik", errMsg);
            }

            @Override
            public void onProjectFisikRealisasiAddLoading(Boolean isLoading) {

            }
        });

        ProjectPresensiPresenter presenterPresensi = new ProjectPresensiPresenter(new ProjectPresensiListener() {
            @Override
            public void onProjectPresensiSucceed(DtoProjectPresensi body) {

            }

            @Override
            public void onProjectPresensiFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiDeleteSucceed(DtoProjectPresensi body) {

            }

            @Override
            public void onProjectPresensiDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiAddSucceed(DtoProjectPresensi body) {
                // A rejected presensi record is reported and counted, so it does not hold the
                // dialog open.
                if (body.isError()) {
                    uploadRecordFailed("presensi", body.getMessage());
                    return;
                }

                executed++;
                updateProgress(executed);
                String online_id = body.getIdOnline();
                String offline_id = body.getIdOffline();

                // Presensi rows found by offline id get the online id and a null post_data before
                // they are stored again.
                List<DtoProjectPresensiData> data_presensi = db.presensiDAO().loadByOfflineId(Integer.parseInt(offline_id));
                for (DtoProjectPresensiData entry : data_presensi) {
                    entry.setId(online_id);
                    entry.setPost_data(null);
                    db.presensiDAO().insert(entry);
                }

            }

            @Override
            public void onProjectPresensiAddFailure(String errMsg, int responseCode) {
                uploadRecordFailed("presensi", errMsg);
            }

            @Override
            public void onProjectPresensiAddLoading(Boolean isLoading) {

            }
        });

        ProjectPresensiFilePresenter presenterPresensiFile = new ProjectPresensiFilePresenter(new ProjectPresensiFileListener() {
            @Override
            public void onProjectPresensiFileSucceed(DtoProjectPresensiFile body) {

            }

            @Override
            public void onProjectPresensiFileFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiFileLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiFileDeleteSucceed(DtoProjectPresensiFile body) {

            }

            @Override
            public void onProjectPresensiFileDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectPresensiFileDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onProjectPresensiFileAddSucceed(DtoProjectPresensiFile body) {
                // Same pattern for presensi files: an error is counted as answered, and success
                // rewrites the ids below.
                if (body.isError()) {
                    uploadRecordFailed("presensi file", body.getMessage());
                    return;
                }

                executed++;
                updateProgress(executed);
                String online_id = body.getIdOnline();
                String offline_id = body.getIdOffline();

                // Rewrites presensi file rows found by offline id with the server id.
                List<DtoProjectPresensiFileData> data_presensi = db.presensi_fileDAO().loadByOfflineId(Integer.parseInt(offline_id));
                for (DtoProjectPresensiFileData entry : data_presensi) {
                    entry.setId(online_id);
                    entry.setPost_data(null);
                    db.presensi_fileDAO().insert(entry);
                }

            }

            @Override
            public void onProjectPresensiFileAddFailure(String errMsg, int responseCode) {
                uploadRecordFailed("presensi file", errMsg);
            }

            @Override
            public void onProjectPresensiFileAddLoading(Boolean isLoading) {

            }
        });

        // Records are read after the media stages, so rows whose files uploaded already hold the
        // server paths written by those stages.
        List<DtoProjectKeuanganRealisasiData> data_keu = db.anggaranDAO().loadSyncByProjectId(item_paket.getData().getId());
        List<DtoProjectFisikRealisasiData> data_fisik = db.fisikDAO().loadSyncByProjectId(item_paket.getData().getId());
        List<DtoProjectPresensiData> data_presensi = db.presensiDAO().loadSyncByProjectId(item_paket.getData().getId());
        List<DtoProjectPresensiFileData> data_presensi_file = db.presensi_fileDAO().loadSyncByProjectId(item_paket.getData().getId());

        // total_process is recomputed here as the record count, replacing the media count set in
        // upload_media_all. With 2 keuangan, 3 fisik, 4 presensi and 1 presensi file rows it
        // becomes 10, and the dialog completes on the tenth answer.
        executed = 0;

        total_process = data_presensi.size() + data_fisik.size() + data_keu.size() + data_presensi_file.size();

        // With no records to post, no dialog is created and only a toast is shown.
        if (total_process > 0) {
            progress_download = new ProgressDialog(this);
            progress_download.setMessage("Upload Data...");
            progress_download.setProgressStyle(progress_download.STYLE_HORIZONTAL);
            progress_download.setIndeterminate(false);
            progress_download.setProgress(0);
            progress_download.setMax(100);
            progress_download.show();
        } else {
            Toaster.show(this, "Semua data sudah terupload");
        }

        // Each record gets an empty post_data just before it is sent. All add requests go out at
        // once, without waiting for earlier answers, so their responses can arrive in any order.
        for (DtoProjectKeuanganRealisasiData entry : data_keu) {
            entry.setPost_data("");
            presenterKeuangan.add(ConnectivityUtil.isOnline(this), userMe.getToken(), entry);
        }

        for (DtoProjectFisikRealisasiData entry : data_fisik) {
            entry.setPost_data("");
            presenterFisik.add(ConnectivityUtil.isOnline(this), userMe.getToken(), entry);
        }

        for (DtoProjectPresensiData entry : data_presensi) {
            entry.setPost_data("");
            presenterPresensi.add(ConnectivityUtil.isOnline(this), userMe.getToken(), entry);
        }

        for (DtoProjectPresensiFileData entry : data_presensi_file) {
            entry.setPost_data("");
            presenterPresensiFile.add(ConnectivityUtil.isOnline(this), userMe.getToken(), entry);
        }

    }

    /**
     * Shows which record type failed along with the server message, then counts the record as
     * answered toward total_process.
     */
    private void uploadRecordFailed(String type, String errMsg) {
        Toaster.show(this, "Upload " + type + " gagal: " + errMsg);
        executed++;
        updateProgress(executed);
    }

    /**
     * executed counts the answered records in upload_all, accepted or failed, and is passed to
     * updateProgress.
     * total_process is that stage's total, and it is reset to 0 when the upload completes.
     */
    int executed = 0;
    int total_process = 0;

    /**
     * Starts an upload for one project. It resets the counters and rebuilds the four media queues
     * from the rows returned by loadSyncByProjectId, keeping only paths that are non-empty and
     * contain no "http". It then runs the media stages when any path is queued, or goes straight
     * to upload_all.
     */
    private void upload_media_all(ProjectListAdapter.SimpleItem item) {

        total_process = 0;
        executed = 0;
        uploaded = 0;

        all_media_anggaran.clear();
        List<DtoProjectKeuanganRealisasiData> data_keu = db.anggaranDAO().loadSyncByProjectId(item.getData().getId());
        for (DtoProjectKeuanganRealisasiData entry : data_keu) {
            // An anggaran row with a null file is stored again with empty file and filename, and
            // it is not queued.
            if (entry.getFile() != null) {
                // A path containing "http" is skipped, so only local paths are queued. An empty
                // string is skipped as well.
                if (!entry.getFile().equals("") && !entry.getFile().contains("http")) {
                    all_media_anggaran.add(entry);
                }
            } else {
                entry.setFile("");
                entry.setFilename("");
                db.anggaranDAO().insert(entry);
            }
        }

        all_media_fisik.clear();
        List<DtoProjectFisikRealisasiData> data_fisik = db.fisikDAO().loadSyncByProjectId(item.getData().getId());
        // One fisik row can produce up to four jobs, one for the file and one for each of photo_1,
        // photo_2 and photo_3. A row with a local file and two local photos adds three jobs. Each
        // job copies offlineId and id so the upload callback can find the stored rows again.
        for (DtoProjectFisikRealisasiData entry : data_fisik) {

            if (entry.getFile() != null) {
                if (!entry.getFile().equals("") && !entry.getFile().contains("http")) {
                    DtoProjectFisikRealisasiData fisik = new DtoProjectFisikRealisasiData();
                    fisik.setOfflineId(entry.getOfflineId());
                    fisik.setId(entry.getId());
                    fisik.setFile(entry.getFile());
                    fisik.setUpload_type("FILE");
                    all_media_fisik.add(fisik);
                }
            }

            if (entry.getPhoto_1() != null) {
                if (!entry.getPhoto_1().equals("") && !entry.getPhoto_1().contains("http")) {
                    DtoProjectFisikRealisasiData fisik = new DtoProjectFisikRealisasiData();
                    fisik.setOfflineId(entry.getOfflineId());
                    fisik.setId(entry.getId());
                    fisik.setPhoto_1(entry.getPhoto_1());
                    fisik.setUpload_type("PHOTO_1");
                    all_media_fisik.add(fisik);
                }
            }

            if (entry.getPhoto_2() != null) {
                if (!entry.getPhoto_2().equals("") && !entry.getPhoto_2().contains("http")) {
                    DtoProjectFisikRealisasiData fisik = new DtoProjectFisikRealisasiData();
                    fisik.setOfflineId(entry.getOfflineId());
                    fisik.setId(entry.getId());
                    fisik.setPhoto_2(entry.getPhoto_2());
                    fisik.setUpload_type("PHOTO_2");
                    all_media_fisik.add(fisik);
                }
            }

            if (entry.getPhoto_3() != null) {
                if (!entry.getPhoto_3().equals("") && !entry.getPhoto_3().contains("http")) {
                    DtoProjectFisikRealisasiData fisik = new DtoProjectFisikRealisasiData();
                    fisik.setOfflineId(entry.getOfflineId());
                    fisik.setId(entry.getId());
                    fisik.setPhoto_3(entry.getPhoto_3());
                    fisik.setUpload_type("PHOTO_3");
                    all_media_fisik.add(fisik);
                }
            }
        }

        Timber.e(new Gson().toJson(all_media_fisik));

        all_media_presensi.clear();
        List<DtoProjectPresensiData> data_presensi = db.presensiDAO().loadSyncByProjectId(item.getData().getId());
        for (DtoProjectPresensiData entry : data_presensi) {
            // Only the photo field of presensi rows is checked and queued.
            if (!entry.getPhoto().equals("") && !entry.getPhoto().contains("http")) {
                all_media_presensi.add(entry);
            }
        }

        all_media_presensi_file.clear();
        List<DtoProjectPresensiFileData> data_presensi_file = db.presensi_fileDAO().loadSyncByProjectId(item.getData().getId());
        for (DtoProjectPresensiFileData entry : data_presensi_file) {
            // Presensi file rows are queued on their file field, with the same empty and "http"
            // tests.
            if (!entry.getFile().equals("") && !entry.getFile().contains("http")) {
                all_media_presensi_file.add(entry);
            }
        }

        // A media total of 0 skips every media stage. The value is kept only until upload_all
        // replaces it with the record count.
        total_process = all_media_anggaran.size() + all_media_fisik.size() + all_media_presensi.size() + all_media_presensi_file.size();

        if (total_process > 0) {
            upload_anggaran();
        } else {
            upload_all();
        }
    }

    /**
     * Uploads the anggaran file at index uploaded, then calls itself for the next one, so only one
     * file is in flight at a time. After the last file it resets the index and starts stage 2. An
     * error or a thrown exception shows a toast and a cancel only dismisses the dialog, so the
     * chain stops at that file.
     */
    public void upload_media_anggaran() {

        // Nothing runs when the queue is already exhausted. upload_anggaran calls in only when the
        // queue is non-empty, and later calls come from onCompleted while files remain.
        if (uploaded < all_media_anggaran.size()) {
            try {

                // A fresh random id for each file names this upload, so the Cancel button can stop
                // exactly this one through UploadService.stopUpload.
                final String uploadId =
                        UUID.randomUUID().toString();
                // Every media stage posts to the same misc/file/upload endpoint, with the token as
                // a query parameter and the file under the part name "file".
                MultipartUploadRequest request =
                        new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                                .addFileToUpload(all_media_anggaran.get(uploaded).getFile(), "file");

                // The upload service retries a failed upload up to two times before onError is
                // called.
                request.setMaxRetries(2);
                request.setNotificationConfig(new UploadNotificationConfig());

                final ProgressDialog progress = new ProgressDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(progress.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                // Back presses and outside taps cannot close this per-file dialog. Only the Cancel
                // button or a delegate callback closes it.
                progress.setCancelable(false);

                progress.setButton(progress.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UploadService.stopUpload(uploadId);
                        dialog.dismiss();
                    }
                });

                progress.show();

                // onProgress moves the per-file bar from 0 to 100. onError and onCancelled close
                // the dialog, and onError also shows a toast. onCompleted is the only callback
                // that advances the chain.
                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo1 : " + uploadInfo);

                        progress.setProgress(uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                        progress.dismiss();
                        Toaster.show(ProjectListActivity.this, "Upload failed...");
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        Timber.e(serverResponse.getBodyAsString());
                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                        progress.dismiss();

                        Gson gson = new Gson();
                        // The body is parsed as DtoMiscFile. On success its data carries the
                        // server file path and filename that replace the local ones.
                        DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                        if (!uploadResult.isError()) {

                            // The queued object is the row loaded from anggaranDAO, so storing it
                            // again writes the server path and filename for that row.
                            all_media_anggaran.get(uploaded).setFile(uploadResult.getData().getFile());
                            all_media_anggaran.get(uploaded).setFilename(uploadResult.getData().getFilename());
                            db.anggaranDAO().insert(all_media_anggaran.get(uploaded));
                        }


                        // uploaded must advance before the recursive call, because the next call
                        // reads it to pick its file. After the last file it goes back to 0 for the
                        // fisik stage.
                        uploaded++;
                        if (uploaded < all_media_anggaran.size()) {
                            upload_media_anggaran();
                        } else {
                            uploaded = 0;
                            upload_fisik();
                        }
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo : " + uploadInfo);
                        progress.dismiss();
                    }
                }).startUpload();
            } catch (final FileNotFoundException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final IllegalArgumentException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final MalformedURLException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            }
        }
    }

    /**
     * Stage 2 follows the same per-file flow as the anggaran stage. The difference is that each
     * job names the field to send through upload_type, and the result is written to every stored
     * row with the job's offline id.
     */
    public void upload_media_fisik() {

        if (uploaded < all_media_fisik.size()) {
            try {

                final String uploadId =
                        UUID.randomUUID().toString();
                MultipartUploadRequest request =
                        new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());

                Timber.e("UPLOAD TYPE " + all_media_fisik.get(uploaded).getUpload_type());

                // The case is chosen by the field the job was built for. upload_media_all creates
                // jobs only with these four types.
                switch (all_media_fisik.get(uploaded).getUpload_type()) {
                    case "FILE":
                        request.addFileToUpload(all_media_fisik.get(uploaded).getFile(), "file");
                        break;
                    case "PHOTO_1":
                        request.addFileToUpload(all_media_fisik.get(uploaded).getPhoto_1(), "file");
                        break;
                    case "PHOTO_2":
                        request.addFileToUpload(all_media_fisik.get(uploaded).getPhoto_2(), "file");
                        break;
                    case "PHOTO_3":
                        request.addFileToUpload(all_media_fisik.get(uploaded).getPhoto_3(), "file");
                        break;
                }

                request.setMaxRetries(2);
                request.setNotificationConfig(new UploadNotificationConfig());

                final ProgressDialog progress = new ProgressDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(progress.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                progress.setCancelable(false);

                progress.setButton(progress.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UploadService.stopUpload(uploadId);
                        dialog.dismiss();
                    }
                });

                progress.show();

                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo1 : " + uploadInfo);

                        progress.setProgress(uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                        progress.dismiss();
                        Toaster.show(ProjectListActivity.this, "Upload failed...");
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        Timber.e(serverResponse.getBodyAsString());
                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                        progress.dismiss();

                        Gson gson = new Gson();
                        DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                        if (!uploadResult.isError()) {
                            // The job is a separate object, so the stored rows are reloaded by
                            // offline id and each one gets the new path. A PHOTO_2 job updates
                            // only photo_2 on those rows.
                            List<DtoProjectFisikRealisasiData> data = db.fisikDAO().loadByOfflineId(all_media_fisik.get(uploaded).getOfflineId());
                            switch (all_media_fisik.get(uploaded).getUpload_type()) {
                                case "FILE":

                                    for (DtoProjectFisikRealisasiData entry : data) {
                                        entry.setFile(uploadResult.getData().getFile());
                                        entry.setFilename(uploadResult.getData().getFilename());
                                        db.fisikDAO().insert(entry);
                                    }
                                    break;
                                case "PHOTO_1":
                                    for (DtoProjectFisikRealisasiData entry : data) {
                                        // Photo jobs store only the returned file path. Only the
                                        // FILE case also sets a filename.
                                        entry.setPhoto_1(uploadResult.getData().getFile());
                                        db.fisikDAO().insert(entry);
                                    }
                                    break;
                                case "PHOTO_2":
                                    for (DtoProjectFisikRealisasiData entry : data) {
                                        entry.setPhoto_2(uploadResult.getData().getFile());
                                        db.fisikDAO().insert(entry);
                                    }
                                    break;
                                case "PHOTO_3":
                                    for (DtoProjectFisikRealisasiData entry : data) {
                                        entry.setPhoto_3(uploadResult.getData().getFile());
                                        db.fisikDAO().insert(entry);
                                    }
                                    break;
                            }

                        }

                        // As in the other media stages, the index advances whether or not the
                        // server reported an error, so a rejected job is skipped.
                        uploaded++;


                        if (uploaded < all_media_fisik.size()) {
                            upload_media_fisik();
                        } else {
                            uploaded = 0;
                            upload_presensi();
                        }
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo : " + uploadInfo);
                        progress.dismiss();
                    }
                }).startUpload();
            } catch (final FileNotFoundException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final IllegalArgumentException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final MalformedURLException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            }
        }
    }


    /**
     * Stage 3: uploads each queued presensi photo in turn. On success it stores the returned path
     * in the row's photo, and after the last one it moves on to the presensi file stage.
     */
    public void upload_media_presensi() {

        if (uploaded < all_media_presensi.size()) {
            try {

                final String uploadId = UUID.randomUUID().toString();
                // The part is built from the row's photo path, under the same "file" part name
                // used by every stage.
                MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                        .addFileToUpload(all_media_presensi.get(uploaded).getPhoto(), "file");

                request.setMaxRetries(2);
                request.setNotificationConfig(new UploadNotificationConfig());

                final ProgressDialog progress = new ProgressDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(progress.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                progress.setCancelable(false);

                progress.setButton(progress.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UploadService.stopUpload(uploadId);
                        dialog.dismiss();
                    }
                });

                progress.show();

                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo1 : " + uploadInfo);

                        progress.setProgress(uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                        progress.dismiss();
                        Toaster.show(ProjectListActivity.this, "Upload failed...");
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        Timber.e(serverResponse.getBodyAsString());
                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                        progress.dismiss();

                        Gson gson = new Gson();
                        DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                        // The queued object is the presensi row itself, so storing it again writes
                        // the server photo path.
                        if (!uploadResult.isError()) {
                            all_media_presensi.get(uploaded).setPhoto(uploadResult.getData().getFile());
                            db.presensiDAO().insert(all_media_presensi.get(uploaded));
                        }

                        uploaded++;

                        if (uploaded < all_media_presensi.size()) {
                            upload_media_presensi();
                        } else {
                            // Resetting the index lets the presensi file stage start at its first
                            // entry.
                            uploaded = 0;
                            upload_presensi_file();
                        }
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo : " + uploadInfo);
                        progress.dismiss();
                    }
                }).startUpload();
            } catch (final FileNotFoundException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final IllegalArgumentException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final MalformedURLException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            }
        }
    }


    /**
     * Stage 4: uploads each queued presensi file in turn and stores the returned file and
     * filename. After the last one it calls upload_all to post the records.
     */
    public void upload_media_presensi_file() {

        if (uploaded < all_media_presensi_file.size()) {
            try {

                final String uploadId = UUID.randomUUID().toString();
                MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                        .addFileToUpload(all_media_presensi_file.get(uploaded).getFile(), "file");

                request.setMaxRetries(2);
                request.setNotificationConfig(new UploadNotificationConfig());

                final ProgressDialog progress = new ProgressDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(progress.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                progress.setCancelable(false);

                progress.setButton(progress.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UploadService.stopUpload(uploadId);
                        dialog.dismiss();
                    }
                });

                progress.show();

                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo1 : " + uploadInfo);

                        progress.setProgress(uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                        progress.dismiss();
                        Toaster.show(ProjectListActivity.this, "Upload failed...");
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        Timber.e(serverResponse.getBodyAsString());
                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                        progress.dismiss();

                        Gson gson = new Gson();
                        DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                        // On success the row is stored again with the server file and filename. On
                        // an error flag it keeps its local path.
                        if (!uploadResult.isError()) {
                            all_media_presensi_file.get(uploaded).setFile(uploadResult.getData().getFile());
                            all_media_presensi_file.get(uploaded).setFilename(uploadResult.getData().getFilename());
                            db.presensi_fileDAO().insert(all_media_presensi_file.get(uploaded));
                        }

                        uploaded++;

                        if (uploaded < all_media_presensi_file.size()) {
                            upload_media_presensi_file();
                        } else {
                            uploaded = 0;
                            // After the last presensi file, upload_all posts the records, which
                            // now carry the server paths.
                            upload_all();
                        }
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo : " + uploadInfo);
                        progress.dismiss();
                    }
                }).startUpload();
            } catch (final FileNotFoundException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final IllegalArgumentException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final MalformedURLException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            }
        }
    }

    /**
     * Builds the popup for a row's more button, styled through a ContextThemeWrapper. Delete asks
     * for confirmation and then sends the id through project_listPresenter, whose result arrives
     * in onProjectListDeleteSucceed. Edit opens ProjectListPostActivity with the row as
     * EXTRA_DATA.
     */
    private void createDialogAction(View v, DtoProjectListData data) {

        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);

        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_delete:
                                ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectListActivity.this), userMe.getToken(), data.getId());
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                                break;
                            case R.id.action_edit:
                                Intent intent = new Intent(ProjectListActivity.this, ProjectListPostActivity.class);
                                intent.putExtra(ProjectListPostActivity.EXTRA_DATA, data);
                                startActivity(intent);
                                break;
                        }
                        // Returns true for every menu item, including ids not handled in the
                        // switch.
                        return true;
                    }
                });

        popupMenu.inflate(R.menu.menu_action_table);

        popupMenu.show();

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
     * Forces the search item visible each time the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    /**
     * The favourite menu item. onCreateOptionsMenu sets it, and onOptionsItemSelected swaps its
     * icon between the filled and the outline star.
     */
    private MenuItem bookmarkIcon;
    boolean bookmark;

    /**
     * The menu is cleared before inflating, so repeated calls do not add the search and filter
     * items twice. The search view is wired only on API level 11 and above.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);
            search.setSearchableInfo(manager.getSearchableInfo(getComponentName()));

            search.setQueryHint("type a keyword...");
            // Submitting clears the list and sends the query to the server through query_search.
            // Typing only filters rows already loaded, using the name predicate from initUi.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    fastAdapter.clear();
                    query_search = query;
                    refreshItems();
                    Timber.d(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
                    fastAdapter.filter(query);
                    return true;
                }
            });
            // When the search view leaves the window, the list is emptied. The list fills again on
            // the next load.
            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    fastAdapter.clear();
                }
            });
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view drops the search query and reloads the list.
                    query_search = "";
                    refreshItems();
                    // Returning false lets SearchView run its own close handling after this one.
                    return false;
                }
            });
        }
        return true;
    }

    /**
     * Shows a searchable list of categories in a dialog, headed by a "-- SEMUA --" entry with an
     * empty id that clears the category filter. Picking an entry sets filter_category, returns to
     * page 1 and reloads. The dialog title names the current category.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {

        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);

        // These locals shadow the activity's fastAdapter and mRecyclerView, so typing in this
        // dialog never filters the main list.
        final FastItemAdapter fastAdapter = new FastItemAdapter<>();
        final RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        final EditText search = (EditText) convertView.findViewById(R.id.search);

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                fastAdapter.filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        fastAdapter.clear();
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();
        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                .withTitle("-- SEMUA --").withId("");

        items.add(item);

        // Maps category id to name for the title. For example, filter_category "3" with name
        // "Road" gives the title "Pilih Kategori (Road)".
        HashMap<String, String> list_all = new HashMap<>();

        for (DtoReferenceProjectCategoryData entry : list) {
            list_all.put(entry.getId(), entry.getName());
            item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                    .withTitle(entry.getName()).withId(entry.getId());

            items.add(item);
        }
        fastAdapter.add(items);

        String title = "Pilih Kategori";

        if (!filter_category.equals("")) {
            title += " (" + list_all.get(filter_category) + ")";
        }

        // autoDismiss(false) leaves closing to code: the negative callback and the item click each
        // dismiss the dialog themselves.
        final MaterialDialog dialog =
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title(title)
                        .customView(convertView, false)
                        .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                        .autoDismiss(false)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();

        // selecting an item applies it as the category filter
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                filter_category = item.getId();
                page = 1;
                refreshItems();
                return true;
            }
        });

        //make sure our adapter is filterable
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // Case-insensitive substring match on the title, run on every text change in the
                // dialog's search field.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        dialog.show();

    }

    /**
     * Fetches categories each time the filter menu item is chosen, and opens the picker only when
     * the body carries no error.
     */
    void loadKategori() {

        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {
                    openCategoryModal(body.getData());
                }
            }

            @Override
            public void onProjectCategoryFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectCategoryLoading(Boolean isLoading) {

            }
        });

        categoryPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());

    }

    /**
     * Handles up, the favourite toggle, the category filter and the sort dialog, and returns true
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_favourite:

                // Each tap flips the state, swaps the star icon, sets filter_favourite to "1" or
                // "0", and reloads from page 1.
                if (isBookmark()) {
                    bookmarkIcon.setIcon(R.drawable.ic_star_o_white);
                    setBookmark(false);
                    filter_favourite = "0";
                } else {
                    bookmarkIcon.setIcon(R.drawable.ic_star_white);
                    setBookmark(true);
                    filter_favourite = "1";
                }
                page = 1;
                refreshItems();

                break;
            case R.id.action_filter:
                loadKategori();

                break;
            case R.id.action_sorting:

                // One-element arrays hold the pending choice, because the anonymous listeners can
                // only capture effectively final locals. The real filters change only when Apply
                // is pressed, so Close discards the choice.
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);

                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position >= 0) {
                            // Positions map to values through the parallel lists set in onCreate.
                            // Position 1 gives "date_modified".
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Preselects the spinner entry matching the current sort.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position >= 0) {
                            temp_dir[0] = getFilter_dir_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                // Apply copies the pending sort and direction into filter_sort and filter_dir
                // before reloading. Close only dismisses, because autoDismiss(false) leaves
                // closing to these callbacks.
                final MaterialDialog.Builder builder_reset = new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("Filter")
                        .autoDismiss(false)
                        .customView(view, true)
                        .positiveText("Apply")
                        .negativeText("Close")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];
                                dialog.dismiss();
                                refreshItems();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                builder_reset.build();
                builder_reset.show();

                break;
        }
        return true;
    }

    /**
     * Rebuilds the list from a server page. It first collects the ids of this user's projects in
     * projectDAO, so that a row is marked offline-ready when its id is among them. For example, a
     * server row with id "15" shows as ready once project 15 has been downloaded. The list is
     * cleared even when the body reports an error, which leaves it empty behind the message.
     */
    @Override
    public void onProjectListSucceed(DtoProjectList body) {

        fastAdapter.clear();

        List<DtoProjectListData> data_offline = db.projectDAO().loadAll(userMe.getId());
        ArrayList<String> ids = new ArrayList<>();
        for (DtoProjectListData entry : data_offline) {
            ids.add(entry.getId());
        }

        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProjectListAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectListData entry : body.getData()) {

                Boolean offline_ready = false;

                if (ids.contains(entry.getId())) {
                    offline_ready = true;
                }

                ProjectListAdapter.SimpleItem item = new ProjectListAdapter.SimpleItem().withContext(this)
                        .withData(entry).withOffline(!isOnline()).withOfflineReady(offline_ready);
                items.add(item);
            }
            fastAdapter.add(items);
        }
    }

    /**
     * A failed request shows the message and leaves the current rows in place.
     */
    @Override
    public void onProjectListFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * The presenter's loading state drives the swipe spinner, which is how the online branch of
     * refreshItems stops it.
     */
    @Override
    public void onProjectListLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * After a confirmed delete, the list is reloaded from the server so the removed project
     * disappears.
     */
    @Override
    public void onProjectListDeleteSucceed(DtoProjectList body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectListDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * Delete progress uses the same swipe spinner as list loading.
     */
    @Override
    public void onProjectListDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectListAddSucceed(DtoProjectList body) {

    }

    @Override
    public void onProjectListAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectListAddLoading(Boolean isLoading) {

    }

    /**
     * Reports a saved favourite with a toast. The list itself is not reloaded here.
     */
    @Override
    public void onProjectListFavouriteSucceed(DtoPost body) {
        Toaster.show(this, "Data berhasil disimpan");
    }

    @Override
    public void onProjectListFavouriteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectListFavouriteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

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

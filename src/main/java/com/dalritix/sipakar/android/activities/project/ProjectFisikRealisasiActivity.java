/*
 * Shows the list of physical realisation entries for one project and one realisation item, both of
 * which come in through the intent extras. Loading goes through ProjectFisikRealisasiPresenter
 * when the device is online, and its results come back through the onProjectFisikRealisasi*
 * callbacks. When offline, the entries are read from the local fisikDAO instead. The search, sort,
 * favourite and category menus change the shared filter fields (query_search, filter_sort,
 * filter_dir, filter_category, filter_favourite, page) and then call refreshItems, which is the
 * single reload path. Click hooks on each row open the edit/delete popup, download the attached
 * file, or open the presence screen. On start the screen also registers the OneSignal and FCM push
 * ids for the logged-in user.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.SearchManager;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.squareup.picasso.Picasso;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategoryData;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.DownloadUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ss.com.bannerslider.ImageLoadingService;
import ss.com.bannerslider.Slider;

import timber.log.Timber;

/**
 * Acts as the listener for its own presenters: the token presenters and the list presenter hand
 * their results back to the callback methods at the end of this class.
 */
public class ProjectFisikRealisasiActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectFisikRealisasiListener {

    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent keys. EXTRA_DATA must carry a serializable DtoProjectListData, and EXTRA_DATA_2 must
     * carry a DtoProjectRealisasiData. Both are read once in onCreate.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_2 = "extradata_2";

    /**
     * The ids of these two objects are the query keys for both the online and the offline list
     * loads. Both objects are also forwarded unchanged to the post and presence screens.
     */
    private DtoProjectListData projectData;
    private DtoProjectRealisasiData itemData;

    /**
     * The refresh spinner is driven by onProjectFisikRealisasiLoading on the online path. On the
     * offline path it is stopped directly inside refreshItems.
     */
    @BindView(R.id.main_swipe) SwipeRefreshLayout swipeRecyclerView;
    /**
     * Holds the empty view, image and text set up in initUi, as well as the rows of fastAdapter.
     */
    @BindView(R.id.recycler_view) MyRecyclerView mRecyclerView;

    protected Helper helper;
    protected User user;
    protected User userMe;
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    /**
     * Raw-typed adapter whose rows are ProjectFisikRealisasiAdapter.SimpleItem. Each load clears
     * it before adding the new rows, so rows from an earlier load never stay mixed in.
     */
    private FastItemAdapter fastAdapter;
    /**
     * Created in initUi before the first refreshItems call, because refreshItems uses it on the
     * online path.
     */
    private ProjectFisikRealisasiPresenter project_listPresenter;
    @BindView(R.id.toolbar) Toolbar toolbar;
    private LoadingDialog loading;

    @BindView(R.id.action_add) FloatingActionButton action_add;
    @BindView(R.id.action_chat) FloatingActionButton action_chat;

    /**
     * Fragment tag for the delete confirmation dialog shown from the row popup.
     */
    private String DELETE_TAG = "delete";

    /**
     * Together with isBookmark, keeps the favourite toggle in step with the star icon in
     * onOptionsItemSelected. True corresponds to filter_favourite "1" and false to "0".
     */
    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * Starts as false, so the first tap on the star turns the favourite filter on.
     */
    boolean bookmark;
    /**
     * Assigned in onCreateOptionsMenu. It stays null until the options menu has been created.
     */
    private MenuItem bookmarkIcon;

    /**
     * Index-aligned with list_sort_text. The sorting dialog shows the text at position i and
     * stores the value at the same position, so picking "Date Modified" (position 1) sets
     * "date_modified".
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};

    /**
     * Shared fragment tag for every INFO message dialog on this screen.
     */
    private String CONFIRM_TAG = "confirm";

    /**
     * The user and contact callbacks are empty overrides, so this screen ignores those results.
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
     * Reloads every time the screen comes back to the front, so entries changed in another screen
     * show up here. On first start this runs in addition to the load at the end of initUi.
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
     * ButterKnife.bind has to run before setSupportActionBar, because toolbar is a bound field.
     * The sort and direction lists are registered before initUi so that the sorting dialog can
     * read them later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_realisasi_fisik);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            // Logs the received project as JSON through Timber.
            Timber.e("DATA " + new Gson().toJson(projectData));

        } else {
            finish();
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_2);
        } else {
            finish();
        }

        // list_dir_text and list_dir_value are not declared in this class; they supply the
        // direction choices in the same index-aligned way as the sort lists.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        // The toolbar title comes from the realisation item passed under EXTRA_DATA_2.
        setTitle(itemData.getItem_name());
        initUi();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shows the add button only while isOnline() reports a connection.
     */
    public void checkOffline() {
        if (!isOnline()) {
            action_add.setVisibility(View.GONE);
        } else {
            action_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters here. The logged-in user is checked first because later steps send
     * userMe.getToken(). Push registration comes next, then list setup, and the first load runs
     * only after the presenter exists.
     */
    private void initUi() {

        // Registers the inner Picasso loader as the image loader used by the Slider library.
        Slider.init(new PicassoImageLoadingService(this));

        Timber.e("INIT UI");

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // With no stored login, the user is sent to SplashActivity. The early return keeps the
        // push and list setup below from using a null userMe.
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }


        // Configures OneSignal to show a notification even while the app is in focus. The opened
        // handler reads the "type" key from the payload's additionalData; the only case handled is
        // "PAKET", and that case does nothing.
        OneSignal.startInit(ProjectFisikRealisasiActivity.this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {

                        // If the user was cleared after setup, an opened notification is ignored.
                        if (userMe != null) {

                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);

                            if (data_o != null) {

                                try {

                                    // getString throws JSONException when the "type" key is
                                    // missing; the catch below only prints the stack trace.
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
                    public void notificationReceived(OSNotification result) {

                    }
                }).init();

        // Both token presenters report to this activity, whose onOnesignalToken* and onFcmToken*
        // callbacks are empty, so the token uploads are fire-and-forget.
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);

        // Sends the OneSignal user id known at this moment. idsAvailable below sends it again once
        // OneSignal delivers the ids.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectFisikRealisasiActivity.this), userMe.getToken(), userID);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectFisikRealisasiActivity.this), userMe.getToken(), userId);

                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });

        // The FCM token is sent here when the async instance-id lookup succeeds.
        // updateFcmToken below also sends the synchronously read token through the same
        // presenter.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(ProjectFisikRealisasiActivity.this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String token = instanceIdResult.getToken();
                Log.i("FCM Token", token);
                fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectFisikRealisasiActivity.this), userMe.getToken(), token);
            }
        });

        updateFcmToken();

        // MyRecyclerView receives the empty view, image and text set up here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectFisikRealisasiActivity.this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView(((ImageView) findViewById(R.id.emptyImage)));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);

        TextView et = (TextView) findViewById(R.id.emptyText);
        et.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(et);

        fastAdapter = new FastItemAdapter();
        // Tapping a row does nothing, but returning true marks the click as handled. The real row
        // actions are the three event hooks added at the end of initUi.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectFisikRealisasiAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectFisikRealisasiAdapter.SimpleItem> adapter, ProjectFisikRealisasiAdapter.SimpleItem item, int position) {
                return true;
            }
        });

        // Used by fastAdapter.filter when the search text changes. The predicate compares the
        // entry's date and the typed text, both lower-cased, as a substring test, so "Mar" and
        // "mar" give the same result.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectFisikRealisasiAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectFisikRealisasiAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getDate().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(ProjectFisikRealisasiActivity.this);

        // Must exist before refreshItems below, which calls project_list on it when online.
        project_listPresenter = new ProjectFisikRealisasiPresenter(this);

        refreshItems();

        // A pull-to-refresh reloads with the current filters and page left unchanged.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectFisikRealisasiActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // Opens the post screen with the project and item but no EXTRA_DATA_2 entry. The edit
        // action in createDialogAction opens the same screen and adds the entry.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectFisikRealisasiActivity.this, ProjectFisikRealisasiPostActivity.class);
                intent.putExtra(ProjectFisikRealisasiPostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProjectFisikRealisasiPostActivity.EXTRA_DATA_1, itemData);
                startActivity(intent);
            }
        });

        // Each hook binds to one child view of a row (more, action_absensi, action_presensi)
        // rather than to the whole row.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookAbsensi);
        fastAdapter.withItemEvent(hookPresensi);


    }

    /**
     * Builds a themed popup for one entry. Edit forwards the entry under EXTRA_DATA_2 to the post
     * screen. Delete first asks for confirmation and then removes the entry either on the server
     * or in the local database.
     */
    private void createDialogAction(View v, final DtoProjectFisikRealisasiData data) {

        Context wrapper = new ContextThemeWrapper(ProjectFisikRealisasiActivity.this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_edit:
                        Intent intent = new Intent(ProjectFisikRealisasiActivity.this, ProjectFisikRealisasiPostActivity.class);
                        intent.putExtra(ProjectFisikRealisasiPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectFisikRealisasiPostActivity.EXTRA_DATA_1, itemData);
                        intent.putExtra(ProjectFisikRealisasiPostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);
                        break;
                    case R.id.action_delete:
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                                "Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Entries without pending local post data are deleted on the server, the rest only locally
                                        if (data.getPost_data() == null || data.getPost_data().equals("")) {
                                            // The server result comes back in
                                            // onProjectFisikRealisasiDeleteSucceed, which reloads
                                            // the list there rather than here.
                                            project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectFisikRealisasiActivity.this), userMe.getToken(), data.getId());
                                        } else {
                                            // A local delete has no callback, so the list is
                                            // reloaded straight away.
                                            db.fisikDAO().deleteById(data.getId());
                                            refreshItems();
                                        }


                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }
                        );
                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;
                }
                // Returns true for any menu item, including ids not handled in the switch.
                return true;
            }
        });
        popupMenu.inflate(R.menu.menu_action_table);
        popupMenu.show();

    }

    /**
     * This updates fcmTokenPresenter with FirebaseInstanceId.getToken().
     */
    private void updateFcmToken() {
        // This synchronous token read sends userMe.getToken(), so it relies on initUi having
        // already returned early when no user is logged in.
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    /**
     * Online, asks the presenter for the list using both ids plus the shared search, sort,
     * direction and page fields; the rows arrive in onProjectFisikRealisasiSucceed. Offline, it
     * reads the local rows matching the two ids and ignores the search, sort and page fields.
     */
    void refreshItems() {

        // isOnline() picks the path, while ConnectivityUtil.isOnline is passed separately to the
        // presenter as its own online flag.
        if (isOnline()) {
            project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), itemData.getId(), query_search, filter_sort, filter_dir, page);
        } else {

            // The Handler is created on the calling thread, so the runnable runs on that thread
            // 500 ms later. It then does the DAO read, the adapter refill and the spinner stop.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    List<DtoProjectFisikRealisasiData> data_offline = db.fisikDAO().loadByProjectItemId(projectData.getId(), itemData.getId());
                    // Clears the adapter before adding, so a repeated offline load replaces the
                    // rows instead of appending duplicates.
                    fastAdapter.clear();
                    List<ProjectFisikRealisasiAdapter.SimpleItem> items = new ArrayList<>();
                    ProjectFisikRealisasiAdapter.SimpleItem item;
                    for (DtoProjectFisikRealisasiData entry : data_offline) {

                        item = new ProjectFisikRealisasiAdapter.SimpleItem()
                                .withContext(ProjectFisikRealisasiActivity.this)
                                .withData(entry)
                                .withOffline(!isOnline());
                        items.add(item);
                    }
                    fastAdapter.add(items);

                    swipeRecyclerView.setRefreshing(false);

                }
            }, 500);


        }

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
     * Forces the search item to be visible each time the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem tip = menu.findItem(R.id.action_search);
        tip.setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Clearing first keeps repeated calls from adding a second copy of each item, since two
        // menu resources are inflated into the same menu.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);

        // Saved so onOptionsItemSelected can swap the star icon when the favourite filter is
        // toggled.
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        // The SearchView listeners are attached only on API 11 and newer; below that, the search
        // item has no listeners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);

            SearchView search;
            search =
                    (SearchView) MenuItemCompat.getActionView(search_item);

            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            // Submitting sends a server-side search through query_search and refreshItems. Typing
            // only filters the rows already loaded, using the date predicate set in initUi.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Clears the rows before the new search reloads, so stale results are not
                    // visible while it loads.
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
            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Collapsing the search view empties the list. The close listener below clears
                    // query_search and loads the list again.
                    fastAdapter.clear();
                }
            });
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view drops the submitted search text and loads the
                    // unfiltered list again from page 1.
                    query_search = "";
                    page = 1;
                    refreshItems();
                    return false;
                }
            });
        }


        return true;

    }

    /**
     * Shows a searchable dialog of categories. The first row is an "all" entry with an empty id,
     * followed by one row per category. Picking a row stores its id in filter_category, resets
     * page to 1 and reloads. The local fastAdapter and mRecyclerView here hide the fields of the
     * same name.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {


        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);

        FastItemAdapter fastAdapter = new FastItemAdapter();

        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refers to the dialog's local adapter, not the activity's list adapter, so typing
                // only narrows the category rows.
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
        AdapterSimpleListVIew.SimpleItem item;

        // The empty id of this row is the same value the title check below treats as having no
        // category filter, so choosing it clears the filter.
        item = new AdapterSimpleListVIew.SimpleItem()
                .withContext(ProjectFisikRealisasiActivity.this)
                .withTitle("-- SEMUA --")
                .withId("");
        items.add(item);
        // Maps id to name, so the dialog title can show the name of the category currently chosen.
        HashMap<String, String> list_all = new HashMap<>();

        for (DtoReferenceProjectCategoryData entry : list) {

            list_all.put(entry.getId(), entry.getName());

            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(ProjectFisikRealisasiActivity.this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);

        String title = "Pilih Kategori";

        // For example, if filter_category is "3" and the category with id "3" is named Road, the
        // title becomes "Pilih Kategori (Road)". An id missing from the list is concatenated as
        // null.
        if (!filter_category.equals("")) {
            title = title + " (" + list_all.get(filter_category) + ")";
        }

        // With autoDismiss(false), the dialog closes only through the explicit dismiss calls in
        // the cancel button and the row click listener.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(title)
                .customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // Registered after build() because the listener needs the final dialog variable in order
        // to dismiss it.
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

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // Matches the row title against the typed text, both lower-cased, as a substring
                // test.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });


        dialog.show();

    }

    /**
     * Fetches the categories fresh each time the filter action is tapped. An error flag in the
     * body shows the server message, a success opens the dialog, and the failure and loading
     * callbacks do nothing.
     */
    void loadKategori() {
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {

                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO",
                            body.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }

                    );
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
     * Every branch ends by returning true, including the default branch, so no menu item is passed
     * on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_favourite:

                // For example, starting with bookmark false, one tap fills the star, sets bookmark
                // to true and filter_favourite to "1". It then goes back to page 1 and reloads. A
                // second tap restores "0".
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

                // Single-element arrays let the spinner listeners write the choice while the
                // locals stay effectively final. The fields are overwritten only on Apply, so
                // Close discards whatever was picked.
                String[] temp_sort = {filter_sort};
                String[] temp_dir = {filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);
                ArrayAdapter<String> adapter_sort = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);

                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Skips negative positions before indexing into the value list.
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Preselects the current sort. For example, "date_modified" has index 1, so the
                // second entry is shown. A value not in the list gives indexOf -1.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, getFilter_dir_list_text());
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

                // Preselects the current direction the same way, using the index of filter_dir in
                // the direction value list.
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                MaterialDialog.Builder builder_reset = new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("Filter")
                        .autoDismiss(false)
                        .customView(view, true)
                        .positiveText("Apply")
                        .negativeText("Close")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Copies the pending choices into the shared fields before the
                                // reload, which reads them. The page is left unchanged.
                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];

                                dialog.dismiss();
                                refreshItems();

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });

                MaterialDialog dm_fragment_content = builder_reset.build();
                dm_fragment_content.show();


                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Binds to the row's more view. Returning null for other holder types means the hook is not
     * attached to them. A click opens the edit/delete popup for that row's entry.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectFisikRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectFisikRealisasiAdapter.ViewHolder) {
                return ((ProjectFisikRealisasiAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectFisikRealisasiAdapter.SimpleItem> fastAdapterCurrent, ProjectFisikRealisasiAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
        }
    };

    /**
     * Binds to action_absensi. A click downloads the entry's file through DownloadUtil when the
     * file value is non-empty, and otherwise shows a "File not found" toast.
     */
    private ClickEventHook hookAbsensi = new ClickEventHook<ProjectFisikRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectFisikRealisasiAdapter.ViewHolder) {
                return ((ProjectFisikRealisasiAdapter.ViewHolder) viewHolder).action_absensi;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectFisikRealisasiAdapter.SimpleItem> fastAdapterCurrent, ProjectFisikRealisasiAdapter.SimpleItem item) {

            if (!item.getData().getFile().equals("")) {
                DownloadUtil.download(ProjectFisikRealisasiActivity.this, item.getData().getFile());
            } else {
                Toaster.show(ProjectFisikRealisasiActivity.this, "File not found");
            }

        }
    };

    /**
     * Binds to action_presensi and opens the presence screen for the current project and item.
     */
    private ClickEventHook hookPresensi = new ClickEventHook<ProjectFisikRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectFisikRealisasiAdapter.ViewHolder) {
                return ((ProjectFisikRealisasiAdapter.ViewHolder) viewHolder).action_presensi;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectFisikRealisasiAdapter.SimpleItem> fastAdapterCurrent, ProjectFisikRealisasiAdapter.SimpleItem item) {
            // The realisation item of this screen, not the chosen entry, is passed under
            // ProjectPresensiActivity.EXTRA_DATA_2, since that screen reads a DtoProjectRealisasiData.
            Intent intent = new Intent(ProjectFisikRealisasiActivity.this, ProjectPresensiActivity.class);
            intent.putExtra(ProjectPresensiActivity.EXTRA_DATA, projectData);
            intent.putExtra(ProjectPresensiActivity.EXTRA_DATA_2, itemData);
            startActivity(intent);

        }
    };


    /**
     * The adapter is cleared before the error check, so an error body leaves the list empty and
     * shows the server message. Otherwise one row is added per returned entry, in the order the
     * server gave.
     */
    @Override
    public void onProjectFisikRealisasiSucceed(DtoProjectFisikRealisasi body) {
        fastAdapter.clear();

        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }
            );
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);

        } else {

            List<ProjectFisikRealisasiAdapter.SimpleItem> items = new ArrayList<>();
            ProjectFisikRealisasiAdapter.SimpleItem item;
            for (DtoProjectFisikRealisasiData entry : body.getData()) {
                item = new ProjectFisikRealisasiAdapter.SimpleItem()
                        .withContext(ProjectFisikRealisasiActivity.this)
                        .withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }

    }

    /**
     * The network failure message is shown as-is in an INFO dialog. The rows already loaded are
     * not touched.
     */
    @Override
    public void onProjectFisikRealisasiFailure(String errMsg, int responseCode) {

        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }
        );
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);

    }

    /**
     * The presenter's loading state maps straight to the swipe spinner.
     */
    @Override
    public void onProjectFisikRealisasiLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * On success the list is reloaded so the deleted entry disappears, and a toast confirms it. An
     * error body only shows its message.
     */
    @Override
    public void onProjectFisikRealisasiDeleteSucceed(DtoProjectFisikRealisasi body) {

        if (body.isError()) {

            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }
            );
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);

        } else {
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }

    }

    @Override
    public void onProjectFisikRealisasiDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }
        );
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * The delete loading and add callbacks are empty; this screen starts no add request.
     */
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

    /**
     * The OneSignal and FCM token callbacks are empty, so upload results are neither shown nor
     * retried.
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

    /**
     * Image loader handed to Slider.init in initUi. A url containing "http" (which includes
     * "https") is loaded as a remote address; anything else is treated as a local file path, so
     * "/sdcard/a.jpg" becomes a File.
     */
    public class PicassoImageLoadingService implements ImageLoadingService {

        /**
         * The context used for every Picasso call; it is set once in the constructor.
         */
        public Context context;

        public PicassoImageLoadingService(Context context) {
            this.context = context;
        }

        @Override
        public void loadImage(String url, ImageView imageView) {

            if (url.contains("http")) {
                Picasso.with(context).load(url).into(imageView);
            } else {
                Picasso.with(context).load(new File(url)).into(imageView);
            }

        }

        @Override
        public void loadImage(int resource, ImageView imageView) {

            Picasso.with(context).load(resource).into(imageView);

        }

        /**
         * Unlike the two-argument version, this always loads the string as a URL, with the given
         * placeholder and error drawables.
         */
        @Override
        public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {

            Picasso.with(context).load(url).placeholder(placeHolder).error(errorDrawable).into(imageView);

        }
    }

}

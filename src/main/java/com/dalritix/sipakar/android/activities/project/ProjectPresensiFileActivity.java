/*
 * Shows and manages the attendance documents of one realization item in one project, both passed
 * in by the launching intent. onCreate checks the two extras and fills the sort lists, then initUi
 * registers push tokens, builds the list and wires the add button, pull-to-refresh and the two row
 * hooks. Every load goes through refreshItems: online it asks ProjectPresensiFilePresenter, whose
 * callbacks on this activity fill the list or show a message; offline it reads the local database
 * after a short delay. The search box, category dialog, favourite toggle and sort/date dialog
 * change shared filter fields and then call refreshItems again.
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

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;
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
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ExtendActivity;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.auth.FcmTokenListener;
import com.dalritix.sipakar.android.activities.auth.FcmTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenListener;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenPresenter;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;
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
import com.dalritix.sipakar.android.views.gantt.view.DateView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the listener for the list presenter and both token presenters, which initUi constructs
 * with this instance, so their results come back through the override methods below.
 */
public class ProjectPresensiFileActivity extends ExtendActivity
        implements OnesignalTokenListener, FcmTokenListener, ProjectPresensiFileListener {

    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Tag under which the calendar date picker fragment is shown from the filter dialog.
     */
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    /**
     * Intent key for the DtoProjectListData project; onCreate finishes the activity when this
     * extra is absent, and the add and edit actions pass the same object on under the post
     * screen's own key.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Intent key for the DtoProjectRealisasiData item, also required by onCreate.
     */
    public static String EXTRA_DATA_2 = "extradata_2";
    /**
     * projectData and itemData supply the two IDs that scope every online query and offline
     * lookup; both are set before initUi runs.
     */
    private DtoProjectListData projectData;
    private DtoProjectRealisasiData itemData;

    /**
     * Fragment tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    private LoadingDialog loading;
    /**
     * Shared list adapter; refreshItems, the presenter callbacks and the search listeners clear or
     * refill it, so the rows shown are those of the last load that finished.
     */
    private FastItemAdapter fastAdapter;

    // ProjectPresensiFile
    private ProjectPresensiFilePresenter project_listPresenter;

    /**
     * Both token presenters report through the OnesignalTokenListener and FcmTokenListener methods
     * at the end of the class.
     */
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;

    protected Helper helper;
    protected User user;

    /**
     * Logged-in user from Helper; its token goes with every presenter call, so initUi must set it
     * before any request is made.
     */
    protected User userMe;

    @BindView(R.id.tanggal)
    TextView tanggal;
    /**
     * Date filter as yyyy-MM-dd text, or empty for none. refreshItems shows it in the header and
     * sends it to the presenter; the Apply button of the filter dialog is the only code here that
     * sets it.
     */
    public String current_time = "";

    /**
     * The two arrays are index-aligned: position i of the text array is what the sort spinner
     * shows and position i of the value array is what the server receives, e.g. position 1 shows
     * "Date Modified" and sends "date_modified".
     */
    private String[] list_sort_value = new String[]{"date_added", "date_modified"};
    private String[] list_sort_text = new String[]{"Date Added", "Date Modified"};

    /**
     * Favourite toggle state; onOptionsItemSelected flips it together with the star icon and
     * filter_favourite.
     */
    boolean bookmark;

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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up rows added or edited in ProjectPresensiFilePostActivity when the
        // user comes back. On first launch it is a second load after the one initUi starts.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project_file);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // Both extras are required; without either, the activity finishes and returns before
        // initUi, so no later method sees a null projectData or itemData.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_2);
        } else {
            finish();
            return;
        }

        // The spinners in the filter dialog map positions back through these lists, so they are
        // filled here before any menu action. The direction arrays are not declared in this class
        // and come from ExtendActivity.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle("DOKUMEN PRESENSI");
        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initUi() {
        Timber.e("INIT UI");

        // With no logged-in user the screen hands over to SplashActivity and stops setup here, so
        // nothing below runs with a null userMe.
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // Notifications that arrive while the app is in focus are shown as system notifications,
        // and the device is unsubscribed when the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {

                        if (userMe != null) {
                            // additionalData can be null for a notification sent without extra
                            // data, hence the check. Reading "type" throws JSONException when that
                            // key is missing; it is caught and printed, so such a payload changes
                            // nothing.
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);
                            if (data_o != null) {
                                try {
                                    String type = data_o.getString("type");
                                    Timber.e("OS TYPE " + type);
                                    switch (type) {
                                        case "PAKET": {

                                            break;
                                        }
                                        default: {
                                            break;
                                        }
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

        //initiate token presenter
        osTokenPresenter = new OnesignalTokenPresenter(ProjectPresensiFileActivity.this);
        fcmTokenPresenter = new FcmTokenPresenter(ProjectPresensiFileActivity.this);

        // The subscription user ID can still be null if OneSignal has not finished registering;
        // idsAvailable below sends the ID again once it is known, so the server may receive it
        // twice.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPresensiFileActivity.this), userMe.getToken(), userID);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPresensiFileActivity.this), userMe.getToken(), userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });

        // This asynchronous callback is tied to the activity's lifecycle by the activity argument
        // and sends the FCM token once Firebase has it; updateFcmToken below sends the token
        // synchronously as well.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(ProjectPresensiFileActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();

                        Log.i("FCM Token", token);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPresensiFileActivity.this), userMe.getToken(), token);
                    }
                });

        updateFcmToken();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);

        TextView emptyTextView = findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();

        // Row taps are consumed with no action; downloads and the edit/delete menu are reached
        // only through the two click hooks added further down.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectPresensiFileAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectPresensiFileAdapter.SimpleItem> adapter, ProjectPresensiFileAdapter.SimpleItem item, int position) {
                return true;
            }
        });
        // Local search predicate: a case-insensitive substring match on the title, so typing "abs"
        // keeps a row titled "Absen Mei". onQueryTextChange applies it to the rows already loaded,
        // without a request.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectPresensiFileAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectPresensiFileAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getTitle().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(ProjectPresensiFileActivity.this);

        // ProjectPresensiFile Project
        project_listPresenter = new ProjectPresensiFilePresenter(ProjectPresensiFileActivity.this);

        // First load. The presenter has to exist before this call because the online branch of
        // refreshItems uses it.
        refreshItems();

        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Each hook binds to a child view inside a row, so a tap on that view runs the hook's
        // handler instead of the row click listener.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookAbsensi);

        /* Action Add */
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the post screen with project and item but no row, whereas the edit menu
                // also passes the selected row under EXTRA_DATA_2.
                Intent intent = new Intent(ProjectPresensiFileActivity.this, ProjectPresensiFilePostActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA_1, itemData);
                startActivity(intent);
            }
        });
        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * This pushes the FCM token through fcmTokenPresenter.
     */
    private void updateFcmToken() {
        // The synchronous getToken returns null until Firebase has generated a token; the
        // asynchronous getInstanceId callback in initUi covers that case.
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPresensiFileActivity.this), userMe.getToken(), fcm_id);
    }

    void refreshItems() {
        String current_time = this.current_time;
        // The date header shows a dash while no date filter is set.
        if (this.current_time.equals("")) {
            tanggal.setText("-");
        } else {
            tanggal.setText(this.current_time);
        }

        // Online branch: the request carries the date, search text, sort field, direction and
        // page. Its result arrives in onProjectPresensiFileSucceed or
        // onProjectPresensiFileFailure, and the swipe spinner follows
        // onProjectPresensiFileLoading.
        if (isOnline()) {
            project_listPresenter.project_list(ConnectivityUtil.isOnline(ProjectPresensiFileActivity.this),
                    userMe.getToken(),
                    projectData.getId(),
                    itemData.getId(),
                    this.current_time,
                    query_search,
                    filter_sort,
                    filter_dir,
                    page);
        } else {
            // Offline branch: after 500 ms on this thread's Looper it reads the rows stored for
            // this project and item. None of the search, date or sort filters apply here, and the
            // spinner is stopped by hand because no presenter loading callback fires.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<DtoProjectPresensiFileData> data_offline = db.presensi_fileDAO().loadByProjectItemId(projectData.getId(), itemData.getId());
                    fastAdapter.clear();
                    List<ProjectPresensiFileAdapter.SimpleItem> items = new ArrayList<>();
                    for (DtoProjectPresensiFileData entry : data_offline) {
                        // The offline flag is read again when the delayed task runs, so rows are
                        // marked offline only if connectivity is still down at that moment.
                        ProjectPresensiFileAdapter.SimpleItem item = new ProjectPresensiFileAdapter.SimpleItem()
                                .withContext(ProjectPresensiFileActivity.this)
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

    /**
     * Bound to each row's action_download view. A row whose file field is empty gets a "File not
     * found" toast instead of a download.
     */
    private ClickEventHook hookAbsensi = new ClickEventHook<ProjectPresensiFileAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectPresensiFileAdapter.ViewHolder) {
                return ((ProjectPresensiFileAdapter.ViewHolder) viewHolder).action_download;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPresensiFileAdapter.SimpleItem> fastAdapterCurrent, final ProjectPresensiFileAdapter.SimpleItem item) {
            if (!item.getData().getFile().equals("")) {
                DownloadUtil.download(ProjectPresensiFileActivity.this, item.getData().getFile());
            } else {
                Toaster.show(ProjectPresensiFileActivity.this, "File not found");
            }
        }
    };

    /**
     * Bound to each row's more view; the popup menu is anchored to that view.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectPresensiFileAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectPresensiFileAdapter.ViewHolder) {
                return ((ProjectPresensiFileAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPresensiFileAdapter.SimpleItem> fastAdapterCurrent, final ProjectPresensiFileAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
        }
    };

    private String CONFIRM_TAG = "confirm";

    private void createDialogAction(View v, DtoProjectPresensiFileData data) {
        // The popup is built on a themed context so that it uses AppTheme_PopupMenuStyle rather
        // than the activity theme.
        Context wrapper = new ContextThemeWrapper(ProjectPresensiFileActivity.this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit: {
                        // Edit reuses the add screen and passes the selected row as a third extra.
                        Intent intent = new Intent(ProjectPresensiFileActivity.this, ProjectPresensiFilePostActivity.class);
                        intent.putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA_1, itemData);
                        intent.putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);
                        break;
                    }
                    case R.id.action_delete: {
                        // Delete runs only after the user confirms; the second listener does
                        // nothing, so cancelling just closes the dialog. The outcome arrives in
                        // onProjectPresensiFileDeleteSucceed or
                        // onProjectPresensiFileDeleteFailure.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectPresensiFileActivity.this), userMe.getToken(), data.getId());
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;
                    }
                }
                // Returning true marks every menu click as handled, including IDs not matched
                // above.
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

    private MenuItem bookmarkIcon;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search item is made visible each time the menu is prepared.
        searchItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being added twice when the menu is created again.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);

        bookmarkIcon = menu.findItem(R.id.action_favourite);

        // Below Honeycomb the SearchView is not set up at all, so neither the local filter nor the
        // server search is available there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // do nothing
        } else {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);
            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            search.setOnQueryTextListener(
                    new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Submitting empties the list and stores the text in query_search, so
                            // the next request filters on the server side.
                            fastAdapter.clear();
                            query_search = query;
                            refreshItems();
                            Timber.d(query);
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newQuery) {
                            Timber.d(newQuery);
                            // Typing only filters rows already in the adapter through the
                            // predicate set in initUi; no request is made.
                            fastAdapter.filter(newQuery);
                            return true;
                        }
                    });
            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // When the search view detaches, the list is emptied. The close listener below
                    // clears query_search and loads the list again.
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
     * Shows the categories fetched by loadKategori in a searchable dialog; picking one sets
     * filter_category, resets page to 1 and reloads the list.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {

        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        // This local adapter shadows the field of the same name, so the filtering and clicks set
        // up here affect only the dialog's list.
        final FastItemAdapter fastAdapter = new FastItemAdapter();
        RecyclerView mRecyclerView = convertView.findViewById(R.id.recycler_view);
        EditText search = convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fastAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectPresensiFileActivity.this));
        mRecyclerView.setAdapter(fastAdapter);
        fastAdapter.clear();
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();

        AdapterSimpleListVIew.SimpleItem item;
        // The first entry, "-- SEMUA --", has an empty ID; picking it sets filter_category to "",
        // which also leaves the dialog title without a suffix the next time.
        item = new AdapterSimpleListVIew.SimpleItem()
                .withContext(ProjectPresensiFileActivity.this)
                .withTitle("-- SEMUA --")
                .withId("");
        items.add(item);

        // ID-to-name map for the title suffix: with filter_category "7" and a category named
        // "Drainase" the title becomes "Pilih Kategori (Drainase)". If the current ID is not in
        // the list, get returns null and the suffix reads "(null)".
        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list) {
            list_all.put(entry.getId(), entry.getName());
            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(ProjectPresensiFileActivity.this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        String title = "Pilih Kategori";
        if (!filter_category.equals("")) {
            title += " (" + list_all.get(filter_category) + ")";
        }

        // autoDismiss(false) keeps the dialog open on button presses, so the cancel callback and
        // the item click listener close it explicitly.
        MaterialDialog dialog = new MaterialDialog.Builder(ProjectPresensiFileActivity.this)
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
                }).build();

        // The click listener is attached after build so it can capture the built dialog and
        // dismiss it before reloading.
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
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        dialog.show();
    }

    /**
     * Categories are fetched each time the filter is opened. An error body or a failed request
     * shows a message; the loading callback is ignored.
     */
    void loadKategori() {
        // A new presenter and listener are created on each call. An error flag or a failed request
        // shows an "INFO" dialog; otherwise the returned list opens the category dialog.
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
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
            }

            @Override
            public void onProjectCategoryLoading(Boolean isLoading) {

            }

        });
        categoryPresenter.task_list(ConnectivityUtil.isOnline(ProjectPresensiFileActivity.this), userMe.getToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button behaves like the back button.
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.action_favourite: {
                // Toggles the star icon, the flag and filter_favourite together, then reloads from
                // page 1; e.g. when the flag is off, a tap fills the star and sets
                // filter_favourite to "1".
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

            }
            case R.id.action_filter: {
                loadKategori();
                break;
            }
            case R.id.action_sorting: {

                // Single-element arrays let the anonymous spinner listeners change the pending
                // choice. It is copied into filter_sort and filter_dir only on Apply, so Close
                // leaves the active filters unchanged.
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_presensi_master, null, false);

                // date
                final DateView date = view.findViewById(R.id.date);
                date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentManager fm = getSupportFragmentManager();
                        Calendar calendar = Calendar.getInstance();
                        // The picker opens on the date currently held by the view, or on today
                        // when the view shows no text; Calendar.MONTH is zero-based and is passed
                        // to the picker as it is.
                        if (date.getText().toString().length() == 0) {
                            calendar.setTimeInMillis(System.currentTimeMillis());
                        } else {
                            calendar.setTimeInMillis(date.getDate());
                        }

                        Date dts = calendar.getTime();
                        Timber.e("DATE_PARSE CAL YEAR " + calendar.get(Calendar.YEAR));
                        Timber.e("DATE_PARSE CAL MONTH " + calendar.get(Calendar.MONTH));
                        Timber.e("DATE_PARSE CAL DAY " + calendar.get(Calendar.DAY_OF_MONTH));
                        Timber.e("DATE_PARSE CAL TIME " + dts.getTime());

                        CalendarDatePickerDialog.newInstance(date,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)).show(fm, FRAG_TAG_DATE_PICKER);
                    }
                });

                // An existing date filter is parsed by appending " 01:00:00" so that it matches
                // the full pattern; a parse failure leaves start_millis at 0, the start of the
                // epoch. Without a filter the view starts on the current time.
                if (!current_time.equals("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long start_millis = 0;
                    try {
                        Date date_start = sdf.parse(current_time + " 01:00:00");
                        start_millis = date_start.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    date.setDate(start_millis);
                } else {
                    date.setDate(System.currentTimeMillis());
                }

                Timber.e("TIME " + current_time);

                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(ProjectPresensiFileActivity.this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Negative positions are skipped, so the pending value stays as it was.
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Preselects the active sort field; indexOf gives -1 when filter_sort is not one
                // of the listed values.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(ProjectPresensiFileActivity.this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = view.findViewById(R.id.dir_list);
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
                // Preselects the active direction the same way, by its index in the value list.
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                MaterialDialog.Builder builder_reset = new MaterialDialog.Builder(ProjectPresensiFileActivity.this)
                        .theme(Theme.LIGHT)
                        .title("Filter")
                        .autoDismiss(false)
                        .customView(view, true)
                        .positiveText("Apply")
                        .negativeText("Close")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Apply commits the pending sort and direction. The date is
                                // written back as yyyy-MM-dd, dropping the time part, only when
                                // the DateView holds a date; then the list is reloaded.
                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];
                                dialog.dismiss();

                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar calendar = Calendar.getInstance();
                                if (date.getDT() != null) {
                                    calendar.setTimeInMillis(date.getDate());
                                    current_time = formatter.format(calendar.getTime());
                                }
                                refreshItems();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });

                builder_reset.build();
                // show() on the builder builds and displays the dialog that the pending-choice
                // listeners above write into.
                builder_reset.show();
                break;
            }
        }
        return true;
    }

    @Override
    public void onProjectPresensiFileSucceed(DtoProjectPresensiFile body) {
        // The list is cleared before the error check, so an error response leaves it empty and
        // shows the server's message instead.
        fastAdapter.clear();

        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProjectPresensiFileAdapter.SimpleItem> items = new ArrayList<>();
            // Rows from the server are wrapped without the offline flag, unlike the rows from the
            // offline branch of refreshItems.
            for (DtoProjectPresensiFileData entry : body.getData()) {
                ProjectPresensiFileAdapter.SimpleItem item = new ProjectPresensiFileAdapter.SimpleItem().withContext(ProjectPresensiFileActivity.this).withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }

    }

    @Override
    public void onProjectPresensiFileFailure(String errMsg, int responseCode) {
        // A failed request keeps whatever rows are already shown and reports the message in an
        // "INFO" dialog.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPresensiFileLoading(Boolean isLoading) {
        // The pull-to-refresh spinner mirrors the presenter's loading state for list requests.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectPresensiFileDeleteSucceed(DtoProjectPresensiFile body) {
        // A completed delete request can still carry an error flag, which is shown instead of
        // reloading; otherwise the list is reloaded and a confirmation toast appears.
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
            Toaster.show(ProjectPresensiFileActivity.this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectPresensiFileDeleteFailure(String errMsg, int responseCode) {
        // A failed delete request leaves the list untouched and shows the message.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPresensiFileDeleteLoading(Boolean isLoading) {
        // The same spinner also tracks the loading state of delete requests.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectPresensiFileAddSucceed(DtoProjectPresensiFile body) {
        // A successful add reloads the list so the new row appears.
        refreshItems();
    }

    @Override
    public void onProjectPresensiFileAddFailure(String errMsg, int responseCode) {
        // A failed add only shows the error message; the list is not reloaded.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPresensiFileAddLoading(Boolean isLoading) {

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

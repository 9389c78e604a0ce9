/*
 * Shows the financial realization records for one item of one project, and lets the user add,
 * edit, delete and download them. The project and the item arrive as two serialized intent extras.
 * refreshItems is the list's load path. When online, it asks ProjectKeuanganRealisasiPresenter for
 * records using the search text, sort field, direction and page, and the presenter answers through
 * the onProjectKeuanganRealisasi* callbacks, which rebuild the shared FastItemAdapter. When
 * offline, it reads the same project and item's records from the local anggaranDAO table after a
 * short delay. The search view, favourite toggle, category dialog and sort dialog change shared
 * filter fields and then call refreshItems again. initUi must run before any load, because it
 * creates the adapter, the presenters and the logged-in user those loads use; it also registers
 * push notification handlers and sends the OneSignal and FCM ids to the server.
 */
package com.dalritix.sipakar.android.activities.project;

import android.annotation.SuppressLint;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Serves as the listener for its own presenters: the list presenter reports fetch, delete and add
 * results here, and the OneSignal and FCM token presenters report here too.
 */
public class ProjectKeuanganRealisasiActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectKeuanganRealisasiListener {


    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Current favourite toggle state, flipped by the favourite menu item, which changes the star
     * icon and filter_favourite in the same step.
     */
    boolean bookmark;
    /**
     * Intent key for the serialized DtoProjectListData of the parent project; onCreate calls
     * finish when it is absent.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Intent key for the DtoProjectRealisasiData item whose records are listed; the item's name
     * becomes the screen title.
     */
    public static String EXTRA_DATA_2 = "extradata_2";
    /**
     * The add button opens the post screen without a record; the chat button opens MainActivity.
     */
    @BindView(R.id.action_add) FloatingActionButton action_add;
    @BindView(R.id.action_chat) FloatingActionButton action_chat;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Custom recycler view that receives the empty view, image and text set up in initUi.
     */
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    /**
     * Pull-to-refresh container; its spinner is driven by onProjectKeuanganRealisasiLoading on the
     * online path and switched off by the delayed offline load.
     */
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    protected Helper helper;
    protected User user;
    /**
     * Logged-in user read in initUi; its token goes with every presenter call, so it must be set
     * before refreshItems runs.
     */
    protected User userMe;
    /**
     * Fragment manager tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";
    /**
     * List adapter shared by both load paths: online results and offline rows each clear it and
     * add freshly built items.
     */
    private FastItemAdapter fastAdapter;
    private LoadingDialog loading;
    /**
     * Favourite menu item, captured in onCreateOptionsMenu so the favourite toggle can swap its
     * icon.
     */
    private MenuItem bookmarkIcon;
    /**
     * Parent project from EXTRA_DATA; its id scopes both the server query and the offline query,
     * and it is forwarded to the post screen.
     */
    private DtoProjectListData projectData;
    /**
     * Item from EXTRA_DATA_2; together with the project id it selects which records are listed,
     * and it is forwarded to the post screen for adds and edits.
     */
    private DtoProjectRealisasiData itemData;
    /**
     * Presenter for listing and deleting records; it reports back through this activity's listener
     * callbacks.
     */
    private ProjectKeuanganRealisasiPresenter project_listPresenter;
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }


    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * Parallel arrays: the sort spinner shows list_sort_text and stores the value at the same
     * index, so picking "Date Modified" at position 1 stores "date_modified".
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};
    /**
     * Fragment manager tag shared by every info message dialog on this screen.
     */
    private String CONFIRM_TAG = "confirm";
    /**
     * Binds to each row's more button; tapping it opens the edit/delete popup for that row's
     * record.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectKeuanganRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Any other holder type gets null, so the hook attaches no click handler there.
            if (viewHolder instanceof ProjectKeuanganRealisasiAdapter.ViewHolder) {

                return ((ProjectKeuanganRealisasiAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, final int position, FastAdapter<ProjectKeuanganRealisasiAdapter.SimpleItem> fastAdapter, final ProjectKeuanganRealisasiAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
        }
    };

    /**
     * Binds to each row's action_absensi button, which starts a download of the record's attached
     * file.
     */
    private ClickEventHook hookAbsensi = new ClickEventHook<ProjectKeuanganRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectKeuanganRealisasiAdapter.ViewHolder) {

                return ((ProjectKeuanganRealisasiAdapter.ViewHolder) viewHolder).action_absensi;
            }
            return null;
        }

        @Override
        public void onClick(View v, final int position, FastAdapter<ProjectKeuanganRealisasiAdapter.SimpleItem> fastAdapter, final ProjectKeuanganRealisasiAdapter.SimpleItem item) {
            // An empty file name means there is no attachment, so a toast is shown instead of a
            // download.
            if(item.getData().getFile().equals(""))
            {
                Toaster.show(ProjectKeuanganRealisasiActivity.this,"File not found");

            }else{
                DownloadUtil.download(ProjectKeuanganRealisasiActivity.this, item.getData().getFile());

            }
        }
    };

    /**
     * The user and contact callbacks below are overridden with no action on this screen.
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
     * Reloads each time the activity returns to the foreground, so records added or edited in the
     * post screen appear once it closes; on first start this runs right after onCreate, whose
     * initUi has already started a load.
     */
    protected void onResume() {
        super.onResume();
        refreshItems();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Delegates unchanged to the parent class's permission check.
     */
    protected boolean permissionsAvailable(String[] perms) {
        return super.permissionsAvailable(perms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_realisasi_fisik);

        // Fills the @BindView fields; they stay null until this runs, so it must come before any
        // use of the toolbar, list or buttons.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);


        Intent intent = getIntent();
        // Both extras are required; if either one is missing, finish is called.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);

            // Logs the received project as JSON for debugging.
            Timber.e("DATA " +new Gson().toJson(projectData));
        } else {
            finish();
        }
        if (intent.hasExtra(EXTRA_DATA_2)) {
            itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_2);

        } else {
            finish();
        }
        // Hands the sort and direction choices to the parent class; the sort dialog reads them
        // back through the matching getters.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle(itemData.getItem_name());
        initUi();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Calls isOnline and discards its result.
     */
    public void checkOffline() {

        isOnline();

    }

    /**
     * Sets up the screen in a fixed order: login check, push setup, token upload, list views,
     * adapter, presenters, first load, then button handlers. Each later step depends on userMe
     * from the first.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);

        userMe = helper.getLoggedInUser();
        // Without a stored login, the user is sent to the splash screen and setup stops here,
        // because every later step needs the user's token.
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        checkOffline();

        // ONESIGNAL
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        // The opened-notification handler reads additionalData only while a user
                        // is logged in. A payload without a "type" key throws JSONException, which
                        // is caught and printed.
                        if (userMe != null) {
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);
                            if (data_o != null) {
                                try {
                                    String _type = data_o.getString("type");
                                    Timber.e("OS TYPE " + _type);
                                    // Only the type is read and logged; the PAKET case takes no
                                    // action.
                                    switch (_type) {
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
                })
                .init();

        // Both token presenters report back to this activity through the onOnesignalToken* and
        // onFcmToken* callbacks, which take no action.
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);


        // The OneSignal user id is sent straight away from the current subscription state. It is
        // sent again from idsAvailable below when OneSignal reports its ids.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);

        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);

                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectKeuanganRealisasiActivity.this), userMe.getToken(), userId);

                // registrationId is only logged, and only when it is not null.
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });


        // Asks Firebase for the instance id asynchronously; because the listener is registered
        // with this activity, Play services removes it when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        // Get new Instance ID token
                        String token = instanceIdResult.getToken();

                        Log.i("FCM Token", token);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectKeuanganRealisasiActivity.this), userMe.getToken(), token);
                    }
                });

        // This sends the FCM token read synchronously through fcmTokenPresenter.
        // So the FCM token can be sent twice: here, and from the async success listener above.
        updateFcmToken();


        // Empty-state setup: MyRecyclerView is given the view, image and text to use while the
        // list has no rows.
        final LinearLayoutManager layout = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();


        // Row taps are consumed with no action; editing and deleting go through the more button
        // instead.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectKeuanganRealisasiAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectKeuanganRealisasiAdapter.SimpleItem> adapter, ProjectKeuanganRealisasiAdapter.SimpleItem item, int position) {
                return true;
            }
        });


        // Local filter used while typing in the search view; it checks whether the record's date
        // string contains the typed text, with both sides lowercased.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectKeuanganRealisasiAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectKeuanganRealisasiAdapter.SimpleItem item, CharSequence constraint) {
                return (item.getData().getDate().toLowerCase().contains(constraint.toString().toLowerCase()));
            }
        });

        // The adapter is attached before the first load so that results have a view to appear in.
        mRecyclerView.setAdapter(fastAdapter);

        // The loading dialog is created here but not shown.
        loading = new LoadingDialog(this);

        project_listPresenter = new ProjectKeuanganRealisasiPresenter(this);


        // First load; it needs fastAdapter, userMe and project_listPresenter, all of which are set
        // above.
        refreshItems();
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectKeuanganRealisasiActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode: only the project and the item are passed, with no record under
                // EXTRA_DATA_2.
                Intent intent = new Intent(ProjectKeuanganRealisasiActivity.this, ProjectKeuanganRealisasiPostActivity.class);
                intent.putExtra(ProjectKeuanganRealisasiPostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProjectKeuanganRealisasiPostActivity.EXTRA_DATA_1, itemData);
                startActivity(intent);
            }
        });

        // Registers the two row button hooks; FastAdapter calls each hook's onBind per view holder
        // to find the view that receives its clicks.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookAbsensi);

    }

    /**
     * Opens the edit/delete popup anchored on the tapped more button. The ContextThemeWrapper
     * applies the popup style.
     */
    private void createDialogAction(View v, final DtoProjectKeuanganRealisasiData data) {
        Context wrapper;

        wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);

        PopupMenu popup = new PopupMenu(wrapper, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_delete:

                        // Delete asks for confirmation first; the second listener belongs to the
                        // cancel button and does nothing.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment
                                .newInstance("Are you sure?", "Won't be able to recover this data!",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Records with no post_data, whether null or empty,
                                                // are deleted on the server, and the result arrives
                                                // in onProjectKeuanganRealisasiDeleteSucceed.
                                                // Records that carry post_data are removed from the
                                                // local anggaranDAO table, and the list reloads at
                                                // once.
                                                if (data.getPost_data() == null || data.getPost_data().equals("")) {
                                                    project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectKeuanganRealisasiActivity.this), userMe.getToken(), data.getId());
                                                } else {
                                                    db.anggaranDAO().deleteById(data.getId());
                                                    refreshItems();
                                                }
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });

                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        return true;
                    case R.id.action_edit:
                        // Edit mode: the same project and item extras as add, plus the chosen
                        // record under EXTRA_DATA_2.
                        Intent intent = new Intent(ProjectKeuanganRealisasiActivity.this, ProjectKeuanganRealisasiPostActivity.class);
                        intent.putExtra(ProjectKeuanganRealisasiPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectKeuanganRealisasiPostActivity.EXTRA_DATA_1, itemData);
                        intent.putExtra(ProjectKeuanganRealisasiPostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);
                        return true;
                    // Any other menu id is consumed with no action.
                    default:
                        return true;
                }

            }

        });

        MenuInflater inflater = popup.getMenuInflater();
        // The switch above acts only on action_delete and action_edit ids from menu_action_table.
        inflater.inflate(R.menu.menu_action_table, popup.getMenu());
        popup.show();
    }

    /**
     * Sends the FCM token read synchronously with getToken; Firebase returns null from that call
     * when no token exists yet, and the async listener in initUi sends it once it does.
     */
    private void updateFcmToken() {
        // Reads the FCM token directly. The value goes to the FCM presenter.
        String fcm_id = FirebaseInstanceId.getInstance().getToken();

        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("CheckResult")
    void refreshItems() {
        if (isOnline()) {
            project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), itemData.getId(), query_search, filter_sort, filter_dir, page);
        } else {
            // A Handler created with no Looper posts to the calling thread's looper; callers here
            // run on the main thread, so the runnable can update the adapter and the swipe view.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The offline query uses only the project and item ids, so search text, sort,
                    // direction and page have no effect on this path.
                    List<DtoProjectKeuanganRealisasiData> data_offline = db.anggaranDAO().loadByProjectItemId(projectData.getId(), itemData.getId());
                    fastAdapter.clear();


                    List<ProjectKeuanganRealisasiAdapter.SimpleItem> items = new ArrayList<ProjectKeuanganRealisasiAdapter.SimpleItem>();

                    for (DtoProjectKeuanganRealisasiData entry : data_offline) {
                        // withOffline receives !isOnline(), checked again for each row as it is
                        // built.
                        final ProjectKeuanganRealisasiAdapter.SimpleItem item = new ProjectKeuanganRealisasiAdapter.SimpleItem()
                                .withContext(ProjectKeuanganRealisasiActivity.this)
                                .withData(entry)
                                .withOffline(!isOnline());
                        items.add(item);


                    }


                    // All rows are added in one call after the list is cleared.
                    fastAdapter.add(items);
                    // Stops the pull-to-refresh spinner itself, since no presenter loading
                    // callback fires on the offline path.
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search item is made visible every time the menu is prepared.
        boolean visible = true;

        menu.findItem(R.id.action_search).setVisible(visible);

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from stacking duplicate items from the two menus
        // inflated below.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);

        inflater.inflate(R.menu.menu_filter_project_list, menu);

        // Kept so the favourite toggle in onOptionsItemSelected can change this item's icon.
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        // The search view is wired up only on HONEYCOMB or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem searchMenuItem = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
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
     * Shows a searchable single-choice dialog of project categories. The local fastAdapter and
     * mRecyclerView shadow the activity's fields, so everything in this method works on the
     * dialog's own list.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        FastItemAdapter fastAdapter = new FastItemAdapter();

        RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        EditText search = (EditText) v.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The typed text filters category titles through the predicate set near the end of
                // this method.
                fastAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);
        fastAdapter.clear();
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<AdapterSimpleListVIew.SimpleItem>();
        // The first entry has an empty id; choosing it sets filter_category to the empty string,
        // which the title check below treats as no category chosen.
        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                .withTitle("-- SEMUA --")
                .withId("");
        items.add(item);
        // Maps id to name so the title can show the current choice; for example, filter_category
        // "3" with a category named "A" gives "Pilih Kategori (A)".
        HashMap<String, String> list_all = new HashMap<String, String>();
        for (DtoReferenceProjectCategoryData entry : list) {
            list_all.put(entry.getId(),entry.getName());

            item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);


        }
        fastAdapter.add(items);

        String title = "Pilih Kategori";

        if(!filter_category.equals("")) {
            title = title+" ("+list_all.get(filter_category)+")";
        }

        // Because autoDismiss is false, the cancel button has to dismiss the dialog itself.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(title)
                .customView(v, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        dialog.dismiss();
                    }
                })
                .build();


        // Picking a row closes the dialog, stores its id in filter_category, resets to page 1 and
        // reloads the list.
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


        // Checks whether the category title contains the typed text, with both sides lowercased.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return (item.title.toLowerCase().contains(constraint.toString().toLowerCase()));
            }
        });

        dialog.show();
    }

    /**
     * Fetches the categories each time the filter item is chosen and opens the dialog only for a
     * non-error response; an error response shows its message instead.
     */
    void loadKategori() {
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory response) {
                if (response.isError()) {
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", response.getMessage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                    messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {

                    openCategoryModal(response.getData());


                }
            }

            // Failure and loading callbacks take no action, so a failed fetch opens no dialog.
            @Override
            public void onProjectCategoryFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onProjectCategoryLoading(Boolean loading) {
            }

        });
        categoryPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());
    }

    @SuppressLint("ResourceType")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_favourite:

                // State, icon and filter_favourite change together; for example, from not
                // bookmarked the filled star is shown and filter_favourite becomes "1", then page
                // resets to 1 and the list reloads.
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

                // One-element arrays hold the pending choices, because the anonymous listeners
                // below can capture only final variables yet need to change these values.
                // filter_sort and filter_dir change only when Apply is pressed.
                final String[] temp_sort = new String[1];
                final String[] temp_dir = new String[1];
                temp_sort[0] = filter_sort;
                temp_dir[0] = filter_dir;




                @SuppressLint("ResourceType") View view_filter = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);

                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, getFilter_sort_list_text()); //selected item will look like a spinner set from XML
                adapter_sort.setDropDownViewResource(android.R.layout
                        .simple_spinner_dropdown_item);

                MaterialSpinner spinner_sort = (MaterialSpinner) view_filter.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Negative positions are skipped, which leaves the pending value
                        // unchanged.
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Preselects the current sort by finding filter_sort's index in the value list.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, getFilter_dir_list_text()); //selected item will look like a spinner set from XML
                adapter_dir.setDropDownViewResource(android.R.layout
                        .simple_spinner_dropdown_item);

                MaterialSpinner spinner_dir = (MaterialSpinner) view_filter.findViewById(R.id.dir_list);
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
                // Preselects the current direction the same way from filter_dir.
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                // Close dismisses without touching filter_sort or filter_dir, so any spinner
                // changes are dropped.
                MaterialDialog.Builder builder_reset = new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                        .title("Filter")
                        .autoDismiss(false)
                        .customView(view_filter, true)
                        .positiveText("Apply")
                        .negativeText("Close")

                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {


                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];

                                dialog.dismiss();
                                // Reloads with the new sort and direction while keeping the
                                // current page.
                                refreshItems();

                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });


                builder_reset.build();

                builder_reset.show();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void onProjectKeuanganRealisasiSucceed(DtoProjectKeuanganRealisasi response) {
        // The list is cleared before the error flag is checked, so an error response leaves the
        // list empty behind the message dialog.
        fastAdapter.clear();

        if (response.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", response.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {

            List<ProjectKeuanganRealisasiAdapter.SimpleItem> items = new ArrayList<ProjectKeuanganRealisasiAdapter.SimpleItem>();

            // Online rows are built without withOffline, unlike the rows from the local table.
            for (DtoProjectKeuanganRealisasiData entry : response.getData()) {
                final ProjectKeuanganRealisasiAdapter.SimpleItem item = new ProjectKeuanganRealisasiAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry);
                items.add(item);


            }


            fastAdapter.add(items);

        }

    }


    @Override
    public void onProjectKeuanganRealisasiFailure(String errMsg, int responseCode) {
        // A failure is shown as an info dialog; this callback does not change the list.
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectKeuanganRealisasiLoading(Boolean loading) {
        // The presenter's loading state drives the pull-to-refresh spinner.
        swipeRecyclerView.setRefreshing(loading);
    }


    @Override
    public void onProjectKeuanganRealisasiDeleteSucceed(DtoProjectKeuanganRealisasi response) {
        if (response.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", response.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // On success, the list reloads so the deleted record disappears, and then a toast
            // confirms the delete.
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectKeuanganRealisasiDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

        messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * Deletes show no loading indicator.
     */
    @Override
    public void onProjectKeuanganRealisasiDeleteLoading(Boolean loading) {

    }

    /**
     * The add callbacks below take no action on this screen.
     */
    @Override
    public void onProjectKeuanganRealisasiAddSucceed(DtoProjectKeuanganRealisasi response) {

    }

    @Override
    public void onProjectKeuanganRealisasiAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectKeuanganRealisasiAddLoading(Boolean loading) {

    }

    /**
     * The OneSignal and FCM token callbacks below ignore every result, so a failed token upload is
     * not retried here.
     */
    @Override
    public void onOnesignalTokenSucceed(DtoUser response) {

    }

    @Override
    public void onOnesignalTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onOnesignalTokenLoading(Boolean loading) {

    }

    @Override
    public void onFcmTokenSucceed(DtoUser response) {

    }

    @Override
    public void onFcmTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onFcmTokenLoading(Boolean loading) {

    }

}

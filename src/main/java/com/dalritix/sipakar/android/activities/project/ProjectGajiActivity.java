/*
 * Shows the records of one project, passed in by intent, and lets the user search, filter by
 * category and favourite flag, sort, edit and delete them. onCreate reads the project extra and
 * initUi sets up push notifications, token upload, the list and the buttons. onResume and every
 * filter change call refreshItems, which sends the current inherited filter fields and page to
 * ProjectGajiPresenter. Results come back through the ProjectGajiListener callbacks;
 * onProjectGajiSucceed replaces the adapter contents and keeps the raw list in all_data for the
 * update screen. Deleting goes from the row popup menu to a confirmation dialog, then to
 * presenter.delete, then to onProjectGajiDeleteSucceed, which reloads the list.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectGaji;
import com.dalritix.sipakar.android.network.dto.DtoProjectGajiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategoryData;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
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
 * filter_category, filter_favourite, query_search, filter_sort, filter_dir, page, list_dir_text
 * and list_dir_value are not declared here and are inherited from ExtendActivity. The listener
 * methods below therefore read and write base-class state that refreshItems sends with every
 * request.
 */
public class ProjectGajiActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectGajiListener {

    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.action_add)
    FloatingActionButton action_add;

    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    @BindView(R.id.update)
    TextView update;

    /**
     * Fragment tag for the delete confirmation dialog shown from the row popup menu.
     */
    private String DELETE_TAG = "delete";
    /**
     * Required project record from EXTRA_DATA; onCreate finishes without it. Its id scopes every
     * list request, and the record itself is forwarded to ProjectGajiPostActivity from the add,
     * update and edit actions.
     */
    private DtoProjectListData projectData;

    /**
     * Server sort keys, index-aligned with list_sort_text: the sorting dialog shows the text list
     * and maps the chosen position to the key at the same index. Both arrays must keep the same
     * order and length, so position 1 gives "date_modified".
     */
    private String[] list_sort_value = new String[]{
            "date_added",
            "date_modified"
    };
    private String[] list_sort_text = new String[]{
            "Date Added",
            "Date Modified"
    };

    /**
     * Data from the latest list response, replaced each time one arrives. The update button passes
     * the whole list to ProjectGajiPostActivity as the EXTRA_DATA_1 extra.
     */
    private ArrayList<DtoProjectGajiData> all_data = new ArrayList<>();

    /**
     * Fragment tag shared by every info message dialog on this screen.
     */
    private String CONFIRM_TAG = "confirm";

    private ProjectGajiPresenter project_listPresenter;

    /**
     * userMe is the logged-in user read from Helper in initUi. Its token is sent with every
     * presenter call, so it must be set before refreshItems or any token update runs.
     */
    protected User userMe, user;
    protected Helper helper;

    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    private FastItemAdapter fastAdapter;
    private LoadingDialog loading;

    /**
     * Empty overrides: this screen takes no action on user or contact list results.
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

    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Row event hook for the per-row "more" view. onBind returns the view only for
     * ProjectGajiAdapter.ViewHolder; for any other holder it returns null and no click is
     * attached. A click opens the popup menu for that row's data. initUi registers the hook with
     * withItemEvent.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectGajiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectGajiAdapter.ViewHolder) {
                return ((ProjectGajiAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectGajiAdapter.SimpleItem> fastAdapter, ProjectGajiAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
        }
    };

    /**
     * Favourite toggle state. It starts false, so the first tap on the favourite item turns the
     * filter on with "1".
     */
    boolean bookmark;
    /**
     * Set in onCreateOptionsMenu so the favourite handler can swap its icon.
     */
    private MenuItem bookmarkIcon;

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, so changes made in
        // ProjectGajiPostActivity show on return. On first launch initUi has already called
        // refreshItems, so the list is requested twice.
        refreshItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean permissionsAvailable(String[] requiredPermissions) {
        return super.permissionsAvailable(requiredPermissions);
    }

    /**
     * Intent extra key under which callers pass the DtoProjectListData to show.
     */
    public static String EXTRA_DATA = "extradata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_gaji);

        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // If the project extra is missing, the activity finishes and returns before initUi.
        // Because finish is called inside onCreate, Android skips onResume, so refreshItems never
        // runs with a null projectData or presenter.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }

        // Hands the sort and direction option lists to the base class. The sorting dialog reads
        // them back through the matching getters, and the text and value lists must stay
        // index-aligned.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle("GAJI");

        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The order matters here. The user is resolved first because every later step uses its token.
     * Push and token setup come next, then the list and adapter, then the presenter. The first
     * refreshItems runs only after the presenter exists, and the click listeners come last.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // With no logged-in user, the screen opens the splash screen and finishes. The return
        // skips all setup, so no presenter or adapter is created.
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // Configures OneSignal so notifications still display while the app is in the foreground.
        // The open handler reads a "type" field from the payload's additionalData.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        if (userMe != null) {
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);
                            try {
                                String type = null;
                                // getString throws JSONException when "type" is absent. The catch
                                // below handles that, so a payload without the key is only logged.
                                if (data_o != null) {
                                    type = data_o.getString("type");
                                    Timber.e("OS TYPE " + type);
                                    switch (type) {
                                        case "PAKET":
                                            break;
                                    }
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
                }).init();
        // Presenters that upload push tokens. They report back through the OneSignal and FCM token
        // callbacks at the bottom of this class, which are all empty.
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);

        // Sends the OneSignal subscription id read right now. The idsAvailable callback below
        // sends the id again when OneSignal reports it, so the server gets whichever value
        // arrives.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);

        osTokenPresenter.update(
                ConnectivityUtil.isOnline(this),
                userMe.getToken(),
                userID
        );

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);

                osTokenPresenter.update(
                        ConnectivityUtil.isOnline(ProjectGajiActivity.this),
                        userMe.getToken(),
                        userId
                );

                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });

        // Fetches the Firebase instance id asynchronously. The activity-scoped listener is removed
        // when the activity stops, so a late result after onStop does not run the update.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", token);

                        fcmTokenPresenter.update(
                                ConnectivityUtil.isOnline(ProjectGajiActivity.this),
                                userMe.getToken(),
                                token
                        );
                    }
                });

        // This sends the FCM token, read synchronously. That token can be null
        // before the instance id exists, in which case the asynchronous listener above supplies
        // it.
        updateFcmToken();

        // Hooks the layout's empty-state views into MyRecyclerView before the adapter is attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);

        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        // Raw FastItemAdapter for the main list. The plain row click listener returns true, which
        // consumes the click without any action; row actions go through hookMore instead.
        fastAdapter = new FastItemAdapter();
        fastAdapter.withOnClickListener(new OnClickListener<ProjectGajiAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectGajiAdapter.SimpleItem> adapter, ProjectGajiAdapter.SimpleItem item, int position) {
                return true;
            }
        });
        // Local filter used while the search text changes. A row is kept when its type contains
        // the query, ignoring case, so the query "ab" keeps a type of "xABy". It only searches
        // rows already loaded; a submitted search queries the server instead.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectGajiAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectGajiAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getType().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);
        loading = new LoadingDialog(this);

        // Created before the first refreshItems, and before the swipe listener that calls it,
        // because refreshItems calls this presenter directly.
        project_listPresenter = new ProjectGajiPresenter(this);

        refreshItems();

        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        fastAdapter.withItemEvent(hookMore);

        // The add button opens the post screen with only the project extra. It sends no row data,
        // unlike the update and edit actions.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectGajiActivity.this, ProjectGajiPostActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectGajiPostActivity.EXTRA_DATA, projectData);
                startActivity(intent);
            }
        });

        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectGajiActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // The update button sends the project plus the whole cached list as EXTRA_DATA_1. The row
        // edit action instead sends a single record as EXTRA_DATA_2.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectGajiActivity.this, ProjectGajiPostActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectGajiPostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProjectGajiPostActivity.EXTRA_DATA_1, all_data);
                startActivity(intent);
            }
        });
    }

    /**
     * Needs fcmTokenPresenter and userMe to be set, so initUi calls it only after creating both.
     */
    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(
                ConnectivityUtil.isOnline(this),
                userMe.getToken(),
                fcm_id
        );
    }

    /**
     * Sends the whole current query state to the presenter: project id, category, favourite flag,
     * search text, sort key, direction and page. Handlers that change the category or favourite
     * flag, or close the search, set page to 1 before calling this. The response arrives in
     * onProjectGajiSucceed or onProjectGajiFailure.
     */
    void refreshItems() {
        project_listPresenter.project_list(
                ConnectivityUtil.isOnline(this),
                userMe.getToken(),
                projectData.getId(),
                filter_category,
                filter_favourite,
                query_search,
                filter_sort,
                filter_dir,
                page
        );

    }

    private void createDialogAction(View v, DtoProjectGajiData data) {

        // The ContextThemeWrapper gives the popup menu the app's popup style without changing the
        // activity theme.
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    // Edit opens the post screen with the project and this row's record as
                    // EXTRA_DATA_2.
                    case R.id.action_edit:
                        Intent intent = new Intent(ProjectGajiActivity.this, ProjectGajiPostActivity.class);
                        intent.putExtra(ProjectGajiPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectGajiPostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);
                        break;

                    case R.id.action_delete:
                        // Delete runs only from the confirm button, which sends the row id to the
                        // presenter; the cancel listener does nothing. The outcome arrives in
                        // onProjectGajiDeleteSucceed or onProjectGajiDeleteFailure.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                                "Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        project_listPresenter.delete(
                                                ConnectivityUtil.isOnline(ProjectGajiActivity.this),
                                                userMe.getToken(),
                                                data.getId()
                                        );
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }
                        );
                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;

                }
                // Returns true for every menu id, including ones not handled above, so the click
                // is always treated as consumed.
                return true;
            }
        });
        // The click listener is attached before inflate and show, so the first tap is already
        // handled.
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Forces the search action visible each time the options menu is prepared.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps a re-inflated menu from holding duplicate items. The search menu
        // and the project filter menu are merged into one.
        menu.clear();
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);

        // Cached so the favourite handler can swap the icon later. It is null until this method
        // has run.
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            final MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);

            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            // Submitting clears the list and reloads from the server with the query as
            // query_search. Typing only filters the rows already in the adapter through the
            // predicate set in initUi.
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
            // When the search view is detached from the window, the adapter is emptied; the close
            // listener below is what loads the list again.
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
                    // Closing the search view drops the submitted search text and loads the
                    // unfiltered list again from page 1.
                    query_search = "";
                    page = 1;
                    refreshItems();
                    // Returning false lets SearchView carry out its default close behaviour,
                    // clearing the text and collapsing the view.
                    return false;
                }
            });

        }
        return true;
    }

    /**
     * Builds and shows a category picker dialog. It has its own adapter and list, and a search box
     * that filters titles. Picking an entry sets filter_category, resets paging and reloads the
     * main list.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        // These locals shadow the fields of the same name, so the dialog's list never touches the
        // main screen's adapter or RecyclerView.
        FastItemAdapter fastAdapter = new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        final EditText search = (EditText) convertView.findViewById(R.id.search);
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

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        fastAdapter.clear();

        AdapterSimpleListVIew.SimpleItem item;
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();

        // First entry, with the id "", clears the category filter when picked. The title check
        // below treats "" as no category selected.
        item = new AdapterSimpleListVIew.SimpleItem()
                .withContext(this)
                .withTitle("-- SEMUA --")
                .withId("");
        items.add(item);

        // Maps id to name only so the dialog title can show the current category. If two entries
        // share an id, the later name wins.
        HashMap<String, String> list_all = new HashMap<>();

        for (DtoReferenceProjectCategoryData entry : list) {
            list_all.put(entry.getId(), entry.getName());

            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);

        String title = "Pilih Kategori";
        // Appends the selected category's name to the title. For example, filter_category "3" with
        // an entry named "X" gives "Pilih Kategori (X)".
        if (!filter_category.equals("")) {
            title = title + " (" + list_all.get(filter_category) + ")";
        }
        // autoDismiss(false) keeps the dialog open until code dismisses it: the cancel button and
        // an item click each call dismiss explicitly.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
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

        // Picking an entry closes the dialog, stores its id as the category filter, goes back to
        // page 1 and reloads.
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
        // The dialog search box keeps entries whose title contains the typed text, ignoring case.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Fetches the categories again each time the filter action is tapped. A response without the
     * error flag opens the picker; one with the error flag shows its message. The failure and
     * loading callbacks are empty, so a failed request shows nothing.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, including unmatched ids, ends by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Flips the favourite filter. If bookmark is false, one tap sets the filled star icon,
            // bookmark to true and filter_favourite to "1"; the next tap reverses all three and
            // sets "0". Paging restarts at 1 before the reload.
            case R.id.action_favourite: {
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
            // One-element arrays let the anonymous spinner listeners write the chosen values.
            // Those values reach filter_sort and filter_dir only when Apply is pressed, so Close
            // drops any changes.
            case R.id.action_sorting: {
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);
                ArrayAdapter adapter_sort = new ArrayAdapter(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes the value list that matches the displayed text
                        // list. For example, position 0 in the sort spinner yields "date_added".
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Preselects the spinner at the index of the current sort key, found in the value
                // list.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter adapter_dir = new ArrayAdapter(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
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
                // Preselects the direction spinner at the index of the current direction value,
                // the same way as the sort spinner.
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
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Apply commits both choices, closes the dialog and reloads with
                                // the new order.
                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];

                                dialog.dismiss();
                                refreshItems();
                            }

                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                builder_reset.build();
                builder_reset.show();
                break;
            }
        }
        return true;
    }

    /**
     * Clears the adapter first, so an error response leaves an empty list plus the message dialog.
     * A successful response rebuilds one row per record in server order.
     */
    @Override
    public void onProjectGajiSucceed(DtoProjectGaji body) {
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
            List<ProjectGajiAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectGajiData entry : body.getData()) {
                ProjectGajiAdapter.SimpleItem item = new ProjectGajiAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }

        // all_data is taken from the response in both branches, so the update button always passes
        // the data from the latest response.
        all_data = body.getData();
    }

    /**
     * Shows the error text from the presenter. The adapter is not cleared here, so rows already
     * loaded stay visible.
     */
    @Override
    public void onProjectGajiFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectGajiLoading(Boolean isLoading) {
        // Drives the pull-to-refresh spinner. The delete loading callback uses the same view.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * After a successful delete, the list is reloaded from the server rather than the row removed
     * locally, then a toast is shown. An error flag shows the server's message instead.
     */
    @Override
    public void onProjectGajiDeleteSucceed(DtoProjectGaji body) {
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
    public void onProjectGajiDeleteFailure(String errMsg, int responseCode) {
        // A failed delete only shows the message; the list is left as it was.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectGajiDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * Add callbacks are empty; this screen does not react to add results.
     */
    @Override
    public void onProjectGajiAddSucceed(DtoProjectGaji body) {

    }

    @Override
    public void onProjectGajiAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectGajiAddLoading(Boolean isLoading) {

    }

    /**
     * OneSignal and FCM token upload results are ignored; the presenters are only called for their
     * upload.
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

/*
 * Shows the detail rows of one planning work item inside a project and lets the user search, sort,
 * filter and delete them. onCreate needs two serialized extras, the project and the work item.
 * initUi then checks the logged-in user, sends the OneSignal and FCM push tokens, wires up the
 * list and loads it. Every load goes through refreshItems, which sends the two ids plus the shared
 * search text, sort field, direction and page to ProjectPerencanaanDetailPresenter. The presenter
 * answers through the listener callbacks at the end of the class. Menu actions and dialogs only
 * change the shared filter state and then call refreshItems again.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDetail;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDetailData;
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
 * Implements the three listener interfaces, so the push-token presenters and the detail presenter
 * can report their results back to this activity.
 */
public class ProjectPerencanaanDetailActivity extends ExtendActivity implements OnesignalTokenListener,  FcmTokenListener, ProjectPerencanaanDetailListener {

    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null until then, so no code
     * may touch them before that call.
     */
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Fragment tags: DELETE_TAG marks the delete confirmation, and CONFIRM_TAG is reused by every
     * info and error message dialog on this screen.
     */
    private String DELETE_TAG = "delete";
    private String CONFIRM_TAG = "confirm";

    /**
     * These are parallel arrays: the sort spinner shows list_sort_text[i] and stores
     * list_sort_value[i]. Position 1 shows "Date Added"'s neighbour "Date Modified" and sends
     * "date_modified", so both arrays must keep the same length and order.
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};

    /**
     * Adapter of the main list, holding ProjectPerencanaanDetailAdapter.SimpleItem rows. It is
     * cleared and refilled on each load result and filtered locally while the user types a search.
     */
    private FastItemAdapter fastAdapter;
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;

    protected Helper helper;
    /**
     * The logged-in user comes from Helper in initUi. The screen finishes when it is null; every
     * later request takes its token from here.
     */
    protected User userMe;
    protected User user;
    private LoadingDialog loading;

    /**
     * Both objects are read from the intent in onCreate and supply the project id and work-item id
     * that refreshItems sends.
     */
    private DtoProjectPerencanaanData itemData;
    private DtoProjectListData projectData;
    private ProjectPerencanaanDetailPresenter project_listPresenter;
    /**
     * The favourite menu item toggles this flag. True means the filled star is shown and
     * filter_favourite is "1".
     */
    boolean bookmark;

    /**
     * Intent extra keys. EXTRA_DATA must hold a Serializable DtoProjectListData and EXTRA_DATA_2 a
     * DtoProjectPerencanaanData; onCreate finishes the screen when either one is absent.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_2 = "extradata_2";

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * These overrides have empty bodies, so this screen ignores user and contact results.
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
     * Reloads the list each time the screen comes back to the front. On a first start the request
     * is therefore sent twice: once from initUi and once from here.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_perencanaan_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // Project and work item passed in by the caller
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA "+ new Gson().toJson(projectData));
        } else {
            // Without the project there is nothing to load, so the screen closes. The return stops
            // initUi from running with null data.
            finish();
            return;
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            itemData = (DtoProjectPerencanaanData) intent.getSerializableExtra(EXTRA_DATA_2);

        } else {
            finish();
            return;
        }

        // Registers the paired text and value lists that the sorting dialog reads back through the
        // getters. Text and value must sit at matching indexes.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));

        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle("DETAIL ITEM PEKERJAAN");

        // initUi must run after both extras are read, because it triggers the first refreshItems,
        // which reads projectData and itemData.
        initUi();
    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sets up push registration, the list, its filter and its listeners, then loads the first
     * page. When no user is logged in it opens SplashActivity, finishes and returns early, leaving
     * the presenters and the adapter unset.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(ProjectPerencanaanDetailActivity.this);
        userMe = helper.getLoggedInUser();
        if (userMe == null) {
            Timber.e("LOGIN "+ helper.getLoggedInUser());
            startActivity(new Intent(ProjectPerencanaanDetailActivity.this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        //OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {

                    // Runs when the user taps a OneSignal notification and reads the "type" key of
                    // the payload's additional data. getString throws JSONException when the key
                    // is absent; the exception is caught and printed. The switch lists a single
                    // case, "PAKET".
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        if (userMe != null){
                            JSONObject data_o  = result.notification.payload.additionalData;
                            Timber.e("DATA OS "+ data_o);
                            if (data_o != null) {
                                try {
                                    String type = data_o.getString("type");
                                    Timber.e("OS TYPE " + type);
                                    switch (type) {
                                        case "PAKET":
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

        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);

        // Sends the OneSignal subscription id known at this moment. The idsAvailable handler below
        // sends the id again whenever OneSignal reports it.
        final OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID "+ userID);

        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPerencanaanDetailActivity.this), userMe.getToken(), userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId received");

            }
        });

        // The success listener is scoped to this activity, so the Play services task removes it
        // when the activity stops. On success the FCM token goes to fcmTokenPresenter together
        // with the user's token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(ProjectPerencanaanDetailActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", "token received");

                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPerencanaanDetailActivity.this), userMe.getToken(), token);
                    }
                });

        // updateFcmToken also reads and sends the token synchronously, so the FCM token can reach
        // fcmTokenPresenter twice.
        updateFcmToken();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);

        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();

        // Returning true marks a row tap as handled without doing anything. Only the row's "more"
        // view, bound through hookMore, opens actions.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectPerencanaanDetailAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectPerencanaanDetailAdapter.SimpleItem> adapter, ProjectPerencanaanDetailAdapter.SimpleItem item, int position) {
                return true;
            }
        });

        // Local filter used by onQueryTextChange. It keeps rows whose item name contains the typed
        // text, ignoring case, so typing "GAL" keeps a row named "Galian Tanah".
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectPerencanaanDetailAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectPerencanaanDetailAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getItem_name().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        // The presenter must exist before the first refreshItems call just below, which
        // dereferences it.
        loading = new LoadingDialog(this);
        project_listPresenter = new ProjectPerencanaanDetailPresenter(this);
        refreshItems();

        // A pull-to-refresh repeats the last request with the current filters and page.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Attaches hookMore so that each row's "more" view opens the action popup.
        fastAdapter.withItemEvent(hookMore);
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The chat button opens MainActivity on top of this screen.
        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectPerencanaanDetailActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Reads the current FCM token directly and sends it with the user's token. It dereferences
     * userMe, so it may only run after initUi has confirmed a user.
     */
    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPerencanaanDetailActivity.this), userMe.getToken(), fcm_id);
    }

    /**
     * The single entry point for loading. It asks the presenter for the detail rows of this
     * project and work item, using the current search text, sort field, direction and page.
     * Results arrive in onProjectPerencanaanDetailSucceed or Failure, and the Loading callback
     * toggles the swipe spinner.
     */
    void refreshItems() {

        project_listPresenter.project_list(ConnectivityUtil.isOnline(ProjectPerencanaanDetailActivity.this), userMe.getToken(), projectData.getId(), itemData.getId(), query_search, filter_sort, filter_dir, page);

    }

    /**
     * onBind picks the "more" view out of each ProjectPerencanaanDetailAdapter.ViewHolder. Other
     * holders return null and get no hook. A tap passes that row's data to createDialogAction.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectPerencanaanDetailAdapter.SimpleItem>() {

        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectPerencanaanDetailAdapter.ViewHolder) {
                return ((ProjectPerencanaanDetailAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPerencanaanDetailAdapter.SimpleItem> fastAdapterCurrent, ProjectPerencanaanDetailAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
        }
    };
    private static String OPTIONS_MORE = "optionsmore";

    /**
     * Builds a popup anchored at the tapped view and styles it by wrapping the context with
     * AppTheme_PopupMenuStyle. Only action_delete does anything: it asks for confirmation, and
     * only the confirm button calls presenter.delete with this row's id. The result comes back in
     * the Delete callbacks. The listener returns true for every item, so no click falls through.
     */
    private void createDialogAction(View v, DtoProjectPerencanaanDetailData data) {
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_delete){

                ConfirmationDialogFragment confirmationDialogFragment =
                        ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectPerencanaanDetailActivity.this), userMe.getToken(), data.getId());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
            }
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
     * Forces the search item to be visible whenever the menu is shown. This relies on
     * onCreateOptionsMenu having inflated menu_search; otherwise findItem has nothing to return.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    /**
     * Kept from onCreateOptionsMenu so the favourite toggle can swap its icon. It is null until
     * the menu has been created.
     */
    private MenuItem bookmarkIcon;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops items from doubling when the menu is rebuilt, since both menu
        // resources inflate into the same menu.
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
            // Submitting runs a server-side search: it empties the rows, stores the text in
            // query_search and reloads while keeping the current page. Typing only filters the
            // rows already loaded, using the name predicate set in initUi.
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
                public boolean onQueryTextChange(String newText) {
                    Timber.d(newText);
                    fastAdapter.filter(newText);
                    return true;
                }
            });
            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Closing the search view empties the list. The rows come back on the next
                    // refreshItems, for example from the close listener below, a swipe or onResume.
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
     * Shows a searchable category dialog. The first row is "-- SEMUA --" with an empty id,
     * followed by one row per category in list order. list_all maps id to name so the title can
     * show the current choice: filter_category "3" with name "Jalan" gives "Pilih Kategori
     * (Jalan)". With duplicate ids the last name wins. Tapping a row dismisses the dialog, stores
     * its id in filter_category, resets page to 1 and reloads.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list){
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);

        // This local adapter shadows the fastAdapter field, so filtering and clicks inside the
        // dialog never touch the main list.
        FastItemAdapter fastAdapter = new FastItemAdapter();

        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                fastAdapter.filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);
        fastAdapter.clear();

        AdapterSimpleListVIew.SimpleItem item;
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();

        item = new AdapterSimpleListVIew.SimpleItem()
                .withContext(this)
                .withTitle("-- SEMUA --")
                .withId("");
        items.add(item);

        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list){
            list_all.put(entry.getId(), entry.getName());
            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        String title = "Pilih Kategori";
        if (!filter_category.equals("")){
            title = title + " (" + list_all.get(filter_category) + ")";
        }

        // With autoDismiss(false) the dialog closes only through the explicit dismiss calls in the
        // Cancel callback and in the row click.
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
                })
                .build();

        // The click listener is registered after build(), because it needs the built dialog in
        // order to dismiss it.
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

        // Filters the dialog rows by title, ignoring case, as the user types into the search
        // field.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        dialog.show();

    }

    /**
     * Each time the filter item is chosen, a fresh ProjectCategoryPresenter fetches the
     * categories. An error body shows its message; otherwise the dialog opens with the returned
     * list. The Failure and Loading callbacks do nothing, so a failed request leaves the screen
     * unchanged.
     */
    void loadKategori(){
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if (body.isError()){
                    MessageDialogFragment messageDialog =
                            MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                }else {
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
     * Every branch, including unknown items, ends by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Flips bookmark and swaps the star icon. filter_favourite becomes "1" when switching
            // on and "0" when switching off, then the list reloads from page 1.
            case R.id.action_favourite:
                if (isBookmark()){
                    bookmarkIcon.setIcon(R.drawable.ic_star_o_white);
                    setBookmark(false);
                    filter_favourite="0";
                }else{
                    bookmarkIcon.setIcon(R.drawable.ic_star_white);
                    setBookmark(true);
                    filter_favourite="1";
                }
                page = 1;
                refreshItems();
                break;
            case R.id.action_filter:
                loadKategori();

                break;
            case R.id.action_sorting:

                // temp_sort and temp_dir are one-element arrays so the anonymous listeners can
                // write to them. They hold the pending choice: Close leaves filter_sort and
                // filter_dir unchanged, and only Apply copies them back and reloads, keeping the
                // current page.
                final String temp_sort[] = {filter_sort};
                final String temp_dir[] = {filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);

                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // Negative positions are skipped so they never index the value list.
                        if(position >= 0){
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Preselects the spinner at the index of the current value in the value list. For
                // example, "date_modified" selects position 1, which shows "Date Modified".
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        if(position >= 0){
                            temp_dir[0] = getFilter_dir_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // The direction spinner follows the same index pairing between
                // getFilter_dir_list_text and getFilter_dir_list.
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                // With autoDismiss(false) the dialog closes only through the explicit dismiss
                // calls in both buttons.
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
            default:
                break;
        }
        return true;
    }

    /**
     * The push-token upload results are not used by this screen; all six token callbacks are
     * empty.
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
     * Clearing first means each result replaces the list rather than adding to it, whatever page
     * was requested. An error body leaves the list empty and shows the server message. Otherwise
     * each DtoProjectPerencanaanDetailData becomes one row, and all rows are added in a single
     * call.
     */
    @Override
    public void onProjectPerencanaanDetailSucceed(DtoProjectPerencanaanDetail body) {
        fastAdapter.clear();
        if (body.isError()){
            MessageDialogFragment messageDialog =
                    MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            ProjectPerencanaanDetailAdapter.SimpleItem item;
            List<ProjectPerencanaanDetailAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectPerencanaanDetailData entry : body.getData()){

                item = new ProjectPerencanaanDetailAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);

        }

    }

    /**
     * A failed load shows errMsg and ignores responseCode. The rows already on screen stay as they
     * were.
     */
    @Override
    public void onProjectPerencanaanDetailFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog =
                MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * Drives the pull-to-refresh spinner. The list load and the delete share this same indicator.
     */
    @Override
    public void onProjectPerencanaanDetailLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * After a successful delete the list reloads with the current filters and a toast confirms it.
     * An error body shows its message and leaves the list as it is.
     */
    @Override
    public void onProjectPerencanaanDetailDeleteSucceed(DtoProjectPerencanaanDetail body) {
        if (body.isError()){
            MessageDialogFragment messageDialog =
                    MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else {
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectPerencanaanDetailDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog =
                MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPerencanaanDetailDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * The add callbacks are empty; this screen reacts to no add result.
     */
    @Override
    public void onProjectPerencanaanDetailAddSucceed(DtoProjectPerencanaanDetail body) {

    }

    @Override
    public void onProjectPerencanaanDetailAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPerencanaanDetailAddLoading(Boolean isLoading) {

    }
}

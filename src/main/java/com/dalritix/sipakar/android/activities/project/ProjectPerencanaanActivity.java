/*
 * Shows the work items of one project, passed in as a serialized DtoProjectListData extra, in a
 * swipe-to-refresh list. The user can search, filter by category and favourite, sort, add, edit
 * and delete items. onCreate reads the extra and stores the sort and direction choices, then
 * initUi checks the logged-in user, sends the OneSignal and FCM push ids, builds the adapter and
 * wires the buttons. Every load goes through refreshItems, which passes the current category,
 * favourite, search, sort, direction and page values to ProjectPerencanaanPresenter. The presenter
 * answers through the ProjectPerencanaanListener callbacks, which rebuild the list or show a
 * message dialog, and menu actions change those values and reload.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaan;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;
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
 * Implements the three listener interfaces so its presenters can call back into it. Only the
 * project list and delete callbacks act; the token, add, user and contact callbacks have empty
 * bodies.
 */
public class ProjectPerencanaanActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectPerencanaanListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds every row shown in the list. Each successful load replaces all its items, and typing
     * in the search view filters them locally through the item-name predicate set in initUi.
     */
    private FastItemAdapter fastAdapter;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    /**
     * helper is created in initUi and supplies the logged-in user. userMe's token goes with every
     * server request, so userMe must be set before any presenter call.
     */
    protected Helper helper;
    protected User user;
    protected User userMe;

    private LoadingDialog loading;
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    private ProjectPerencanaanPresenter project_listPresenter;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    /**
     * Found in onCreateOptionsMenu; the favourite toggle swaps its star icon, so it is only usable
     * once the options menu has been created.
     */
    private MenuItem bookmarkIcon;
    /**
     * Mirrors the favourite filter: true goes with filter_favourite "1" and a filled star, false
     * with "0" and an outline star.
     */
    boolean bookmark;
    public void setBookmark(boolean bookmark){
        this.bookmark = bookmark;
    }
    public boolean isBookmark(){
        return bookmark;
    }

    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent key under which callers must put the DtoProjectListData; without it onCreate finishes
     * the activity at once.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * The project whose items are listed. Its id scopes every list request, and it is forwarded to
     * ProjectPerencanaanPostActivity on both add and edit.
     */
    private DtoProjectListData projectData;

    /**
     * This and the next three user and contact overrides do nothing in this activity.
     */
    @Override
    public void myUsersResult(ArrayList<User> myUsers) {

    }

    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {

    }

    @Override
    public void userAdded(com.dalritix.sipakar.android.models.User valueUser) {

    }

    @Override
    public void userUpdated(com.dalritix.sipakar.android.models.User valueUser) {

    }

    /**
     * Fragment tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";
    /**
     * Parallel to list_sort_text: the spinner shows the text at index i and the request uses the
     * value at the same index, so "Date Modified" at index 1 sends "date_modified". Both arrays
     * must keep the same order and length.
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes the list show changes after returning from the add or edit screen.
        // On first open initUi has already loaded once, so two requests go out.
        refreshItems();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    // akan dipanggil pada saat ada confirm permisi
    @Override
    protected boolean permissionsAvailable(String[] permissions) {
        boolean result = super.permissionsAvailable(permissions);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_perencanaan);
        // Binding must follow setContentView, otherwise the @BindView fields would not find their
        // views.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // Without the extra the activity closes and returns before any setup, so every later step
        // can rely on projectData being non-null.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            // Logs the received project as JSON.
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }

        // The text and value lists are stored separately; the sorting dialog maps a spinner
        // position back to a value by index, so the two lists must stay aligned.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));

        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));


        setTitle("ITEM PEKERJAAN");

        // All views, push registration and the first load are set up here, after projectData is
        // known.
        initUi();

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
        // With no logged-in user there is no token for requests, so the activity opens the splash
        // screen and closes instead of building the list.
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // Sets up OneSignal so notifications appear even while the app is in the foreground. The
        // opened handler reads the "type" key from the notification's additional data; a payload
        // without that key makes getString throw JSONException, which is caught and printed.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        // NULL USER ME AKAN TERJADI PADA SAAT USER BELUM MELAKUKAN LOGIN
                        if (userMe != null) {
                            // additionalData can be null when the notification carries no extra
                            // data, which is why it is checked next.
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

        // Sends whatever OneSignal subscription id is known right now; idsAvailable below sends it
        // again through the same presenter when OneSignal reports its ids.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                // Every report repeats the update with the current online state and the user's
                // token.
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPerencanaanActivity.this), userMe.getToken(), userId);
                if (registrationId != null) {
                    Log.d("debug", "registrationId:" + registrationId);
                }
            }
        });

        // Asks Firebase for the instance token asynchronously; because the listener is tied to
        // this activity, the Tasks API removes it when the activity stops, and the token is sent
        // only on success.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", token);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPerencanaanActivity.this), userMe.getToken(), token);
                    }
                });

        // UPDATE TOKEN
        updateFcmToken();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // MyRecyclerView receives the empty-state view, image and text; its own code decides when
        // they appear.
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        // ADAPTER
        fastAdapter = new FastItemAdapter();
        // SET ON CLICK LISTENER
        fastAdapter.withOnClickListener(new OnClickListener<ProjectPerencanaanAdapter.SimpleItem>() {
            // Row taps are consumed and do nothing; the row actions live on each row's more button
            // instead.
            @Override
            public boolean onClick(View v, IAdapter<ProjectPerencanaanAdapter.SimpleItem> adapter, ProjectPerencanaanAdapter.SimpleItem item, int position) {

                return true;
            }
        });
        // Local search keeps a row when its item name contains the typed text, ignoring case;
        // typing "BETON" keeps "Pekerjaan beton" and drops "Galian".
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectPerencanaanAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectPerencanaanAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getItem_name().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);
        // The presenter must exist before the first refreshItems call, because refreshItems sends
        // every request through it.
        project_listPresenter = new ProjectPerencanaanPresenter(this);
        refreshItems();

        // Pull-to-refresh reloads with the current filters and page unchanged.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Attaches hookMore so each row's more button opens the edit/delete popup.
        fastAdapter.withItemEvent(hookMore);

        // Opens the post screen with only the project, so nothing tells it to edit an existing
        // item.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectPerencanaanActivity.this, ProjectPerencanaanPostActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectPerencanaanPostActivity.EXTRA_DATA, projectData);

                startActivity(intent);
            }
        });

        // Opens MainActivity with no extras.
        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectPerencanaanActivity.this, MainActivity.class);

                startActivity(intent);
            }
        });

    }

    /**
     * The asynchronous Firebase listener in initUi sends the token again once it is ready.
     */
    private void updateFcmToken() {
        // This sends the FCM token through the FCM presenter. getToken() can
        // return null while no token exists yet, and that null is passed on as is. The
        // asynchronous callback above sends the token again once it is ready.
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    // akan dipanggil pada saat terjadi refresh/pertama kali dibuka
    void refreshItems() {

        // OPEN CONTENT
        project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), filter_category, filter_favourite, query_search, filter_sort, filter_dir, page);
    }

    // SIMPLE ITEM
    private ClickEventHook hookMore = new ClickEventHook<ProjectPerencanaanAdapter.SimpleItem>() {
        // Only ProjectPerencanaanAdapter view holders expose a more button; returning null for any
        // other holder binds no click to it.
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectPerencanaanAdapter.ViewHolder) {
                return ((ProjectPerencanaanAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPerencanaanAdapter.SimpleItem> fastAdapter, ProjectPerencanaanAdapter.SimpleItem item) {
            // Passes the tapped row's data, so edit and delete act on that item.
            createDialogAction(v, item.getData());
        }

    };

    // SIMPLE ITEM
    private void createDialogAction(View v, DtoProjectPerencanaanData data) {

        // TEMA
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        // The themed wrapper styles the popup, and anchoring it to v places it at the tapped more
        // button.
        PopupMenu popupMenu = new PopupMenu(wrapper, v);

        // MENU ITEM CLICK
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                // Edit sends both the project and the item (EXTRA_DATA_2) to the post screen;
                // delete first asks for confirmation.
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        Intent intent = new Intent(ProjectPerencanaanActivity.this, ProjectPerencanaanPostActivity.class);
                        intent.putExtra(ProjectPerencanaanPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectPerencanaanPostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);
                        break;
                    case R.id.action_delete:

                        // Only the positive button deletes: it sends the item's id to the
                        // presenter, whose delete callbacks then reload the list or show the
                        // error. The negative button just closes the dialog.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // DELETE DATA
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectPerencanaanActivity.this), userMe.getToken(), data.getId());
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);


                        break;
                }
                // Returns true for every menu id, so every click counts as handled.
                return true;
            }
        });
        // The listener is set before inflating and showing, so the first tap is already handled.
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
     * Shows the search item each time the menu is prepared; this needs menu_search inflated in
     * onCreateOptionsMenu, or findItem would return null.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu m) {
        boolean result = true;

        MenuItem add_btn = m.findItem(R.id.action_search);
        add_btn.setVisible(true);

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu_home) {
        // Clearing first stops items from being duplicated when the menu is created again.
        menu_home.clear();

        // AMBIL RESOURCE MENU
        MenuInflater inflater = getMenuInflater();
        // Both menu files go into one menu; the favourite item comes from the filter menu and is
        // kept in bookmarkIcon for the toggle.
        inflater.inflate(R.menu.menu_search, menu_home);
        inflater.inflate(R.menu.menu_filter_project_list, menu_home);

        bookmarkIcon = menu_home.findItem(R.id.action_favourite);

        // HONEYCOMB is API 11, so the search setup runs on any device at that level or above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Associate searchable configuration with the SearchView
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu_home.findItem(R.id.action_search);
            // The SearchView is the action view of the search item; the searchable configuration
            // of this activity is attached next.
            final SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);

            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // Submitting sends the text to the server: the list is cleared, query_search takes
                // the text and the list reloads with the current page.
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // AKAN DIHAPUS DAN DIAMBIL DARI SERVER
                    fastAdapter.clear();


                    // BUAT QUERY
                    query_search = s;
                    // REFRESH ITEM
                    refreshItems();

                    Timber.d(s);
                    return true;
                }

                // Typing only filters the rows already loaded, through the item-name predicate set
                // in initUi; no request is sent.
                @Override
                public boolean onQueryTextChange(String s) {
                    Timber.d(s);
                    fastAdapter.filter(s);
                    return true;
                }
            });

            // Only the detach event acts; attaching does nothing.
            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {

                }

                @Override
                public void onViewDetachedFromWindow(View view) {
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
                    // Returning false leaves SearchView's own close handling in place after the
                    // reload starts.
                    return false;
                }
            });

        }

        return true;
    }

    /**
     * Builds a searchable category picker. A first "-- SEMUA --" entry with an empty id stands for
     * all categories; choosing any entry sets filter_category to its id, resets page to 1, closes
     * the dialog and reloads.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {
        // GET CUSTOM
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        // A new local adapter and list view shadow the activity's fields, so the picker never
        // touches the main list; final lets the listeners capture the adapter.
        final FastItemAdapter fastAdapter = new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);
        // Filters the picker on every text change through the title predicate set below.
        search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                fastAdapter.filter(s);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        // Built only from the list passed in, so its contents match the categories just fetched.
        fastAdapter.clear();
        AdapterSimpleListVIew.SimpleItem item;
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<AdapterSimpleListVIew.SimpleItem>();

        // ADD ALL
        item = new AdapterSimpleListVIew.SimpleItem()
                .withContext(this)
                .withTitle("-- SEMUA --")
                .withId("")
        ;
        // The all entry is added first, so it always sits at the top of the picker.
        items.add(item);

        // Maps category id to name for the title. If two entries share an id, the later name wins.
        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list) {
            // GET LIST ALL
            list_all.put(entry.getId(), entry.getName());

            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId())
            ;
            items.add(item);
        }

        fastAdapter.add(items);

        String title = "Pilih Kategori";
        // An empty filter_category means no filter and keeps the plain title. With filter_category
        // "3" and a fetched entry ("3", "Jalan") the title becomes "Pilih Kategori (Jalan)"; an id
        // not in the list appends "(null)".
        if (!filter_category.equals("")) {
            title = title + " (" + list_all.get(filter_category) + ")";
        }
        // autoDismiss(false) keeps the dialog open until code dismisses it, which happens only on
        // the negative button and on an item click.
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

        // Set after the dialog is built because the click handler must dismiss that dialog.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                // SELECT VALUE
                filter_category = item.getId();
                page = 1;
                refreshItems();

                return true;
            }
        });
        // Matches the typed text anywhere in the category title, ignoring case.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        dialog.show();
    }

    /**
     * Fetches the categories each time the filter action is chosen and shows the picker only when
     * the response has no error flag.
     */
    void loadKategori() {
        // OPEN DIALOG
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                // An error response shows the server message in a dialog whose button only closes
                // it.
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
        // Starts the request; the answer arrives in the listener above.
        categoryPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());
    }


    /**
     * Shared fragment tag for all message dialogs in this activity.
     */
    private String CONFIRM_TAG = "confirm";
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch ends in returning true, including ids this switch does not handle.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_favourite:
                // Each tap flips the favourite filter: from off it fills the star, sets
                // filter_favourite to "1" and reloads from page 1, and the next tap sets it back
                // to "0".
                if(isBookmark()){
                    bookmarkIcon.setIcon(R.drawable.ic_star_o_white);
                    setBookmark(false);
                    filter_favourite = "0";
                }else{
                    bookmarkIcon.setIcon(R.drawable.ic_star_white);
                    setBookmark(true);
                    filter_favourite = "1";
                }
                // RESET PAGE = 1
                page = 1;
                refreshItems();
                break;
            // Category filtering first fetches the categories and then opens the picker.
            case R.id.action_filter:
                // LOAD KATEGORI
                loadKategori();
                break;
            case R.id.action_sorting:
                // Choices are kept in one-element arrays because the anonymous listeners can only
                // capture effectively final locals yet must update a value. Close leaves the real
                // filters untouched; only Apply copies them back.
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);

                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);

                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Maps the spinner position to the server key at the same index; a
                        // negative position has no key, so the previous choice stays.
                        if (position >= 0) {
                            temp_sort[0] = ProjectPerencanaanActivity.this.getFilter_sort_list().get(position);
                        }
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
                // default select value
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);

                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (position >= 0) {
                            // Same index mapping as the sort spinner, using the direction value
                            // list.
                            temp_dir[0] = ProjectPerencanaanActivity.this.getFilter_dir_list().get(position);
                        }
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
                // default select value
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
                                // Apply copies both choices, closes the dialog and reloads with
                                // the current category, favourite, search and page.
                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];
                                dialog.dismiss();
                                ProjectPerencanaanActivity.this.refreshItems();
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
        // Every handled item and every other id ends up reporting the event as consumed.
        return true;
    }

    /**
     * Token update results are not used; all six token callbacks are empty.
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
     * The list is cleared first, so old rows disappear even when the server reports an error.
     * Otherwise one row is built per returned entry and all are added in one call, replacing the
     * list with the requested page.
     */
    @Override
    public void onProjectPerencanaanSucceed(DtoProjectPerencanaan body) {
        // AKAN DIHAPUS DAN DIAMBIL DARI SERVER
        fastAdapter.clear();
        // The error flag comes from the response body; its message goes to a dialog whose button
        // only closes it.
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);

        } else {
            List<ProjectPerencanaanAdapter.SimpleItem> items = new ArrayList<ProjectPerencanaanAdapter.SimpleItem>();
            // MASUKKAN KE DALAM ARRAY ITEM
            for (DtoProjectPerencanaanData entry : body.getData()) {

                ProjectPerencanaanAdapter.SimpleItem item = new ProjectPerencanaanAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry);
                items.add(item);
            }

            fastAdapter.add(items);
        }

    }

    /**
     * Failure only shows the message; the list has not been cleared, so the rows from the last
     * load stay.
     */
    @Override
    public void onProjectPerencanaanFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPerencanaanLoading(Boolean isLoading) {
        // The swipe spinner tracks the request, whether a pull or code started it.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectPerencanaanDeleteSucceed(DtoProjectPerencanaan body) {
        // After a successful delete the list is reloaded with the current filters before the toast
        // shows, so the removed row disappears once the reload answers.
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // REFRESH ITEMS
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");

        }
    }

    @Override
    public void onProjectPerencanaanDeleteFailure(String errMsg, int responseCode) {
        // A failed delete shows the message and leaves the list as it was.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPerencanaanDeleteLoading(Boolean isLoading) {
        // Delete requests drive the same swipe spinner as list loads.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * This and the next two add callbacks do nothing here.
     */
    @Override
    public void onProjectPerencanaanAddSucceed(DtoProjectPerencanaan body) {

    }

    @Override
    public void onProjectPerencanaanAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPerencanaanAddLoading(Boolean isLoading) {

    }
}

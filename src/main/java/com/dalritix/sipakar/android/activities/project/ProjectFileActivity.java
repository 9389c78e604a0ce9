/*
 * Shows the files of one project, handed over in the launching intent, as a searchable list with
 * per-row download, edit and delete actions. onCreate reads the project and sets up the sort
 * lists, then initUi registers push tokens and builds the list. initUi also creates
 * ProjectFilePresenter, whose project_list and delete requests answer through the
 * ProjectFileListener callbacks at the bottom. The search, sort, direction, category, favourite
 * and page values are fields inherited from ExtendActivity. They are shared by the menu handlers
 * and refreshItems, so a handler changes them first and then calls refreshItems to reload the
 * list. refreshItems needs userMe, projectData and the presenter, which only a logged-in run of
 * onCreate sets.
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
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.auth.FcmTokenListener;
import com.dalritix.sipakar.android.activities.auth.FcmTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenListener;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenPresenter;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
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

public class ProjectFileActivity extends ExtendActivity
        implements OnesignalTokenListener, FcmTokenListener, ProjectFileListener {
    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent extra key for the DtoProjectListData being shown; onCreate finishes the screen when
     * it is absent.
     */
    public static String EXTRA_DATA = "extradata";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    protected Helper helper;
    protected User user;
    protected User userMe;

    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;

    private DtoProjectListData projectData;
    /**
     * Fragment tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";
    private ProjectFilePresenter project_listPresenter;
    /**
     * Holds the ProjectFileAdapter.SimpleItem rows of the main list; the presenter callbacks
     * replace its contents on every successful load.
     */
    private FastItemAdapter fastAdapter;
    private LoadingDialog loading;

    /**
     * Parallel to list_sort_text: the label at index i is shown in the sort spinner and the value
     * at index i is what gets stored, so picking "Date Modified" (position 1) yields
     * "date_modified".
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};

    /**
     * One shared fragment tag for every info and error dialog on this screen.
     */
    private String CONFIRM_TAG = "confirm";

    /**
     * Tracks whether the favourite toggle in the toolbar is on; onOptionsItemSelected flips it and
     * mirrors it into filter_favourite as "1" or "0".
     */
    boolean bookmark;
    /**
     * Captured in onCreateOptionsMenu so the favourite handler can swap its star icon.
     */
    private MenuItem bookmarkIcon;
    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }
    public boolean isBookmark() {
        return bookmark;
    }
    /**
     * Wires the download button of each row; onBind returns null for any other holder type, so
     * only ProjectFileAdapter.ViewHolder rows get the click.
     */
    private ClickEventHook hookAbsensi = new ClickEventHook<ProjectFileAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectFileAdapter.ViewHolder)
                return ((ProjectFileAdapter.ViewHolder) viewHolder).action_download;

            return null;
        }
        @Override
        public void onClick(View view, int position, FastAdapter<ProjectFileAdapter.SimpleItem> fastAdapter,
                            ProjectFileAdapter.SimpleItem item) {
            // A row whose file value is the empty string has nothing to fetch, so the user gets a
            // toast instead of a download.
            if (!item.getData().getFile().equals("")) {
                DownloadUtil.download(ProjectFileActivity.this, item.getData().getFile());
            } else {
                Toaster.show(ProjectFileActivity.this, "File not found");
            }
        }
    };
    /**
     * Wires each row's "more" button to a popup anchored on that button, carrying the row's
     * DtoProjectFileData.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectFileAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectFileAdapter.ViewHolder)
                return ((ProjectFileAdapter.ViewHolder) viewHolder).more;

            return null;
        }
        @Override
        public void onClick(View view, int position, FastAdapter<ProjectFileAdapter.SimpleItem> fastAdapter,
                            ProjectFileAdapter.SimpleItem item) {
            createDialogAction(view, item.getData());
        }
    };

    /**
     * Listener methods the class must provide; this screen ignores these results.
     */
    @Override
    public void myUsersResult(ArrayList<User> myUsers) {}

    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {}

    @Override
    public void userAdded(User valueUser) {}

    @Override
    public void userUpdated(User valueUser) {}

    /**
     * Reloads the list every time the screen comes back to the front, so a file added or edited in
     * ProjectFilePostActivity shows up on return. On first launch this runs after initUi's own
     * load. When onCreate has called finish(), Android skips onResume, so this never runs without
     * a presenter.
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
     * The order matters: ButterKnife must bind the views before the toolbar is used, and
     * projectData must be set before initUi, whose first load reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_file);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            // The project arrives as a Serializable extra; its id scopes every file request made
            // later.
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);

            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            // Returning right after finish() keeps initUi from running with no project.
            finish();
            return;
        }

        // The text and value lists of each pair are set in the same order, so spinner positions
        // map straight to values in the sorting dialog.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle("GALERI FILE");

        initUi();
    }
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    /**
     * With no stored user, sends the user to SplashActivity and ends here, leaving the list,
     * presenters and buttons uninitialised. Otherwise it sets up push registration, then the list,
     * then the first load, then the row and button listeners.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);

        userMe = helper.getLoggedInUser();
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();

            Timber.e("USER NOR FOUND");
        } else {
            // Notifications that arrive while the app is open are shown as system notifications,
            // and OneSignal unsubscribes the device when the user disables notifications.
            OneSignal.startInit(this)
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                        @Override
                        public void notificationOpened(OSNotificationOpenResult result) {
                            if (userMe != null) {
                                JSONObject dataObject = result.notification.payload.additionalData;

                                Timber.e("DATA OS " + dataObject);

                                if (dataObject != null) {
                                    try {
                                        // getString throws JSONException when the payload has no
                                        // "type" key, which lands in the catch below and only
                                        // prints the trace.
                                        String type = dataObject.getString("type");

                                        Timber.e("OS TYPE " + type);

                                        // Only "PAKET" is matched, and it takes no action; any
                                        // other type falls through silently.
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
                    })
                    .init();

            osTokenPresenter = new OnesignalTokenPresenter(this);
            fcmTokenPresenter = new FcmTokenPresenter(this);

            // Sends whatever subscription id OneSignal holds right now. The idsAvailable callback
            // below sends it again once OneSignal reports its ids.
            OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();

            String userID = status.getSubscriptionStatus().getUserId();

            Timber.e("ONESIGNAL USER ID " + userID);

            osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);

            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    Log.d("debug", "User:" + userId);
                    osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectFileActivity.this), userMe.getToken(), userId);

                    if (registrationId != null)
                        Log.d("debug", "registrationId:" + registrationId);
                }
            });

            // Asynchronous FCM token lookup; the listener is bound to this activity, so it is
            // dropped if the activity stops before the token arrives.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String token = instanceIdResult.getToken();

                            Log.i("FCM Token", token);

                            fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectFileActivity.this), userMe.getToken(), token);
                        }
                    });

            // This sends the FCM token read synchronously via getToken(). It
            // goes out in addition to the asynchronous send above.
            updateFcmToken();

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // MyRecyclerView switches to this empty view, with the image and text set below, when
            // the adapter has no rows.
            mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
            mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
            mRecyclerView.setEmptyImage(R.drawable.empty_view_image);

            TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
            emptyTextView.setText("Data belum tersedia");

            mRecyclerView.setEmptyTextView(emptyTextView);

            // A raw FastItemAdapter; rows are ProjectFileAdapter.SimpleItem, as the listeners
            // below cast them.
            fastAdapter = new FastItemAdapter();
            // Returning true marks a plain row tap as handled, so tapping a row body does nothing;
            // only the download and more buttons act.
            fastAdapter.withOnClickListener(new OnClickListener<ProjectFileAdapter.SimpleItem>() {
                @Override
                public boolean onClick(View v, IAdapter<ProjectFileAdapter.SimpleItem> adapter,
                                       ProjectFileAdapter.SimpleItem item, int position) {
                    return true;
                }
            });
            // Local filtering used by onQueryTextChange: compares the row title with the typed
            // text in lower case. For example, "rab" matches a title "Laporan RAB". The adapter's
            // filter decides from this result which loaded rows stay in view; no request is made.
            fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectFileAdapter.SimpleItem>() {
                @Override
                public boolean filter(ProjectFileAdapter.SimpleItem item, CharSequence constraint) {
                    return item.getData().getTitle().toLowerCase().contains(constraint.toString().toLowerCase());
                }
            });

            mRecyclerView.setAdapter(fastAdapter);
            loading = new LoadingDialog(this);

            // Created after the adapter exists, because its callbacks clear and fill fastAdapter.
            project_listPresenter = new ProjectFilePresenter(this);
            refreshItems();
            // Pull-to-refresh reloads with the current search, sort and page; onProjectFileLoading
            // turns the spinner off when the request ends.
            swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshItems();
                }
            });

            // Event hooks attach to child views inside each row, so the download and more buttons
            // get their own clicks apart from the row click above.
            fastAdapter.withItemEvent(hookMore);
            fastAdapter.withItemEvent(hookAbsensi);

            // Opens ProjectFilePostActivity with only the project, which the edit action does not
            // do; the edit action also passes the file.
            action_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ProjectFileActivity.this, ProjectFilePostActivity.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(ProjectFilePostActivity.EXTRA_DATA, projectData);

                    startActivity(intent);
                }
            });
            action_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
    /**
     * Needs fcmTokenPresenter and userMe, so it is only called from the logged-in branch of
     * initUi.
     */
    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();

        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    /**
     * The single entry point for loading the list. It sends the online flag, the user's token, the
     * project id and the current search, sort, direction and page. Results come back in
     * onProjectFileSucceed or onProjectFileFailure, and onProjectFileLoading drives the refresh
     * spinner.
     */
    void refreshItems() {
        project_listPresenter.project_list(ConnectivityUtil.isOnline(this),
                userMe.getToken(), projectData.getId(), query_search,
                filter_sort, filter_dir, page);
    }
    /**
     * Builds the per-row popup from menu_action_table. Delete goes through a confirmation dialog
     * before the presenter is called, and its result arrives in the onProjectFileDelete callbacks.
     * Edit opens ProjectFilePostActivity with both the project and the row's file.
     */
    private void createDialogAction(View v, DtoProjectFileData data) {
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                                "Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The delete request uses the row's own id, captured from
                                        // data when the popup was built.
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectFileActivity.this),
                                                userMe.getToken(), data.getId());
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);

                        break;
                    case R.id.action_edit:
                        Intent intent = new Intent(ProjectFileActivity.this, ProjectFilePostActivity.class);

                        intent.putExtra(ProjectFilePostActivity.EXTRA_DATA, projectData);
                        // EXTRA_DATA_2 carries the file being edited; the add button leaves it
                        // out.
                        intent.putExtra(ProjectFilePostActivity.EXTRA_DATA_2, data);

                        startActivity(intent);

                        break;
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
     * Keeps the search action visible.
     *
     * @param menu the options menu
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        return true;
    }
    /**
     * Builds the search and filter menu.
     *
     * @param menu the options menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Two menu files are inflated into the same menu, so clearing first keeps the items from
        // doubling when the menu is rebuilt.
        menu.clear();

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);

        // Found after menu_filter_project_list is inflated, since the favourite item comes from
        // that file.
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        /**
         * Handle search menu
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

            MenuItem search_item = menu.findItem(R.id.action_search);

            SearchView searchView = (SearchView)MenuItemCompat.getActionView(search_item);
            // Ties the SearchView to this activity's searchable configuration through
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setQueryHint("type a keyword...");

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String newText) {
                    fastAdapter.clear();
                    query_search = newText;

                    refreshItems();
                    Timber.d(newText);

                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    Timber.d(newText);

                    fastAdapter.filter(newText);

                    return true;
                }

            });
            searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Closing the search view empties the list. The close listener below clears
                    // query_search and loads the list again.
                    fastAdapter.clear();
                }
            });
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view drops the submitted search text and loads the
                    // unfiltered list again from page 1.
                    query_search = "";
                    page = 1;
                    refreshItems();
                    // Returning false lets SearchView carry out its normal collapse after the
                    // reset.
                    return false;
                }
            });
        }
        return true;
    }
    /**
     * Shows a category picker in a MaterialDialog. Its first entry is "-- SEMUA --" with an empty
     * id, followed by each category in the given order. The local fastAdapter and mRecyclerView
     * shadow the fields of the same names, so the typed search here filters only the dialog's
     * list.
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
                // Filters the dialog's rows as the user types, using the title predicate set
                // further down.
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

        item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                .withTitle("-- SEMUA --").withId("");
        items.add(item);

        // Maps category id to name so the dialog title can name the current choice; if two entries
        // share an id, the later name wins.
        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list) {
            list_all.put(entry.getId(), entry.getName());

            item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                    .withTitle(entry.getName()).withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        String title = "Pilih Kategori";
        // An empty filter_category means "all", and the title stays plain. For example,
        // filter_category "3" with entry ("3","Desain") gives "Pilih Kategori (Desain)".
        if (!filter_category.equals("")) {
            title += " (" + list_all.get(filter_category) + ")";
        }

        // autoDismiss(false) keeps the dialog open until a row tap or the cancel button dismisses
        // it.
        final MaterialDialog option = new MaterialDialog.Builder(this)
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

        // Choosing a row stores its id, where "-- SEMUA --" gives "", resets to page 1 and reloads
        // the list.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter,
                                   AdapterSimpleListVIew.SimpleItem item, int position) {
                option.dismiss();

                filter_category = item.getId();

                page = 1;
                refreshItems();

                return true;
            }
        });
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // Case-insensitive substring match on the category title, the same rule the main
                // list uses for file titles.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        option.show();
    }
    /**
     * Fetches categories every time the filter action is tapped. An error body shows its message,
     * and a request failure shows its error message.
     */
    void loadKategori() {
        // A new presenter is built on every call. A body flagged as an error shows its message in
        // place of the picker, and only a clean body opens openCategoryModal.
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {
                    openCategoryModal(body.getData());
                }
            }

            @Override
            public void onProjectCategoryFailure(String errMsg, int responseCode) {
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
            }

            @Override
            public void onProjectCategoryLoading(Boolean isLoading) {
            }
        });
        // task_list is the presenter's request method for the category list.
        categoryPresenter.task_list(ConnectivityUtil.isOnline(ProjectFileActivity.this), userMe.getToken());
    }

    /**
     * Handles the home, favourite, category filter and sorting actions.
     *
     * @param item Action button selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_favourite:
                // Flips the star icon, the bookmark flag and filter_favourite together, then
                // reloads from page 1.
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
                // One-element arrays let the anonymous spinner listeners write the picked values.
                // The values are copied into filter_sort and filter_dir only on Apply, so Close
                // discards them.
                String[] temp_sort = {filter_sort};
                String[] temp_dir = {filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);

                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner)view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Negative positions are skipped, so the pending value keeps what it held
                        // before.
                        if(position >= 0)
                        {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }

                    }

                    @Override public void onNothingSelected(AdapterView<?> parent) {}
                });

                // Preselects the current sort. If filter_sort is not in the list, indexOf gives
                // -1.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = (MaterialSpinner)view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        if(position >= 0)
                        {
                            temp_dir[0] = getFilter_dir_list().get(position);
                        }

                    }

                    @Override public void onNothingSelected(AdapterView<?> parent) {}
                });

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
                                // Apply commits both pending choices and reloads; page is not
                                // reset here.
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

        // Returns true for every item, including ids this switch does not handle.
        return true;
    }

    /**
     * Token update results are not shown to the user; the registration calls in initUi are
     * one-way.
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
    public void onProjectFileSucceed(DtoProjectFile body) {
        // The list is cleared before the error check, so an error body leaves the screen showing
        // the empty view along with the message. A good body replaces the rows rather than
        // appending to them.
        fastAdapter.clear();

        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProjectFileAdapter.SimpleItem> items = new ArrayList<>();
            ProjectFileAdapter.SimpleItem item;

            // Each DtoProjectFileData becomes one row, in the order the server sent them, and the
            // whole batch is added at once.
            for (DtoProjectFileData entry : body.getData()) {
                item = new ProjectFileAdapter.SimpleItem().withContext(this).withData(entry);

                items.add(item);
            }

            fastAdapter.add(items);
        }
    }
    /**
     * A failed request leaves the previous rows on screen and only shows the error text.
     */
    @Override
    public void onProjectFileFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }
    @Override
    public void onProjectFileLoading(Boolean isLoading) {
        // Drives the pull-to-refresh spinner for every load, including the ones started from
        // onResume and the menus.
        swipeRecyclerView.setRefreshing(isLoading);
    }
    /**
     * On success the list is reloaded so the deleted row disappears. On an error body the list is
     * left as it was.
     */
    @Override
    public void onProjectFileDeleteSucceed(DtoProjectFile body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            refreshItems();

            Toaster.show(ProjectFileActivity.this, "Data berhasil dihapus!");
        }
    }
    @Override
    public void onProjectFileDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }
    /**
     * Deletes share the list's refresh spinner.
     */
    @Override
    public void onProjectFileDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }
    /**
     * Reloads so a newly added file appears.
     */
    @Override
    public void onProjectFileAddSucceed(DtoProjectFile body) {
        refreshItems();
    }
    @Override
    public void onProjectFileAddFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }
    /**
     * No loading indicator is shown for adds.
     */
    @Override
    public void onProjectFileAddLoading(Boolean isLoading) {

    }

    /**
     * The FCM token result is ignored, as with the OneSignal callbacks above.
     */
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

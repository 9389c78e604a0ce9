/*
 * Shows the realisation entries of one project that the launching intent passes in, and lets the
 * user narrow, sort and open them. onCreate reads the project and seeds the sort and direction
 * option lists. initUi then checks the logged-in user, sends the OneSignal and FCM push ids to the
 * server, builds the list and starts the first load. Each load reads shared filter state:
 * category, favourite flag, search text, sort, direction and page. The menu, the category dialog,
 * the sort dialog and the search view change that state and then call refreshItems again. When
 * online, ProjectRealisasiPresenter fetches rows and reports back through the onProjectRealisasi
 * callbacks; when offline, rows come from the local realisasi DAO after a short delay.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategory;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProjectCategoryData;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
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
 * Serves as the callback target for three presenters. The two token presenters report on push id
 * uploads, and their callbacks here are empty. ProjectRealisasiPresenter reports list results,
 * failures and loading state, and those callbacks drive the list.
 */
public class ProjectRealisasiActivity extends ExtendActivity
        implements
        OnesignalTokenListener,
        FcmTokenListener,
        ProjectRealisasiListener {

    /**
     * Holds the rows of the main list. Each server result or offline read clears and refills it.
     * Its item filter narrows the loaded rows as search text is typed. openCategoryModal declares
     * a local adapter with the same name that hides this field inside that method.
     */
    private FastItemAdapter fastAdapter;
    private String DELETE_TAG = "delete";

    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    /**
     * Tapping this button opens MainActivity; see the listener set at the end of initUi.
     */
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    private static String OPTIONS_MORE = "optionsmore";

    private FcmTokenPresenter fcmTokenPresenter;
    private OnesignalTokenPresenter osTokenPresenter;
    protected User user;

    /**
     * Created in initUi just before the first refreshItems, which uses it for every online load.
     */
    private ProjectRealisasiPresenter project_listPresenter;
    /**
     * Parallel to list_sort_text: the label at index i is shown for the value at index i. For
     * example, picking the spinner entry at position 1, "Date Modified", stores "date_modified" as
     * the pending sort.
     */
    private String[] list_sort_value = new String[]{"date_added", "date_modified"};
    private String[] list_sort_text = new String[]{"Date Added", "Date Modified"};

    /**
     * Fragment tag shared by every info dialog this screen shows, whether from the category load,
     * a list result or a failure.
     */
    private String CONFIRM_TAG = "confirm";
    /**
     * Starts false. The favourite menu item flips it and sets filter_favourite to "1" when it
     * becomes true and "0" when it becomes false. After the first tap, the flag and the filter
     * value therefore move together.
     */
    boolean bookmark;

    /**
     * Set in onCreateOptionsMenu. The favourite branch of onOptionsItemSelected swaps its icon,
     * which relies on the menu having been inflated first.
     */
    private MenuItem bookmarkIcon;

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * The project whose entries are listed. Its id scopes both the server request and the offline
     * DAO query, and it is forwarded unchanged to each detail screen that the row buttons open.
     */
    private DtoProjectListData projectData;
    /**
     * Intent key for the project; the value must be a Serializable DtoProjectListData, because
     * onCreate casts it to that type.
     */
    public static String EXTRA_DATA = "extradata";

    /**
     * This callback and the three that follow are left empty; the screen takes no action on user
     * or contact results.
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
     * Reloads on every return to the screen, so changes made in a detail screen show up
     * afterwards. On a fresh start this runs after onCreate, which has already called refreshItems
     * from initUi, so two loads are issued.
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
     * The order of steps matters here. Views are bound before the toolbar is installed. The
     * project is read before initUi uses its id. The option lists are set before any sort dialog
     * can ask for them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_realisasi);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        // Without the project extra there is nothing to list, so the activity closes. The return
        // stops initUi from running with a null project.
        if (intent.hasExtra(EXTRA_DATA)) {
            this.projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " +  new Gson().toJson(this.projectData));
        }
        else {
            finish();
            return;
        }
        // Hands the label and value lists to the parent activity. getFilter_sort_list and the
        // other getters used by the sort dialog return these lists. list_dir_text and
        // list_dir_value are not declared in this class and come from the parent.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));
        setTitle("REALISASI");
        initUi();
    }

    /**
     * Makes the toolbar Up arrow act exactly like the Back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Both are filled in initUi. Every network call reads userMe.getToken(), so these must be set
     * before any load or token upload.
     */
    protected Helper helper;
    protected User userMe;

    /**
     * Builds everything that depends on a logged-in user, in a fixed order. First the user check,
     * then push registration and token uploads, then the list and its empty state, then the
     * presenter and the first load, and finally the refresh, row and button listeners.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // Without a stored user the screen returns to SplashActivity. The return keeps the later
        // userMe.getToken() calls from running on null.
        if (userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }
        // Configures OneSignal to show notifications even while the app is in the foreground. The
        // opened handler reads the "type" field of a notification's additional data. The only case
        // listed, "PAKET", takes no action.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {

                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        if (userMe != null) {
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);
                            if (data_o != null) {
                                String type = "";
                                // getString throws JSONException when the payload has no "type"
                                // key. That exception is only printed, so a notification without a
                                // type is ignored.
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
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);
        // Sends the subscription id known at this moment. The idsAvailable handler below sends it
        // again once OneSignal reports the ids, so the server can receive the same upload twice.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectRealisasiActivity.this), userMe.getToken(), userId);
                if (registrationId != null) {
                    Log.d("debug", "registrationId received");
                }
            }
        });
        // Registering with the activity as the first argument ties the success listener to this
        // activity's lifecycle, so the Tasks API drops it when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String token = instanceIdResult.getToken();
                Log.i("FCM Token", "token received");
                fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectRealisasiActivity.this), userMe.getToken(), token);
            }
        });

        // This sends the FCM token read synchronously through fcmTokenPresenter,
        // alongside the asynchronous result above.
        updateFcmToken();

        // The empty view, image and text are handed to MyRecyclerView as its empty state; the text
        // is shown exactly as written.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // Returning true consumes a tap on the row body without doing anything. Only the three
        // button hooks registered below open other screens.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectRealisasiAdapter.SimpleItem>() {

            @Override
            public boolean onClick(View v, IAdapter<ProjectRealisasiAdapter.SimpleItem> adapter, ProjectRealisasiAdapter.SimpleItem item, int position) {
                return true;
            }
        });
        // The predicate is true when the item name contains the typed text, ignoring case. For
        // example, a name "Beam Work" and a constraint "EAM" give "beam work".contains("eam"),
        // which is true.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectRealisasiAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectRealisasiAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getItem_name().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        // Setting the adapter
        mRecyclerView.setAdapter(fastAdapter);
        loading = new LoadingDialog(this);

        //presenter
        project_listPresenter = new ProjectRealisasiPresenter(this);
        // Must come after the presenter is created, because the online branch of refreshItems
        // calls it.
        refreshItems();
        // A swipe reloads using the current filters and page, with no reset.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Each hook attaches to one button inside a row view holder, so a row offers three
        // separate destinations.
        fastAdapter.withItemEvent(hookFisik);
        fastAdapter.withItemEvent(hookKeuangan);
        fastAdapter.withItemEvent(hookPresensi);

        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectRealisasiActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * FirebaseInstanceId.getToken() returns null while no token has been generated yet. In that
     * case null is passed to the presenter as it is.
     */
    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    /**
     * Loads the list for projectData using the current filter state. Online, the presenter
     * receives the user token, the project id, the category, favourite, search, sort, direction
     * and page values. Its answer arrives later in onProjectRealisasiSucceed or
     * onProjectRealisasiFailure. Offline, only the project id and filter_sort reach the DAO, so
     * the category, favourite, search, direction and page values do not affect offline rows.
     */
    void refreshItems() {
        if (isOnline()) {
            project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), filter_category, filter_favourite, query_search, filter_sort, filter_dir, page);
        }
        else {
            // The Handler binds to the calling thread's looper. refreshItems is called from UI
            // callbacks, so the delayed block runs on the main thread 500 ms later, where touching
            // the adapter and the swipe view is allowed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<DtoProjectRealisasiData> data_offline = db.realisasiDAO().loadByProjectId(projectData.getId(), filter_sort);
                    fastAdapter.clear();
                    List<ProjectRealisasiAdapter.SimpleItem> items = new ArrayList<>();
                    for (DtoProjectRealisasiData entry : data_offline) {
                        ProjectRealisasiAdapter.SimpleItem item = new ProjectRealisasiAdapter.SimpleItem().withContext(ProjectRealisasiActivity.this).withData(entry);
                        items.add(item);
                    }
                    fastAdapter.add(items);
                    // No presenter is involved offline, so nothing else would stop the swipe
                    // spinner; it is stopped here.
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
        // Forces the search action visible every time the menu is prepared.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated inflation from adding the search and filter items twice.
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
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A submitted query becomes a server-side search. The old rows are cleared
                    // before the new load, and the page is left as it is.
                    fastAdapter.clear();
                    query_search = query;
                    refreshItems();
                    Timber.d(query);
                    return true;
                }
                @Override
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
                    // Typing filters the rows already loaded through the predicate set in initUi,
                    // without a network call.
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
                    // Closing the search view empties the list. It fills again on the next
                    // refreshItems, which can come from the close listener below, a swipe, a resume
                    // or a filter change.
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
     * Shows a dialog for picking a category filter. The first entry has an empty id and stands for
     * no category filter. Picking an entry stores its id in filter_category, resets the page to 1
     * and reloads. The search field narrows the entries by title. The adapter here is local and
     * hides the field of the same name.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter fastAdapter = new FastItemAdapter();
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
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();

        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle("-- SEMUA --").withId("");
        items.add(item);
        // Maps category id to name for the dialog title. A repeated id keeps the name that comes
        // last in the list.
        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list) {
            list_all.put(entry.getId(), entry.getName());
            item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle(entry.getName()).withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);

        String title = "Pilih Kategori";
        // An empty filter_category means no category is chosen, so the title stays plain. With
        // filter_category "7" and a category with that id named "Roads", the title becomes "Pilih
        // Kategori (Roads)".
        if (!filter_category.equals("")) {
            title = title + " (" + list_all.get(filter_category) + ")";
        }
        // autoDismiss(false) stops the buttons from closing the dialog on their own, so the cancel
        // callback dismisses it explicitly.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).title(title).customView(convertView, false).negativeText(getResources().getString(R.string.misc_widget_label_cancel)).autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
        // Registered after build() because the handler needs the built dialog in order to dismiss
        // it before reloading.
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
     * Fetches the category list again each time the filter action is chosen. An error body shows
     * its message in an info dialog, and a good body opens the picker. The failure and loading
     * callbacks are empty, so neither shows anything.
     */
    void loadKategori() {
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                }
                else {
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
        // Every branch, including ids not listed, ends by returning true.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
            // Each tap flips the favourite filter. For example, false becomes true with the filled
            // star and "1", and the next tap gives back the outline star and "0". The page is
            // reset to 1 before reloading.
            case R.id.action_favourite:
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
                // Single-element final arrays let the spinner listeners change the pending choice
                // from inside anonymous classes. The values reach filter_sort and filter_dir only
                // when Apply is pressed, so Close discards them.
                final String[] temp_sort = new String[]{filter_sort};
                final String[] temp_dir = new String[]{filter_dir};
                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);
                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                final MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Negative positions are skipped, so they never index the value list.
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Preselects the entry that matches the current sort value, using the same index
                // mapping as the label and value lists.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));
                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                final MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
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

                MaterialDialog.Builder builder_reset =  new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                        .title("Filter")
                        .autoDismiss(false)
                        .customView(view, true)
                        .positiveText("Apply")
                        .negativeText("Close")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Apply commits both pending values and reloads; the page is not
                                // reset here.
                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];
                                dialog.dismiss();
                                refreshItems();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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
     * The list is cleared before either branch. An error body therefore leaves the list empty with
     * an info dialog, and a good body replaces all rows with the new data.
     */
    @Override
    public void onProjectRealisasiSucceed(DtoProjectRealisasi body) {
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }
        else {
            List<ProjectRealisasiAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectRealisasiData entry : body.getData()) {
                ProjectRealisasiAdapter.SimpleItem item = new ProjectRealisasiAdapter.SimpleItem().withContext(this).withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }
    }

    /**
     * Shows the failure message in an info dialog. The rows already on screen stay as they were.
     */
    @Override
    public void onProjectRealisasiFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * The presenter's loading state drives the swipe spinner, which is how online loads stop it.
     */
    @Override
    public void onProjectRealisasiLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    private LoadingDialog loading;

    /**
     * onBind returns the row's action_fisik view for holders of ProjectRealisasiAdapter.ViewHolder
     * and null for any other holder, which gets no click binding. A tap opens
     * ProjectFisikRealisasiActivity with the project and the tapped entry under its two extra
     * keys.
     */
    private ClickEventHook<ProjectRealisasiAdapter.SimpleItem> hookFisik = new ClickEventHook<ProjectRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectRealisasiAdapter.ViewHolder) {
                return ((ProjectRealisasiAdapter.ViewHolder)viewHolder).action_fisik;
            }
            //alternative return a List<View> where you want to react on click
            return null;
        }
        @Override
        public void onClick(View v, int position, FastAdapter<ProjectRealisasiAdapter.SimpleItem> fastAdapterCurrent, final ProjectRealisasiAdapter.SimpleItem item) {
            Intent intent = new Intent(ProjectRealisasiActivity.this, ProjectFisikRealisasiActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is added to each of the three detail intents the row buttons
            // start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ProjectFisikRealisasiActivity.EXTRA_DATA, projectData);
            intent.putExtra(ProjectFisikRealisasiActivity.EXTRA_DATA_2, item.getData());
            startActivity(intent);
        }
    };
    /**
     * Same pattern as hookFisik, bound to the action_presensi view and opening
     * ProjectPresensiDetailActivity.
     */
    private ClickEventHook<ProjectRealisasiAdapter.SimpleItem> hookPresensi = new ClickEventHook<ProjectRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectRealisasiAdapter.ViewHolder) {
                return ((ProjectRealisasiAdapter.ViewHolder)viewHolder).action_presensi;
            }
            //alternative return a List<View> where you want to react on click
            return null;
        }
        @Override
        public void onClick(View v, int position, FastAdapter<ProjectRealisasiAdapter.SimpleItem> fastAdapterCurrent, final ProjectRealisasiAdapter.SimpleItem item) {
            Intent intent = new Intent(ProjectRealisasiActivity.this, ProjectPresensiDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ProjectPresensiDetailActivity.EXTRA_DATA, projectData);
            intent.putExtra(ProjectPresensiDetailActivity.EXTRA_DATA_2, item.getData());
            startActivity(intent);
        }
    };
    /**
     * Same pattern as hookFisik, bound to the action_keuangan view and opening
     * ProjectKeuanganRealisasiActivity.
     */
    private ClickEventHook<ProjectRealisasiAdapter.SimpleItem> hookKeuangan = new ClickEventHook<ProjectRealisasiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectRealisasiAdapter.ViewHolder) {
                return ((ProjectRealisasiAdapter.ViewHolder)viewHolder).action_keuangan;
            }
            //alternative return a List<View> where you want to react on click
            return null;
        }
        @Override
        public void onClick(View v, int position, FastAdapter<ProjectRealisasiAdapter.SimpleItem> fastAdapterCurrent, final ProjectRealisasiAdapter.SimpleItem item) {
            Intent intent = new Intent(ProjectRealisasiActivity.this, ProjectKeuanganRealisasiActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ProjectKeuanganRealisasiActivity.EXTRA_DATA, projectData);
            intent.putExtra(ProjectKeuanganRealisasiActivity.EXTRA_DATA_2, item.getData());
            startActivity(intent);
        }
    };

    /**
     * The OneSignal and FCM token callbacks are all empty, so the result of each token upload is
     * neither shown nor retried.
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

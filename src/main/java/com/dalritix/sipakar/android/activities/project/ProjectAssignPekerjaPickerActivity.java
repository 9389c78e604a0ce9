/*
 * Shows the planning items of one project, passed in as an intent extra, in a swipe-refreshable
 * list; tapping an item opens ProjectAssignPekerjaActivity with both the project and that item.
 * Every list load goes through refreshItems, which hands the login token, the project id and the
 * inherited filter, search, sort, direction and page fields to ProjectPerencanaanPresenter.
 * Results come back through the ProjectPerencanaanListener callbacks, which rebuild the adapter or
 * show an INFO dialog. The toolbar menu changes that shared filter state (search text, favourite
 * flag, a category picked from a server-loaded modal, sort and direction) and then calls
 * refreshItems again. Setup also registers with OneSignal and Firebase and sends both push tokens
 * through their presenters, whose callbacks are all empty.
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
 * The activity is its own listener for three presenters: the OneSignal-token, FCM-token and
 * planning-list presenters are each constructed with this, so their results arrive in the callback
 * methods further down.
 */
public class ProjectAssignPekerjaPickerActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectPerencanaanListener {
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Backs the main list with ProjectAssignPekerjaPickerAdapter.SimpleItem rows.
     * onProjectPerencanaanSucceed clears and refills it on each load, and the search view also
     * clears it on submit and on detach.
     */
    private FastItemAdapter fastAdapter;
    /**
     * Captured in onCreateOptionsMenu so the favourite action can swap its star icon; it is only
     * read from onOptionsItemSelected, which runs after the menu exists.
     */
    private MenuItem bookmarkIcon;
    /**
     * Mirrors the favourite filter. It is toggled together with filter_favourite ("1" when on, "0"
     * when off) and the star icon.
     */
    boolean bookmark;

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    private FcmTokenPresenter fcmTokenPresenter;

    protected User user;

    /**
     * Filled in initUi from Helper. Its token goes into every presenter call, which is why initUi
     * sends the user to SplashActivity and finishes when it is null.
     */
    protected User userMe;

    private static String OPTIONS_MORE = "optionsmore";

    /**
     * Intent key for the DtoProjectListData whose items are listed. onCreate finishes the activity
     * at once when the extra is absent.
     */
    public static String EXTRA_DATA = "extradata";

    private DtoProjectListData projectData;

    protected Helper helper;

    private OnesignalTokenPresenter osTokenPresenter;

    private ProjectPerencanaanPresenter project_listPresenter;

    private LoadingDialog loading;

    /**
     * Fragment-manager tag under which the delete confirmation dialog is shown.
     */
    private String DELETE_TAG = "delete";

    /**
     * Parallel arrays. Index i of list_sort_text is the label shown in the sort spinner, and index
     * i of list_sort_value is the key sent to the server. For example, picking "Date Modified" at
     * position 1 sends "date_modified".
     */
    private String[] list_sort_value = new String[]{"date_added", "date_modified"};
    private String[]  list_sort_text = new String[]   {"Date Added", "Date Modified"};

    /**
     * This and the next three user and contact callbacks have empty bodies, so those results are
     * ignored on this screen.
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
     * Reloads the list each time the screen comes back to the foreground, so changes made in the
     * activities opened from here are fetched again. On first start this follows the load already
     * issued at the end of initUi.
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
        setContentView(R.layout.activity_project_assign_pekerja_picker);
        // Binding must follow setContentView so the annotated views exist, and precede
        // setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // Without the project extra there is no project id to query, so the activity closes before
        // any filter, push or list setup runs.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }


        // Hands the sort and direction label and value lists to the superclass. The sort dialog
        // reads them back through the getters and maps spinner positions to values by index. The
        // direction arrays are not declared in this class, so they are inherited from
        // ExtendActivity.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle("ASSIGN PEKERJA KE ITEM PEKERJAAN");

        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Runs once from onCreate. It checks the login, registers push services, wires the list
     * adapter and presenter, then issues the first load. project_listPresenter must be created
     * before refreshItems is called; the early return on a missing user leaves everything after it
     * unset.
     */
    private void initUi(){
        Timber.e("INIT UI");

        helper = new Helper(this);

        userMe = helper.getLoggedInUser();

        if(userMe == null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }


        //region onesignal
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {

                        // The payload is only read while a user is logged in. Missing
                        // additionalData ends the handler early, and a payload without a "type"
                        // key makes getString throw JSONException, which is caught and printed.
                        if (userMe != null) {
                            try {
                                JSONObject data_o = result.notification.payload.additionalData;
                                Timber.e("DATA OS " + data_o);
                                if (data_o == null) {
                                    return;
                                }
                                String type = data_o.getString("type");
                                Timber.e("OS TYPE " + type);
                                // Every type value, "PAKET" included, reaches the same break, so
                                // opening a notification only logs its data here.
                                switch (type) {
                                    case "PAKET":
                                    default:
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                })
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
                    // Notifications that arrive while the app runs get no extra handling beyond
                    // the in-focus notification display set above.
                    @Override
                    public void notificationReceived(OSNotification result) {
                    }
                })
                .init();

        // Both token presenters take this as their listener, so their results go to the empty
        // onOnesignalToken and onFcmToken callbacks below.
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);

        // The subscription id read synchronously is sent at once. The idsAvailable handler below
        // sends the id again when OneSignal reports it, so the server receives it from both paths.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();

        Timber.e("ONESIGNAL USER ID " + userID);

        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                // Inside the anonymous handler, this would be the handler itself, so the outer
                // activity is named explicitly for the connectivity check.
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectAssignPekerjaPickerActivity.this), userMe.getToken(), userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });
        //endregion

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            // The listener is registered with the activity as its first argument, so Play Services
            // removes it when the activity stops. The token it delivers is sent along with the
            // login token.
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String token = instanceIdResult.getToken();
                Log.i("FCM Token", token);
                fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectAssignPekerjaPickerActivity.this), userMe.getToken(), token);
            }
        });


        // Also sends the token read synchronously, so up to two FCM token updates can go out per
        // start: this one and the one from the success listener above.
        updateFcmToken();

        // The list gets its layout manager and its empty-state view, image and text before the
        // adapter is attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView)findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView)findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // A tap opens ProjectAssignPekerjaActivity with the tapped row's data under EXTRA_DATA_2
        // and the current project under EXTRA_DATA. Returning true marks the click as consumed.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectAssignPekerjaPickerAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectAssignPekerjaPickerAdapter.SimpleItem> adapter, ProjectAssignPekerjaPickerAdapter.SimpleItem item, int position) {
                Intent intent = new Intent(ProjectAssignPekerjaPickerActivity.this, ProjectAssignPekerjaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectAssignPekerjaActivity.EXTRA_DATA_2, item.getData());
                intent.putExtra(ProjectAssignPekerjaActivity.EXTRA_DATA, projectData);
                startActivity(intent);
                return true;
            }
        });
        // Local text filter used by onQueryTextChange. It lower-cases both the item name and the
        // typed text and does a substring test, so typing "FRAME" matches an item named "Wall
        // frame".
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectAssignPekerjaPickerAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectAssignPekerjaPickerAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getItem_name().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);

        project_listPresenter = new ProjectPerencanaanPresenter(this);



        // First load with the inherited default filters, issued after the presenter exists.
        refreshItems();

        // Pull-to-refresh reloads with whatever filter, search and page values are current; it
        // does not reset page.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
    }

    /**
     * This sends the FCM token through fcmTokenPresenter, alongside the
     * instance-id listener above.
     */
    private void updateFcmToken(){
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    /**
     * Single entry point for list loads. It sends connectivity, the token, the project id and the
     * current filter_category, filter_favourite, query_search, filter_sort, filter_dir and page to
     * the presenter. Callers change those fields first and then call this. The result arrives in
     * onProjectPerencanaanSucceed or onProjectPerencanaanFailure, and onProjectPerencanaanLoading
     * drives the swipe spinner.
     */
    void refreshItems() {
        project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), filter_category, filter_favourite, query_search, filter_sort, filter_dir, page);
    }

    /**
     * Pops an edit/delete menu for one planning row, anchored at v and styled through a
     * ContextThemeWrapper. Edit opens ProjectPerencanaanPostActivity with the project and the row.
     * Delete first asks for confirmation; only the positive button calls the presenter's delete,
     * whose result reaches onProjectPerencanaanDeleteSucceed.
     */
    private void createDialogAction(View v, DtoProjectPerencanaanData data){

        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        Intent intent = new Intent(ProjectAssignPekerjaPickerActivity.this, ProjectPerencanaanPostActivity.class);
                        intent.putExtra(ProjectPerencanaanPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectPerencanaanPostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);
                        break;
                    case R.id.action_delete:
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectAssignPekerjaPickerActivity.this), userMe.getToken(), data.getId());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;
                }
                // Returning true marks the click as handled for both items and for any other id.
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Forces the search action visible each time the menu is prepared.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means a repeated call rebuilds the menu from the two resources instead of
        // adding their items a second time.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);
        // Kept so the favourite action can change its icon later without looking the item up
        // again.
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);

            // The action view of the search item is the AppCompat SearchView; its searchable info
            // comes from this activity's component.
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(search_item);
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
            searchView.setQueryHint("type a keyword...");
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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

            searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // When the search view is detached from the window, the shown list is emptied.
                    // The close listener below clears query_search and loads the list again.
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
                    return false;
                }
            });
        }



        return true;
    }

    /**
     * Shows a searchable category picker built from list and titled with the current category's
     * name when one is set. A tap stores the chosen id in filter_category, resets page to 1 and
     * reloads the main list.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list){

        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);

        // A separate adapter for the dialog. It shadows the field of the same name, so filtering
        // and clicks here leave the main list untouched.
        final FastItemAdapter fastAdapter = new FastItemAdapter();

        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);

        // Each keystroke re-filters the dialog rows through the title predicate set further down.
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
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();
        // The first row carries an empty id. Picking it sets filter_category to "", the same value
        // for which the title below gets no suffix.
        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle("-- SEMUA --").withId("");
        items.add(item);
        // Maps each category id to its name so the dialog title can show the name of the category
        // already chosen.
        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list){
            list_all.put(entry.getId(), entry.getName());
            item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle(entry.getName()).withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);

        String title = "Pilih Kategori";
        // For example, with filter_category "7" and an entry with id "7" named "Jalan", the title
        // becomes "Pilih Kategori (Jalan)".
        if (!filter_category.equals("")){
            title += " (" + list_all.get(filter_category) + ")";
        }

        // autoDismiss(false) means the buttons do not close the dialog by themselves, so the
        // negative callback and the row click both call dismiss.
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


        // Attached after build because it needs the dialog to dismiss it. Resetting page to 1
        // makes the new category load from the first page.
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
                // Matches rows whose title contains the typed text, ignoring case.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();

    }

    private String CONFIRM_TAG = "confirm";



    /**
     * Fetches the categories every time the filter action is chosen. The presenter is created per
     * call with an inline listener instead of the activity, so its results go only to the methods
     * below.
     */
    void loadKategori(){
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                // The loading callback is empty and a failure only shows its message, so the modal
                // opens only on a successful, error-free response.
                if (body.isError()){
                    // An error flag in an otherwise delivered response shows the server message
                    // and opens no picker.
                    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {
                    openCategoryModal(body.getData());
                }
            }

            @Override
            public void onProjectCategoryFailure(String errMsg, int responseCode) {
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
            }

            @Override
            public void onProjectCategoryLoading(Boolean loading) {

            }
        });
        // The request uses the same connectivity check and login token as the list load.
        categoryPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The favourite action toggles the flag. For example, when bookmark is false, tapping
            // it shows the filled star, sets bookmark to true and filter_favourite to "1", then
            // reloads from page 1.
            case R.id.action_favourite:
                if (isBookmark()){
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
                // The category picker opens only after loadKategori's request succeeds.
                loadKategori();
                break;
            case R.id.action_sorting:
                // One-element arrays let the anonymous spinner listeners write the pending choice.
                // The real filter_sort and filter_dir change only on Apply, so Close discards the
                // spinner changes.
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};


                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null,false);
                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View selectedView,
                                               int position, long id) {
                        // Only non-negative positions are mapped into the value list; any other
                        // position leaves the pending choice unchanged.
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Preselects the spinner at the index of the current sort value in the value list.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));


                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View selectedView,
                                               int position, long id) {
                        if (position >= 0) {
                            temp_dir[0] = getFilter_dir_list().get(position);
                        }

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Preselects the direction spinner at the index of the current direction value in
                // the same way.
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                // The builder has autoDismiss(false), so both button callbacks dismiss the dialog
                // themselves.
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
                                // Apply commits both pending values and reloads without changing
                                // page.
                                filter_sort  = temp_sort[0];
                                filter_dir  = temp_dir[0];
                                dialog.dismiss();
                                refreshItems();
                            }
                        });
                builder_reset.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                        .build();
                builder_reset.show();


                break;
            default:
                break;
        }

        // Returns true for every item, including ids handled by no case.
        return true;

    }


    /**
     * The adapter is cleared before the error check, so an error response leaves an empty list
     * behind the INFO dialog.
     */
    @Override
    public void onProjectPerencanaanSucceed(DtoProjectPerencanaan body) {
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProjectAssignPekerjaPickerAdapter.SimpleItem> items = new ArrayList<>();
            ProjectAssignPekerjaPickerAdapter.SimpleItem item;
            // Each returned row is wrapped in a SimpleItem that holds the entry, so the click
            // listener can pass it on through getData.
            for (DtoProjectPerencanaanData entry : body.getData()){

                item = new ProjectAssignPekerjaPickerAdapter.SimpleItem().withContext(this).withData(entry);

                items.add(item);
            }
            fastAdapter.add(items);
        }
    }

    /**
     * A transport or request failure shows the message and leaves the current rows in place.
     */
    @Override
    public void onProjectPerencanaanFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPerencanaanLoading(Boolean loading) {
        // Shows or hides the pull-to-refresh spinner while a list request runs.
        swipeRecyclerView.setRefreshing(loading);
    }

    /**
     * On success the list is reloaded with the current filters and a confirmation toast is shown;
     * an error flag shows the server message instead.
     */
    @Override
    public void onProjectPerencanaanDeleteSucceed(DtoProjectPerencanaan body) {
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            refreshItems();
            Toaster.show(this,"Data berhasil dihapus!");
        }
    }

    /**
     * Delete failures get no message on this screen.
     */
    @Override
    public void onProjectPerencanaanDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPerencanaanDeleteLoading(Boolean loading) {
        // The delete request shares the swipe spinner with list loads.
        swipeRecyclerView.setRefreshing(loading);
    }

    /**
     * This and the next two add callbacks have empty bodies; no add request is made from this
     * screen's code.
     */
    @Override
    public void onProjectPerencanaanAddSucceed(DtoProjectPerencanaan body) {

    }

    @Override
    public void onProjectPerencanaanAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPerencanaanAddLoading(Boolean loading) {

    }



    /**
     * This and the next five token callbacks have empty bodies, so token updates are sent without
     * any result being acted on.
     */
    @Override
    public void onOnesignalTokenSucceed(DtoUser body) {

    }

    @Override
    public void onOnesignalTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onOnesignalTokenLoading(Boolean loading) {

    }

    @Override
    public void onFcmTokenSucceed(DtoUser body) {

    }

    @Override
    public void onFcmTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onFcmTokenLoading(Boolean loading) {

    }




}

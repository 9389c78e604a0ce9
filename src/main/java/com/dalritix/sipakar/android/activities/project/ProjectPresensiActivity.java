/*
 * Shows the attendance records of one project item for one selected day, asking a presenter for
 * them when online and reading the local presensi table otherwise. onCreate reads the project and
 * the item from the intent, initUi sets up push-token upload, the list adapter and the buttons,
 * and refreshItems is the one reload path that every filter, search, save and delete ends in. The
 * fields current_time, query_search, filter_sort, filter_dir and page hold the chosen filters
 * between the dialogs and refreshItems. Server results come back through the listener callbacks at
 * the end, while offline saves and deletes write the local table and reload at once.
 * openPekerjaModal lets the user tick workers for a date and save them all in one step.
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
import android.widget.LinearLayout;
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
import com.dalritix.sipakar.android.adapters.AdapterSimpleListPekerjaVIew;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensi;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerja;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;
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
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity is the listener for its own presenters, so results of the list, delete and bulk-add
 * requests and of both token uploads arrive in the callback methods below.
 */
public class ProjectPresensiActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectPresensiListener {
    /**
     * Fragment tag used for the date pickers in both the filter dialog and the worker dialog.
     */
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    private static String OPTIONS_MORE = "optionsmore";
    private MenuItem bookmarkIcon;
    private FastItemAdapter fastAdapter;
    private ProjectPresensiPresenter project_listPresenter;
    private PekerjaPresenter PekerjaPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    private OnesignalTokenPresenter osTokenPresenter;
    private LoadingDialog loading;
    /**
     * Fragment tag for the delete confirmation dialog opened from a row's popup menu.
     */
    private String DELETE_TAG = "delete";
    /**
     * This array and the next are parallel: the sort spinner shows the text at an index and stores
     * the value at the same index, so picking "Date Modified" at index 1 sets filter_sort to
     * "date_modified". Their order must stay in step.
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};
    /**
     * Direction of the next tap on the worker dialog's toggle: false means the next tap checks
     * every worker, true means it unchecks them. Each time a worker list is loaded it is reset to
     * false, and it is shared by every open of the dialog.
     */
    private boolean toggle_uncheck = false;
    public static String EXTRA_DATA="extradata";
    public static String EXTRA_DATA_2="extradata_2";
    /**
     * Set from the intent in onCreate; its id scopes every list request, bulk save, offline query
     * and worker request, together with the project id below.
     */
    private DtoProjectRealisasiData itemData;
    private DtoProjectListData projectData;
    /**
     * Fragment tag shared by the info dialogs that show error messages from the presenters.
     */
    private String CONFIRM_TAG = "confirm";

    protected Helper helper;

    /**
     * Selected list date as yyyy-MM-dd text. The empty string makes refreshItems use the current
     * day without storing it here. The filter dialog's Apply button and a bulk save both set it.
     */
    public String current_time="";


    @BindView(R.id.action_bulk)
    LinearLayout action_bulk;

    @BindView(R.id.action_add)
    FloatingActionButton action_add;

    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    /**
     * Shows "Total data : n" with the number of rows from the last load, online or offline.
     */
    @BindView(R.id.total)
    TextView total;

    /**
     * Shows the date that the list was last loaded for.
     */
    @BindView(R.id.tanggal)
    TextView tanggal;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    protected User user;
    protected User userMe;

    /**
     * Whether the toolbar favourite toggle is on; onOptionsItemSelected flips it together with the
     * star icon and filter_favourite.
     */
    boolean bookmark;


    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }



    /**
     * The four callbacks here have no action in this screen.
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
     * Reloading on every resume brings in records added or edited in ProjectPresensiPostActivity
     * once the user returns; it also runs right after the first load that initUi starts.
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

    protected boolean permissionsAvailable(String[] permissions) {
        return super.permissionsAvailable(permissions);
    }

    /**
     * Both intent extras are read before the filter lists and the UI are set up, because initUi
     * and refreshItems use projectData and itemData ids. The sort and direction lists are handed
     * over here so the filter dialog can read them back through getFilter_sort_list,
     * getFilter_dir_list and their text variants.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project_presensi);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Intent intent=getIntent();
        if(intent.hasExtra(EXTRA_DATA)){
            projectData=(DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA "+new Gson().toJson(projectData));
        }else {
            finish();
        }

        if(intent.hasExtra(EXTRA_DATA_2)){
            itemData=(DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_2);
        }else {
            finish();
        }

        // Sort options come from this class's two arrays; the direction options come from
        // list_dir_text and list_dir_value, which are not declared in this class.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));
        setTitle("PRESENSI");
        initUi();
        // The bulk button opens the worker dialog, where workers are ticked for a date and saved
        // together.
        action_bulk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPekerjaModal();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Hides the add button while offline and shows it when online, based on isOnline().
     */
    public void checkOffline(){
        if(!isOnline()){
            action_add.setVisibility(View.GONE);
        }else{
            action_add.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Checks for a logged-in user, registers push notification handling and uploads the OneSignal
     * and FCM tokens, then builds the list, its filter, the pull-to-refresh and the button
     * handlers, and starts the first load.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper=new Helper(this);
        userMe=helper.getLoggedInUser();
        // Without a logged-in user the screen hands over to SplashActivity; the return is needed
        // because every later step reads userMe.getToken().
        if(userMe==null){
            Timber.e("LOGIN "+helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // When a notification is opened its additional data is read for a "type" key; a payload
        // without that key throws JSONException, which is caught and printed, and the "PAKET" case
        // currently has no action.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        if(userMe!=null){
                            JSONObject data_o=result.notification.payload.additionalData;
                            Timber.e("DATA OS "+data_o);
                            if(data_o!=null){
                                try {
                                    String type=data_o.getString("type");
                                    Timber.e("OS TYPE "+type);
                                    switch (type){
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
        // Both token presenters report back to the empty onOnesignalToken and onFcmToken callbacks
        // of this activity.
        osTokenPresenter=new OnesignalTokenPresenter(this);
        fcmTokenPresenter=new FcmTokenPresenter(this);
        // The OneSignal subscription id known right now is uploaded at once, and idsAvailable
        // below uploads the id again when OneSignal reports it, each time with the user's token
        // and the current connectivity.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID "+userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this),userMe.getToken(),userID);
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPresensiActivity.this),userMe.getToken(),userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);

            }
        });

        // The FCM token is sent twice, once from this async result and once from
        // updateFcmToken below. The synchronous getToken there can return null before a
        // token exists.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token",token);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPresensiActivity.this),userMe.getToken(),token);
                    }
                });
        updateFcmToken();
        // The list shows the empty view with its image and the text "Data belum tersedia" whenever
        // the adapter has no items, both online and offline.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);
        // This field adapter holds the main list; openCategoryModal and openPekerjaModal each
        // create their own local adapter with the same name.
        fastAdapter = new FastItemAdapter<>();
        // A tap on a row is consumed without any action; editing and deleting go through the more
        // button wired by hookMore.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectPresensiAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectPresensiAdapter.SimpleItem> adapter, ProjectPresensiAdapter.SimpleItem item, int position) {
                return true;
            }
        });

        // Used by fastAdapter.filter from the search box: a row stays when its full name contains
        // the typed text, ignoring case, so "ab" keeps a row named "xABy".
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectPresensiAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectPresensiAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getFullname().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);
        // Loading indicator shown by the worker dialog while the worker list request runs.
        loading = new LoadingDialog(this);
        project_listPresenter = new ProjectPresensiPresenter(this);
        // The presenter must exist before this first load, since the online branch of refreshItems
        // calls it.
        refreshItems();
        // A pull-to-refresh reloads with the current date, search, sort and page values.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });


        fastAdapter.withItemEvent(hookMore);

        // Opens the post screen with the project and item but no record, which is the add case;
        // the edit action in createDialogAction sends a third extra with the record.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ProjectPresensiActivity.this,ProjectPresensiPostActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectPresensiPostActivity.EXTRA_DATA,projectData);
                intent.putExtra(ProjectPresensiPostActivity.EXTRA_DATA_1,itemData);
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
     * Reads the FCM token synchronously and uploads it with the user's token and the current
     * connectivity, alongside the asynchronous upload in initUi.
     */
    private void updateFcmToken(){
        String fcm_id= FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this),userMe.getToken(),fcm_id);
    }


    /**
     * Single reload path for the list: it picks the date, shows it in the header, then asks the
     * server when online or reads the local table after a short delay when offline.
     */
    void refreshItems() {
        String filter_date=current_time;
        // An empty current_time means the current day, formatted as yyyy-MM-dd with the default
        // locale; it is used only for this call and not stored, so a screen left open past
        // midnight moves to the new day on the next reload.
        if(current_time.equals("")){
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = df.format(new Date());
            tanggal.setText(date);
            filter_date=date;
        }else{
            tanggal.setText(current_time);
        }
        // Online results come back through onProjectPresensiSucceed or onProjectPresensiFailure,
        // and onProjectPresensiLoading drives the refresh spinner in the meantime.
        if(isOnline()){
            project_listPresenter.project_list(ConnectivityUtil.isOnline(this),
                    userMe.getToken(),
                    projectData.getId(),
                    itemData.getId(),
                    filter_date,
                    query_search,
                    filter_sort,
                    filter_dir,
                    page);
        }else{
            // The date is copied into a final local so the Runnable below can read it.
            final String finalFilter_date = filter_date;
            Handler handler=new Handler();

            // After 500 ms the local records for this project, item and date are read in
            // filter_sort order, the list is rebuilt from them, and the header total is set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<DtoProjectPresensiData> data_offline=db.presensiDAO().loadByProjectItemId(projectData.getId(),itemData.getId(), finalFilter_date,filter_sort);
                    fastAdapter.clear();
                    List<ProjectPresensiAdapter.SimpleItem> items = new ArrayList<>();
                    for(DtoProjectPresensiData entry:data_offline){
                        ProjectPresensiAdapter.SimpleItem item = new ProjectPresensiAdapter.SimpleItem().withContext(ProjectPresensiActivity.this)
                                .withData(entry)
                                .withOffline(!isOnline())
                                ;
                        items.add(item);
                    }
                    fastAdapter.add(items);
                    // The offline path has no loading callback, so the spinner started by a
                    // pull-to-refresh is stopped here.
                    swipeRecyclerView.setRefreshing(false);
                    // For example, three local records give "Total data : 3".
                    total.setText("Total data : "+String.valueOf(data_offline.size()));
                }
            },500);
        }




    }

    /**
     * Shows the edit and delete popup for one record next to the row's more button; both actions
     * work on the record passed in.
     */
    private void createDialogAction(View v, DtoProjectPresensiData data){
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Edit opens the post screen with the project, the item and the record itself,
                    // and onResume reloads the list on return.
                    case R.id.action_edit:
                        Intent intent=new Intent(ProjectPresensiActivity.this,ProjectPresensiPostActivity.class);
                        intent.putExtra(ProjectPresensiPostActivity.EXTRA_DATA,projectData);
                        intent.putExtra(ProjectPresensiPostActivity.EXTRA_DATA_1,itemData);
                        intent.putExtra(ProjectPresensiPostActivity.EXTRA_DATA_2,data);
                        startActivity(intent);

                        break;
                    // Delete asks for confirmation first; the cancel listener does nothing, so the
                    // dialog just closes.
                    case R.id.action_delete:
                        ConfirmationDialogFragment confirmationDialogFragment=ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // records without post data are stored on the server, the rest only locally
                                if(data.getPost_data()==null||data.getPost_data().equals("")){
                                    // The server delete reports back through
                                    // onProjectPresensiDeleteSucceed, which reloads the list and
                                    // shows a toast.
                                    project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectPresensiActivity.this),userMe.getToken(),data.getId());
                                }else{
                                    // A local record is removed from the presensi table and the
                                    // list is reloaded at once, since there is no server callback
                                    // for it.
                                    db.presensiDAO().deleteById(data.getId());
                                    refreshItems();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        confirmationDialogFragment.show(getSupportFragmentManager(),DELETE_TAG);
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search item is made visible each time the menu is prepared.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being added twice when the menu is built again; both
        // menu files are then inflated into the same menu.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);

        // Kept so onOptionsItemSelected can swap the star icon when the favourite toggle changes.
        bookmarkIcon = (MenuItem) menu.findItem(R.id.action_favourite);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            final MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView searchView = null;
            searchView = (SearchView) MenuItemCompat.getActionView(search_item);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setQueryHint("type a keyword...");
            // Submitting a query empties the list, stores it in query_search and reloads, so the
            // search goes to the server; typing only filters the rows already loaded.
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
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
                    // Filters locally with the full-name predicate set up in initUi.
                    fastAdapter.filter(query);
                    return true;
                }
            });
            searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // When the search view is detached, the list is emptied. The close listener
                    // below clears query_search and loads the list again.
                    fastAdapter.clear();
                }
            });
            // Returning false below lets SearchView keep its default close behaviour of clearing
            // the text and collapsing.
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
     * Shows a searchable list of project categories; picking one stores its id in filter_category,
     * resets page to 1 and reloads.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list){
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        // A local adapter for this dialog only; the main list's adapter is not touched.
        FastItemAdapter fastAdapter=new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search=(EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters the category rows with the predicate set further down.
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
        // A first "-- SEMUA --" row with an empty id lets the user clear the category choice.
        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                .withTitle("-- SEMUA --")
                .withId("")
                ;
        items.add(item);

        // Maps category id to name so the dialog title can name the current choice.
        HashMap<String,String> list_all=new HashMap<>();
        for(DtoReferenceProjectCategoryData entry:list){
            list_all.put(entry.getId(),entry.getName());
            item = new AdapterSimpleListVIew.SimpleItem().withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId())
            ;
            items.add(item);
        }

        fastAdapter.add(items);
        String title="Pilih Kategori";
        // With a category chosen the title becomes "Pilih Kategori (name)"; with filter_category
        // empty it stays plain.
        if(!filter_category.equals("")){
            title=title+" ("+list_all.get(filter_category)+")";
        }

        // autoDismiss is off, so the cancel button and a row tap each dismiss the dialog
        // themselves.
        MaterialDialog dialog =new MaterialDialog.Builder(this)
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
        // The click listener is attached after build so it can close the dialog it belongs to.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                filter_category=item.getId();
                page=1;
                refreshItems();
                return true;
            }
        });
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // Keeps a category row when its title contains the typed text, ignoring case.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Requests the category list and opens the category dialog once it arrives; a response flagged
     * as an error shows its message instead, and a failed request does nothing.
     */
    void loadKategori(){
        ProjectCategoryPresenter categoryPresenter=new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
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
        // Called each time the filter menu item is chosen, so the category list is fetched again
        // on every open.
        categoryPresenter.task_list(ConnectivityUtil.isOnline(this),userMe.getToken());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, and the final return also reports unmatched items as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Toggles the favourite filter between "1" and "0", changes the star icon to match,
            // and reloads from page 1.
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
                return true;
            case R.id.action_filter:
                loadKategori();
                return true;
            // The sort and direction picks are kept in one-element arrays so the spinner listeners
            // can change them; they reach filter_sort and filter_dir only when Apply is pressed,
            // so Close leaves the filters unchanged.
            case R.id.action_sorting:
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};
                final View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_presensi_master, null, false);
                ArrayAdapter<String> adapter_sort = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                DateView date=(DateView) view.findViewById(R.id.date);
                final FragmentManager fm = getSupportFragmentManager();
                // The picker opens on the date in the field, or on today when the field is empty.
                date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar calendar = Calendar.getInstance();
                        if(date.getText().toString().length()==0){
                            calendar.setTimeInMillis(System.currentTimeMillis());
                        }else{
                            calendar.setTimeInMillis(date.getDate());
                        }

                        Date dts = calendar.getTime();
                        Timber.e("DATE_PARSE CAL YEAR "+calendar.get(Calendar.YEAR));
                        Timber.e("DATE_PARSE CAL MONTH "+calendar.get(Calendar.MONTH));
                        Timber.e("DATE_PARSE CAL DAY "+calendar.get(Calendar.DAY_OF_MONTH));
                        Timber.e("DATE_PARSE CAL TIME "+dts.getTime());
                        // The DateView is passed as the picker's listener, so the chosen day goes
                        // back into it.
                        CalendarDatePickerDialog cdpd = CalendarDatePickerDialog.newInstance(date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        cdpd.show(fm, FRAG_TAG_DATE_PICKER);
                    }
                });
                // The field starts at the current list date; " 01:00:00" is appended so the text
                // matches the pattern with a time part. If parsing fails the field is set to 0
                // milliseconds.
                if(!current_time.equals("")){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date_start=null;
                    long start_millis=0;
                    try {
                        date_start = sdf.parse(current_time+" 01:00:00");
                        start_millis=date_start.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    date.setDate(start_millis);
                }else{
                    date.setDate(System.currentTimeMillis());
                }
                Timber.e("TIME "+current_time);

                final MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                        // Negative positions are ignored, so the pending value keeps its previous
                        // choice.
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                // Preselects the spinner at the index of the current filter_sort, matching the
                // parallel option lists.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                final MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                        if (position >= 0) {
                            temp_dir[0] = getFilter_dir_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                // autoDismiss is off, so both buttons close the dialog themselves.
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
                                // Apply copies the pending sort and direction into the shared
                                // filters before the reload below reads them.
                                filter_sort = temp_sort[0];
                                filter_dir = temp_dir[0];

                                dialog.dismiss();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar calendar = Calendar.getInstance();
                                // If the field holds a date it becomes current_time as yyyy-MM-dd;
                                // otherwise current_time keeps its old value.
                                if(date.getDT()!=null){
                                    calendar.setTimeInMillis(date.getDate());
                                    String formattedDate = formatter.format(calendar.getTime());
                                    current_time=formattedDate;
                                }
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
                return true;
        }
        return true;
    }

    @Override
    public void onProjectPresensiSucceed(DtoProjectPresensi body) {
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProjectPresensiAdapter.SimpleItem> items = new ArrayList<>();
            for(DtoProjectPresensiData entry:body.getData()){
                ProjectPresensiAdapter.SimpleItem item = new ProjectPresensiAdapter.SimpleItem().withContext(this)
                        .withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }
        // Runs for both branches, so the count reflects body.getData() even when the response is
        // flagged as an error.
        total.setText("Total data : "+String.valueOf(body.getData().size()));
    }

    @Override
    public void onProjectPresensiFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPresensiLoading(Boolean isLoading) {
        // The swipe spinner doubles as the loading indicator for server list requests.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectPresensiDeleteSucceed(DtoProjectPresensi body) {
        // An error response shows its message; success reloads the list and shows the toast "Data
        // berhasil dihapus!".
        if (body.isError()) {

            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            refreshItems();
            Toaster.show(this,"Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectPresensiDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPresensiDeleteLoading(Boolean isLoading) {
        // Delete requests use the same swipe spinner as list loads.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectPresensiAddSucceed(DtoProjectPresensi body) {
        refreshItems();
    }

    @Override
    public void onProjectPresensiAddFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * Bulk saves show no loading indicator here.
     */
    @Override
    public void onProjectPresensiAddLoading(Boolean isLoading) {

    }

    /**
     * The results of both token uploads are not acted on in this screen.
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
     * Builds the worker dialog: a list of workers with check boxes, a date field, a search box, a
     * toggle to check or uncheck all, and a live count of checked workers. Saving sends the
     * checked ids to the server when online, or writes one local record per checked worker when
     * offline.
     */
    public void openPekerjaModal(){
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_pekerja, null);
        // A local adapter for the dialog's worker list; the main list's adapter field is not used
        // here.
        FastItemAdapter fastAdapter=new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        DateView date=(DateView)convertView.findViewById(R.id.date);
        // One handler per dialog open drives the once-a-second count of checked workers.
        final Handler handler=new Handler();
        if(isOnline()){
            // The presenter is stored in a field so the date watcher below can call it; each
            // successful response rebuilds the list with every worker unchecked.
            PekerjaPresenter =new PekerjaPresenter(new PekerjaListener() {
                @Override
                public void onPekerjaSucceed(DtoReferencePekerja body) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectPresensiActivity.this));
                    mRecyclerView.setAdapter(fastAdapter);
                    fastAdapter.clear();
                    List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();
                    for(DtoReferencePekerjaData entry:body.getData()){
                        AdapterSimpleListPekerjaVIew.SimpleItem item = new AdapterSimpleListPekerjaVIew.SimpleItem().withContext(ProjectPresensiActivity.this)
                                .withTitle(entry.getFullname())
                                .withId(entry.getId())
                                .withChecked(false);
                        items.add(item);
                    }
                    fastAdapter.add(items);
                    TextView toggle = (TextView) convertView.findViewById(R.id.toggle_uncheck);
                    TextView total_selected=(TextView) convertView.findViewById(R.id.total);
                    // A fresh list starts all unchecked, so the next toggle tap must check
                    // everyone.
                    toggle_uncheck=false;
                    // Each tap rebuilds the whole list from the last response with every worker
                    // checked or every worker unchecked, then flips the direction; for example the
                    // first tap checks all, the second unchecks all.
                    toggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!toggle_uncheck){
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectPresensiActivity.this));
                                mRecyclerView.setAdapter(fastAdapter);
                                fastAdapter.clear();
                                List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();
                                for(DtoReferencePekerjaData entry:body.getData()){
                                    AdapterSimpleListPekerjaVIew.SimpleItem item = new AdapterSimpleListPekerjaVIew.SimpleItem().withContext(ProjectPresensiActivity.this)
                                            .withTitle(entry.getFullname())
                                            .withId(entry.getId())
                                            .withChecked(true);
                                    items.add(item);
                                }
                                fastAdapter.add(items);
                            }else{
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectPresensiActivity.this));
                                mRecyclerView.setAdapter(fastAdapter);
                                fastAdapter.clear();
                                List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();
                                for(DtoReferencePekerjaData entry:body.getData()){
                                    AdapterSimpleListPekerjaVIew.SimpleItem item = new AdapterSimpleListPekerjaVIew.SimpleItem().withContext(ProjectPresensiActivity.this)
                                            .withTitle(entry.getFullname())
                                            .withId(entry.getId())
                                            .withChecked(false);
                                    items.add(item);
                                }
                                fastAdapter.add(items);
                            }
                            toggle_uncheck=!toggle_uncheck;
                        }
                    });

                    // refresh the selected count every second while the dialog is open; a new
                    // worker list replaces the timer of the one before
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Counts the workers in the adapter that are checked; for example five
                            // rows with two ticked show "2".
                            List<AdapterSimpleListPekerjaVIew.SimpleItem> items = fastAdapter.getAdapterItems();
                            ArrayList<String> ids=new ArrayList<>();
                            for(AdapterSimpleListPekerjaVIew.SimpleItem entry:items){
                                if(entry.checked){
                                    ids.add(entry.getId());
                                }
                            }
                            total_selected.setText(String.valueOf(ids.size()));
                            // Rescheduling stops once the dialog's view is detached from the
                            // window.
                            if(convertView.isAttachedToWindow()) handler.postDelayed(this, 1000);
                        }
                    }, 1000);

                }

                @Override
                public void onPekerjaFailure(String errMsg, int responseCode) {

                }

                @Override
                public void onPekerjaLoading(Boolean isLoading) {
                    // Shows or hides the shared loading dialog during the worker request.
                    loading.setLoading(isLoading);
                }
            });
            // The online worker list is requested only from here, so it is fetched for the date in
            // the field whenever the field's text changes.
            date.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    String date_formatted="";
                    if(date.getDT()!=null){
                        calendar.setTimeInMillis(date.getDate());
                        date_formatted = formatter.format(calendar.getTime());
                    }
                    // An empty date string is sent when the field holds no date.
                    PekerjaPresenter.task_list(ConnectivityUtil.isOnline(ProjectPresensiActivity.this),userMe.getToken(), projectData.getId(), itemData.getId(),date_formatted);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }else{
            // Offline, the workers for this project and item come from the local reference table
            // and are listed at once, all unchecked.
            List<DtoReferencePekerjaData> data_offline=db.reference_pekerjaDAO().loadByProjectItemId(projectData.getId(),itemData.getId());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectPresensiActivity.this));
            mRecyclerView.setAdapter(fastAdapter);
            fastAdapter.clear();
            List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();
            for(DtoReferencePekerjaData entry:data_offline){
                AdapterSimpleListPekerjaVIew.SimpleItem item = new AdapterSimpleListPekerjaVIew.SimpleItem().withContext(ProjectPresensiActivity.this)
                        .withTitle(entry.getFullname())
                        .withId(entry.getId())
                        .withChecked(false);
                items.add(item);
            }
            fastAdapter.add(items);
            TextView toggle = (TextView) convertView.findViewById(R.id.toggle_uncheck);
            TextView total_selected=(TextView) convertView.findViewById(R.id.total);
            toggle_uncheck=false;
            // Works like the online toggle but rebuilds from the local list loaded above.
            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!toggle_uncheck){
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectPresensiActivity.this));
                        mRecyclerView.setAdapter(fastAdapter);
                        fastAdapter.clear();
                        List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();
                        for(DtoReferencePekerjaData entry:data_offline){
                            AdapterSimpleListPekerjaVIew.SimpleItem item = new AdapterSimpleListPekerjaVIew.SimpleItem().withContext(ProjectPresensiActivity.this)
                                    .withTitle(entry.getFullname())
                                    .withId(entry.getId())
                                    .withChecked(true);
                            items.add(item);
                        }
                        fastAdapter.add(items);
                    }else{
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectPresensiActivity.this));
                        mRecyclerView.setAdapter(fastAdapter);
                        fastAdapter.clear();
                        List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();
                        for(DtoReferencePekerjaData entry:data_offline){
                            AdapterSimpleListPekerjaVIew.SimpleItem item = new AdapterSimpleListPekerjaVIew.SimpleItem().withContext(ProjectPresensiActivity.this)
                                    .withTitle(entry.getFullname())
                                    .withId(entry.getId())
                                    .withChecked(false);
                            items.add(item);
                        }
                        fastAdapter.add(items);
                    }
                    toggle_uncheck=!toggle_uncheck;
                }
            });

            // refresh the selected count every second while the dialog is open
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<AdapterSimpleListPekerjaVIew.SimpleItem> items = fastAdapter.getAdapterItems();
                    ArrayList<String> ids=new ArrayList<>();
                    for(AdapterSimpleListPekerjaVIew.SimpleItem entry:items){
                        if(entry.checked){
                            ids.add(entry.getId());
                        }
                    }
                    total_selected.setText(String.valueOf(ids.size()));
                    if(convertView.isAttachedToWindow()) handler.postDelayed(this, 1000);
                }
            }, 1000);

            date.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    String date_formatted="";
                    if(date.getDT()!=null){
                        calendar.setTimeInMillis(date.getDate());
                        date_formatted = formatter.format(calendar.getTime());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }



        // This runs after the date watchers are attached, so if setting the date changes the
        // field's text, the online watcher requests the workers for today.
        date.setDate(System.currentTimeMillis());


        final FragmentManager fm = getSupportFragmentManager();
        // Same picker flow as in the filter dialog: start from the field's date or today, and send
        // the chosen day back into the field.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                if(date.getText().toString().length()==0){
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }else{
                    calendar.setTimeInMillis(date.getDate());
                }

                Date dts = calendar.getTime();
                Timber.e("DATE_PARSE CAL YEAR "+calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH "+calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY "+calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME "+dts.getTime());
                CalendarDatePickerDialog cdpd = CalendarDatePickerDialog.newInstance(date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                cdpd.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });


        // Typing filters the worker rows with the title predicate set at the end of this method.
        EditText search=(EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                fastAdapter.filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        // autoDismiss is off so the save button can return early while a search is cleared, and
        // each button dismisses the dialog itself.
        MaterialDialog dialog =new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Presensi Pekerja")
                .customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .positiveText("SIMPAN")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A search hides workers from the adapter, so it is cleared first and the
                        // save runs once every worker, checked ones included, is back in it.
                        if(search.length()>0){
                            search.setText("");
                            // The filter call with null restores every worker and then calls this
                            // onClick again; by then the search box is empty, so the second pass
                            // goes on to save.
                            fastAdapter.getItemFilter().filter(null, count -> onClick(dialog, which));
                            return;
                        }

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar calendar = Calendar.getInstance();
                        String date_formatted="";
                        if(date.getDT()!=null){
                            calendar.setTimeInMillis(date.getDate());
                            date_formatted = formatter.format(calendar.getTime());
                        }
                        // Collects the ids of the checked workers in list order.
                        List<AdapterSimpleListPekerjaVIew.SimpleItem> items = fastAdapter.getAdapterItems();
                        ArrayList<String> ids=new ArrayList<>();
                        for(AdapterSimpleListPekerjaVIew.SimpleItem entry:items){
                            if(entry.checked){
                                ids.add(entry.getId());
                            }
                        }

                        // The list date becomes the saved date, so the reload after saving shows
                        // the new records.
                        current_time=date_formatted;
                        if(isOnline()){
                            // The ids go as one JSON array, for example ["a","b"] for two checked
                            // workers; the result arrives in onProjectPresensiAddSucceed.
                            project_listPresenter.addBulk(ConnectivityUtil.isOnline(ProjectPresensiActivity.this),
                                    userMe.getToken(),
                                    projectData.getId(),
                                    itemData.getId(),
                                    date_formatted,new Gson().toJson(ids));
                        }else{
                            // Offline, each checked worker becomes its own local record for this
                            // project, item and date.
                            for(AdapterSimpleListPekerjaVIew.SimpleItem entry:items){
                                if(entry.checked){
                                    DtoProjectPresensiData dto_post=new DtoProjectPresensiData();
                                    // A random UUID gives each local record its own id, so the
                                    // delete action can remove it by id.
                                    dto_post.setId(UUID.randomUUID().toString());
                                    dto_post.setPekerja_id(entry.getId());
                                    // Only the title text before the first hyphen is kept as the
                                    // name, so "abc-def" stores "abc"; a title without a hyphen is
                                    // kept whole.
                                    dto_post.setFullname(entry.getTitle().split("-")[0]);
                                    dto_post.setDate(date_formatted);
                                    dto_post.setItem_id(itemData.getId());
                                    dto_post.setProject_id(projectData.getId());
                                    dto_post.setPhoto("");
                                    // post_data is set last, so the stored JSON holds every other
                                    // field but not itself. A non-empty post_data is what makes
                                    // the delete action treat the record as local.
                                    dto_post.setPost_data(new Gson().toJson(dto_post));
                                    db.presensiDAO().insert(dto_post);
                                }
                            }
                            refreshItems();
                        }



                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListPekerjaVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListPekerjaVIew.SimpleItem item, CharSequence constraint) {
                // Keeps a worker row when its title contains the typed text, ignoring case, so
                // "ab" keeps "xABy".
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Attached to the main adapter in initUi so a tap on a row's more button opens the edit and
     * delete popup for that row.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectPresensiAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Only ProjectPresensiAdapter view holders get the hook, on their more view; other
            // holders return null and get no click handling.
            if (viewHolder instanceof ProjectPresensiAdapter.ViewHolder) {
                return ((ProjectPresensiAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPresensiAdapter.SimpleItem> fastAdapter, ProjectPresensiAdapter.SimpleItem item) {
            // The popup is anchored to the tapped button and works on the record held by the row's
            // item.
            createDialogAction(v,item.getData());
        }
    };



}

/*
 * Shows the entries of one project, passed in through the launching intent, and lets the user add,
 * edit, delete, generate, search, sort and filter them. onCreate reads the project and registers
 * the sort and direction choices, then initUi checks the logged-in user, sends push tokens and
 * wires the list, swipe refresh, buttons and dialogs. Every reload goes through refreshItems: when
 * online it asks ProjectStaPresenter for a server page, and when offline it reads the local
 * database after a short delay. Presenter results come back through the ProjectStaListener
 * callbacks at the end, which rebuild the adapter, reload or show a message. The search text,
 * sort, direction, page, category and favourite filter are inherited fields that the menus,
 * dialogs and refreshItems all share.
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
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.auth.FcmTokenListener;
import com.dalritix.sipakar.android.activities.auth.FcmTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenListener;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenPresenter;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectSta;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;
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

public class ProjectStaActivity extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectStaListener {
    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent key under which the caller must put the project as a DtoProjectListData; if the extra
     * is absent, onCreate finishes the activity before any UI is built.
     */
    public static String EXTRA_DATA = "extradata";
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;
    @BindView(R.id.action_generate)
    LinearLayout action_generate;
    /**
     * Whether the favourite filter is on. The star menu item toggles it and, in the same step,
     * swaps bookmarkIcon's icon and sets the inherited favourite filter to "1" or "0".
     */
    boolean bookmark;
    /**
     * Star item captured when the options menu is built. onOptionsItemSelected changes its icon,
     * which can only happen after the menu exists, so the field is set by then.
     */
    private MenuItem bookmarkIcon;
    /**
     * Adapter for the rows in mRecyclerView. Each server result or offline load clears it and
     * refills it completely, and the search box filters it locally through the predicate set in
     * initUi.
     */
    private FastItemAdapter fastAdapter;
    /**
     * Created in initUi with this activity as its listener. List, generate and delete requests go
     * through it, and the answers arrive in the onProjectSta callbacks.
     */
    private ProjectStaPresenter project_listPresenter;
    protected Helper helper;
    protected User user;
    protected User userMe;
    private LoadingDialog loading;
    private String DELETE_TAG = "delete";
    /**
     * Server sort keys. The key at index i pairs with the label at index i in list_sort_text, so
     * both arrays must keep the same length and order; picking the second label, Date Modified,
     * stores date_modified.
     */
    private String[] list_sort_value = new String[]{
            "date_added","date_modified"
    };
    private String[] list_sort_text = new String[]{
            "Date Added","Date Modified"
    };
    private String CONFIRM_TAG = "confirm";
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    /**
     * Project whose entries are listed. It is read in onCreate before initUi runs, and its id
     * scopes every list, generate, offline and post-screen request.
     */
    private DtoProjectListData projectData;

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * Listener methods with empty bodies: this screen takes no action on user or contact results.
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
     * Reloads each time the activity comes to the front, so entries saved in
     * ProjectStaPostActivity appear on return. On first launch this follows the load that initUi
     * has already started.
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
        setContentView(R.layout.activity_project_sta);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Intent my_intent = getIntent();
        // With no project there is nothing to list. The activity finishes and returns before
        // initUi, which is why the rest of the code reads projectData without checking it.
        if(my_intent.hasExtra(EXTRA_DATA)){
            projectData =  (DtoProjectListData) my_intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA "+new Gson().toJson(projectData));
        }else{
            finish();
            return;
        }
        // Registers the label/value pairs that the sorting dialog reads back through the inherited
        // getters. The direction arrays are not declared in this class, so they come from the
        // parent class.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));


        setTitle("STA");
        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Hides the add and generate actions while offline and shows them otherwise. In this class it
     * is called only from initUi, so visibility reflects connectivity when the screen was built,
     * not later changes.
     */
    public void checkOffline(){
        if(!isOnline()){
            action_generate.setVisibility(View.GONE);
            action_add.setVisibility(View.GONE);
        }else{
            action_generate.setVisibility(View.VISIBLE);
            action_add.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the screen once the project is known, and the order matters. The token presenters are
     * created before any token is sent, the filter predicate is set before the adapter is
     * attached, and project_listPresenter exists before the first refreshItems call, which
     * dereferences it.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // With no logged-in user the splash screen is started and this returns at once. Nothing
        // below then runs with a null userMe, and every request below sends userMe.getToken().
        if (userMe == null) {
            Timber.e("LOGIN "+helper.getLoggedInUser());


            startActivity(new Intent(this, SplashActivity.class));
            finish();

            Timber.e("USER NOR FOUND");
            return;
        }

        checkOffline();

        // Sets OneSignal to show notifications while the app is open and to unsubscribe when
        // notifications are disabled. The opened handler reads the "type" field of the payload's
        // additional data only when a user is logged in; a payload without that key throws
        // JSONException, which is caught and printed.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(
                        new OneSignal.NotificationOpenedHandler() {
                            @Override
                            public void notificationOpened(OSNotificationOpenResult result) {
                                if(userMe!=null){
                                    JSONObject data_o = result.notification.payload.additionalData;
                                    Timber.e("DATA OS "+data_o);
                                    if(data_o!=null){
                                        try {
                                            String type = data_o.getString("type");
                                            Timber.e("OS TYPE "+type);

                                            switch (type){
                                                case "PAKET":
                                                    break;
                                                default:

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

        // Sends the OneSignal subscription id known at this moment. idsAvailable below sends it
        // again when OneSignal reports the ids, so the server also gets the id reported in that
        // callback.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID "+userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this),userMe.getToken(),userID);


        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectStaActivity.this),userMe.getToken(),userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });
        // Requests the Firebase instance id asynchronously. The success listener is registered
        // with this activity, so the Tasks API drops it when the activity stops; on success the
        // token is uploaded through fcmTokenPresenter.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String mToken = instanceIdResult.getToken();
                        Log.i("FCM Token", mToken);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectStaActivity.this),userMe.getToken(),mToken);
                    }
                });

        // Must run after fcmTokenPresenter is created, because it uploads through that presenter.
        updateFcmToken();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //set empty view if the adapter is empty
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView empty_text = findViewById(R.id.emptyText);
        empty_text.setText("Data belum tersedia");

        mRecyclerView.setEmptyTextView(empty_text);

        fastAdapter = new FastItemAdapter();

        // Row taps are consumed and do nothing else. Edit and delete are reached through each
        // row's more button, which hookMore handles.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectStaAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectStaAdapter.SimpleItem> adapter, ProjectStaAdapter.SimpleItem item, int position) {

                return true;
            }

        });
        // Used by fastAdapter.filter from the search box. An item stays when its lower-cased
        // km_start contains the lower-cased text, so typing 0+1 keeps an entry whose km start is
        // 0+100; no other field is matched.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectStaAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectStaAdapter.SimpleItem item, CharSequence constraint) {
                //return true if the constraint is within the given item
                return item.getData().getKm_start().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);
        loading = new LoadingDialog(this);
        // Must exist before refreshItems just below, which calls into it when online.
        project_listPresenter = new ProjectStaPresenter(this);

        refreshItems();


        // A pull-to-refresh runs the same reload as the search, filter and sort actions; the
        // spinner stops through the loading callback or the offline branch.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Attaches the more-button hook to every bound row; see hookMore for which view it binds.
        fastAdapter.withItemEvent(hookMore);
        // Opens the post screen for a new entry with only the project extra. The new entry shows
        // in the list through onResume when the user comes back.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent my_intent = new Intent(ProjectStaActivity.this, ProjectStaPostActivity.class);
                my_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                my_intent.putExtra(ProjectStaPostActivity.EXTRA_DATA, projectData);
                startActivity(my_intent);

            }
        });
        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Builds the generate dialog from a custom layout with prefix, start km, end km and
        // segment length fields. autoDismiss(false) stops either button from closing it on its
        // own, so each callback calls dismiss itself.
        action_generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View content_modal = LayoutInflater.from(ProjectStaActivity.this).inflate(R.layout.dialog_generate_sta, null);
                EditText prefix = content_modal.findViewById(R.id.prefix);
                EditText km_start = content_modal.findViewById(R.id.km_start);
                EditText km_end = content_modal.findViewById(R.id.km_end);
                EditText panjang_segmen = content_modal.findViewById(R.id.panjang_segmen);

                MaterialDialog dialog = new MaterialDialog.Builder(ProjectStaActivity.this)
                        .theme(Theme.LIGHT)
                        .title("Generate Sta")
                        .customView(content_modal, false)
                        .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                        .autoDismiss(false)
                        .positiveText("GENERATE")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Sends the project id and the four fields as typed strings;
                                // nothing here checks or converts them before the request.
                                project_listPresenter.project_generate(ConnectivityUtil.isOnline(ProjectStaActivity.this), userMe.getToken(), projectData.getId(),  prefix.getText().toString(),   km_start.getText().toString(),  km_end.getText().toString(),  panjang_segmen.getText().toString());


                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();

                            }
                        })
                        .build();
                dialog.show();
            }
        });
    }
    private void updateFcmToken() {
        // getToken() can return null while the FCM token is still being created. The instance-id
        // success listener above sends the token once it exists. This method sends the FCM token.
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this),userMe.getToken(),fcm_id);
    }


    /**
     * Reloads the list for the current project. When online, the presenter gets the search text,
     * sort field, direction and page, and the rows arrive in onProjectStaSucceed while
     * onProjectStaLoading drives the spinner. When offline, local rows replace the adapter
     * contents after 500 ms and the spinner is stopped directly.
     */
    void refreshItems(){
        if(isOnline()){
            project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), query_search, filter_sort, filter_dir, page);

        }else{
          // The Handler is bound to the calling thread's looper, which is the main thread for
          // every caller in this class, so the delayed adapter update runs where UI changes are
          // allowed.
          final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The offline query takes only the project id and the current sort field.
                    List<DtoProjectStaData> data_offline = db.staDAO().loadByProjectId(projectData.getId(), filter_sort);
                    fastAdapter.clear();
                    List<ProjectStaAdapter.SimpleItem> items = new ArrayList<>();
                    for (DtoProjectStaData entry : data_offline) {
                        // The offline flag is worked out when each item is built, so rows built
                        // while offline carry true.
                        ProjectStaAdapter.SimpleItem item = new ProjectStaAdapter.SimpleItem().withContext(ProjectStaActivity.this).withData(entry).withOffline(!isOnline());
                        items.add(item);
                    }
                    fastAdapter.add(items);
                    swipeRecyclerView.setRefreshing(false);

                }
            }, 500);
        }




    }
    /**
     * Binds a click hook to each row's more button and opens the edit/delete popup for that row's
     * data.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectStaAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Only ProjectStaAdapter view holders expose a more view; for any other holder null is
            // returned and no hook is attached.
            if (viewHolder instanceof ProjectStaAdapter.ViewHolder) {
                return ((ProjectStaAdapter.ViewHolder) viewHolder).more;

            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectStaAdapter.SimpleItem> fastAdapter, ProjectStaAdapter.SimpleItem item) {
            ProjectStaActivity.this.createDialogAction(v, item.getData());


        }
    };

    @Override
    protected void onDestroy() {



        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Forces the search item visible every time the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem other = menu.findItem(R.id.action_search);
        other.setVisible(true);
        return true;
    }


    // opt menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops a rebuilt menu from holding duplicates, since two menu resources
        // are inflated into it.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);
        bookmarkIcon = menu.findItem(R.id.action_favourite);
        // Below Honeycomb the search view is not configured at all, so only the plain menu items
        // work there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        } else {
            SearchManager searchManager = (SearchManager)
                    getSystemService(Context.SEARCH_SERVICE);
            MenuItem search = menu.findItem(R.id.action_search);

            SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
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
     * Shows a searchable category picker. A first entry with an empty id stands for no category.
     * Choosing any entry stores its id as filter_category, resets to page 1, closes the dialog and
     * reloads; list_all maps id to name so the title can show the current choice.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list){
        View content_modal = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        // This local adapter shadows the activity's list adapter, so filtering and clearing inside
        // this method affect only the picker.
        FastItemAdapter<AdapterSimpleListVIew.SimpleItem> fastAdapter = new FastItemAdapter<>();


        final RecyclerView mRecyclerView = content_modal.findViewById(R.id.recycler_view);

        final EditText search = content_modal.findViewById(R.id.search);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the picker on every keystroke, using the title predicate set further
                // down.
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

        // Its empty id matches the empty filter_category that leaves the title without a suffix,
        // so choosing it returns to the unfiltered state.
        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem( ).withContext(this).withTitle("-- SEMUA --").withId("");
        items.add(item);
        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry: list) {
            list_all.put(entry.getId(),entry.getName());

            item = new AdapterSimpleListVIew.SimpleItem( ).withContext(this).withTitle(entry.getName()).withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        String title = "Pilih Kategori";
        // For example, with filter_category "7" mapped to the name Road, the title becomes the
        // base text followed by " (Road)".
        if(!filter_category.equals("")){
            title += " ("+list_all.get(filter_category) +")";

        }

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(title)
                .customView(content_modal, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {



                        dialog.dismiss();

                    }
                })
                .build();
        // Registered after the dialog is built because the click handler must dismiss that dialog
        // before applying the choice.
        fastAdapter.withOnClickListener(new com.mikepenz.fastadapter.listeners.OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                filter_category = item.getId();
                page=1;
                refreshItems();

                return true;

            }
        });

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                //return true if the constraint is within the given item
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Fetches the category list from the server each time the filter item is tapped. An error body
     * is shown in a message dialog, and otherwise the picker opens with the returned data. The
     * failure and loading callbacks are empty.
     */
    void loadKategori(){
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if(body.isError()){
                    MessageDialogFragment messageDialog = MessageDialogFragment
                            .newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                }else{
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
     * Handles home, the favourite toggle, the category filter and the sort dialog, and returns
     * true for every item, including the default branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_favourite:
                // Toggles the favourite filter: when off, the star becomes filled, bookmark
                // becomes true and the filter is set to "1"; a second tap reverses all three and
                // sets "0".
                if(isBookmark()){
                    bookmarkIcon.setIcon(R.drawable.ic_star_o_white);
                    setBookmark(false);
                    filter_favourite = "0";
                }else{
                    bookmarkIcon.setIcon(R.drawable.ic_star_white);
                    setBookmark(true);
                    filter_favourite = "1";
                }
                // Goes back to page 1 so the toggled filter is not applied to a later page of the
                // old result.
                page=1;
                refreshItems();
                break;
            case R.id.action_filter:
                loadKategori();

                break;
            case R.id.action_sorting:

                // One-element arrays let the anonymous spinner listeners change the staged choice
                // even though the captured variable is final. The staged values reach the real
                // filters only when Apply is pressed.
                final String temp_sort[] = new String[]{filter_sort};
                final String temp_dir[] = new String[]{filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);


                ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adp1);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Negative positions are ignored, leaving the staged value as it was.
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Preselects the current sort; indexOf returns -1 when filter_sort is not one of
                // the listed keys.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));


                ArrayAdapter<String> adp2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adp2);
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

                // Apply copies the staged sort and direction into the shared filters and reloads.
                // Close drops the staged values. autoDismiss(false) means each button dismisses
                // the dialog itself.
                final MaterialDialog.Builder builder_reset = new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("Filter")
                        .autoDismiss(false)
                        .customView(view, true)
                        .positiveText("Apply")
                        .negativeText("Close")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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

                builder_reset.build();
                builder_reset.show();


                break;
            default:

                break;
        }
        return true;
    }


    /**
     * Shows the row's popup menu with edit and delete; both use the entry that was bound to the
     * tapped row.
     */
    private void createDialogAction(View v, DtoProjectStaData data) {
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        // Edit sends the row's entry under EXTRA_DATA_2 as well as the project,
                        // which the add button does not do.
                        Intent my_intent = new Intent(ProjectStaActivity.this, ProjectStaPostActivity.class);
                        my_intent.putExtra(ProjectStaPostActivity.EXTRA_DATA, projectData);
                        my_intent.putExtra(ProjectStaPostActivity.EXTRA_DATA_2, data);


                        startActivity(my_intent);
                        break;
                    case R.id.action_delete:
                        // Deletion asks for confirmation first. Only the confirm listener sends
                        // the request, and its result arrives in onProjectStaDeleteSucceed or
                        // onProjectStaDeleteFailure.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectStaActivity.this), userMe.getToken(), data.getId());

                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                    }
                                });
                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;
                }
                return true;
            }
        });
        popupMenu.inflate(R.menu.menu_action_table);
        popupMenu.show();

    }
    /**
     * Clears the adapter before checking for an error, so an error response leaves the list empty
     * behind the message dialog. Otherwise one item per returned entry is added in server order.
     */
    @Override
    public void onProjectStaSucceed(DtoProjectSta body) {
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment
                    .newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            List<ProjectStaAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectStaData entry : body.getData()) {
                ProjectStaAdapter.SimpleItem item = new ProjectStaAdapter.SimpleItem().withContext(this).withData(entry).withOffline(!isOnline());
                items.add(item);
            }
            fastAdapter.add(items);

        }

    }

    /**
     * Shows the error text from the presenter; the adapter keeps whatever it held before.
     */
    @Override
    public void onProjectStaFailure(String errMsg, int responseCode) {

        MessageDialogFragment messageDialog = MessageDialogFragment
                .newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);

    }

    /**
     * Shows the refresh spinner while a list request is running and hides it when the request
     * ends.
     */
    @Override
    public void onProjectStaLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);

    }

    /**
     * On success the list reloads from the current filters and a toast confirms the deletion; an
     * error body is shown in a message dialog instead.
     */
    @Override
    public void onProjectStaDeleteSucceed(DtoProjectSta body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment
                    .newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");




        }
    }

    @Override
    public void onProjectStaDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment
                .newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);

    }

    /**
     * The delete request reuses the list's refresh spinner as its progress indicator.
     */
    @Override
    public void onProjectStaDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);

    }

    /**
     * On success the list reloads; an error body is shown in a message dialog.
     */
    @Override
    public void onProjectStaAddSucceed(DtoProjectSta body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment
                    .newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            refreshItems();
        }
    }

    @Override
    public void onProjectStaAddFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment
                .newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * Empty body: this screen shows no progress for add requests.
     */
    @Override
    public void onProjectStaAddLoading(Boolean isLoading) {

    }
    /**
     * The token upload callbacks below have empty bodies, so upload results and errors are not
     * shown on this screen.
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

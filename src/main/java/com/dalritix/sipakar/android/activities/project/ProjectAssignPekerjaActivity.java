/*
 * Shows the workers assigned to one planning item of a project, both received as serialized intent
 * extras, and lets the user add, edit, delete and bulk-assign them. The list comes from
 * ProjectAssignPekerjaPresenter using the inherited favourite, search, sort, direction and page
 * fields, and its callbacks either rebuild the FastItemAdapter rows or show an INFO dialog. Edit
 * and delete run from a popup on each row's more button. The bulk button asks PekerjaPresenter for
 * candidate workers, and that result opens a checklist dialog whose checked ids go back to
 * ProjectAssignPekerjaPresenter.addBulk as a JSON array. At startup the screen also sends the
 * OneSignal and FCM push ids with the logged-in user's token, and onCreate must read both extras
 * and run initUi, which sets userMe and creates the presenters, before refreshItems or any button
 * handler can run.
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
import com.dalritix.sipakar.android.activities.MainActivity;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.auth.FcmTokenListener;
import com.dalritix.sipakar.android.activities.auth.FcmTokenPresenter;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenListener;
import com.dalritix.sipakar.android.activities.auth.OnesignalTokenPresenter;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListPekerjaVIew;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerjaData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;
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
import com.dalritix.sipakar.android.utils.Static;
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

public class ProjectAssignPekerjaActivity
        extends ExtendActivity implements OnesignalTokenListener, FcmTokenListener, ProjectAssignPekerjaListener, PekerjaListener {

    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent key for the DtoProjectListData project; its id scopes every list, delete-target and
     * bulk request, and a launch without it finishes the screen.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Intent key for the DtoProjectPerencanaanData planning item; its id is sent next to the
     * project id and its item name forms the toolbar title.
     */
    public static String EXTRA_DATA_2 = "extradata_2";

    /**
     * List view that can swap to the empty image and text configured in initUi when the adapter
     * has no rows.
     */
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    /**
     * Its spinner is driven by the list and delete loading callbacks, and pulling it reloads the
     * list with the current filters.
     */
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    protected Helper helper;
    protected User user;
    /**
     * Logged-in user from Helper; its token accompanies every presenter request, so initUi leaves
     * for the splash screen before anything can dereference it when it is null.
     */
    protected User userMe;
    /**
     * Blocking dialog shown while PekerjaPresenter fetches the candidate workers for a bulk
     * assignment.
     */
    private LoadingDialog loading;

    /**
     * Opens ProjectAssignPekerjaPostActivity with no existing row, so that screen creates a new
     * assignment for this project and item.
     */
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;
    /**
     * Starts the bulk flow: candidate fetch first, then the checklist dialog.
     */
    @BindView(R.id.action_bulk)
    LinearLayout action_bulk;
    /**
     * Favourite toggle state kept in step with filter_favourite: true pairs with "1" and a filled
     * star, false with "0" and an outlined star.
     */
    boolean bookmark;

    /**
     * Captured in onCreateOptionsMenu so the favourite toggle can swap its icon without looking
     * the item up again.
     */
    private MenuItem bookmarkIcon;

    private String DELETE_TAG = "delete";
    /**
     * Main list adapter, declared raw; it holds ProjectAssignPekerjaAdapter.SimpleItem rows built
     * from DtoProjectAssignPekerjaData.
     */
    private FastItemAdapter fastAdapter;

    /**
     * Parallel to list_sort_text: the spinner position chosen in the sort dialog indexes this
     * array, so "Date Modified" at position 1 becomes "date_modified".
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added","Date Modified"};

    //data
    private DtoProjectListData projectData;
    /**
     * Planning item the assignments belong to; passed on to the post screen for both add and edit.
     */
    private DtoProjectPerencanaanData itemData;

    /**
     * Serves list, delete and addBulk requests; each answer returns through the
     * ProjectAssignPekerjaListener methods of this activity.
     */
    private ProjectAssignPekerjaPresenter project_listPresenter;
    /**
     * The field shares its name with its type; in an expression such as
     * PekerjaPresenter.task_list_project the simple name resolves to this field, while after new
     * it names the class.
     */
    private PekerjaPresenter PekerjaPresenter;

    /**
     * Replaced with the data of every list response, error responses included.
     */
    private ArrayList<DtoProjectAssignPekerjaData> all_data = new ArrayList<DtoProjectAssignPekerjaData>();
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;

    /**
     * Bulk-dialog toggle state: false means the next tap checks every worker, true means it
     * unchecks them; reset to false each time the dialog opens.
     */
    private boolean toggle_uncheck = false;

    /**
     * Worker type id picked in the bulk dialog's spinner and sent with addBulk; reset to an empty
     * string each time the dialog opens, so an untouched spinner sends "".
     */
    private String pekerja_type = "";

    private String CONFIRM_TAG = "confirm";

    /**
     * This and the next three callbacks do nothing on this screen.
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
     * Only the favourite toggle in onOptionsItemSelected writes this flag, and it always flips it
     * together with filter_favourite.
     */
    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * Reloads whenever the screen returns to the foreground, so assignments created or edited in
     * ProjectAssignPekerjaPostActivity appear without a manual pull; on first start this is a
     * second request after the one issued at the end of initUi.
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
     * Reads both extras, hands the sort and direction choice lists to the inherited setters, sets
     * the title from the planning item and then builds the UI; the title needs itemData, so the
     * extras are read first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_assign_pekerja);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // Without the project extra the activity is finished, since every request needs its id.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData=(DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            // Logs the whole project object as JSON at error level through Timber.
            Timber.e("DATA "+new Gson().toJson(projectData));
        } else {
            this.finish();
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            itemData=(DtoProjectPerencanaanData) intent.getSerializableExtra(EXTRA_DATA_2);
        } else {
            this.finish();
        }



        // The sort dialog reads these lists back through the matching getters, pairing display
        // text and request value by index; the direction lists come from inherited fields.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));



        // Example: an item named "Pondasi" gives the title "ASSIGN PEKERJA - Pondasi".
        setTitle("ASSIGN PEKERJA - "+itemData.getItem_name());

        initUi();
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Order matters here: the user check comes first because the push-token updates and every
     * presenter call use userMe's token, and the list presenter must exist before the first
     * refreshItems call at the end of the setup.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // With no stored login the splash screen is started and setup stops before anything reads
        // the token.
        if (userMe == null) {
            Timber.e("LOGIN "+helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }



        // Notifications arriving while the app is in front are shown as ordinary system
        // notifications, and OneSignal unsubscribes the device when the user turns notifications
        // off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        // The tap handler only reacts while a user is logged in, then reads the
                        // "type" key from the notification's additional data.
                        if (userMe != null) {


                        JSONObject data_o = result.notification.payload.additionalData;
                        Timber.e("DATA OS " + data_o);
                        if (data_o != null) {
                            try {

                                // getString throws JSONException when the key is absent; the catch
                                // below prints the trace and the tap is otherwise ignored.
                                String type = data_o.getString("type");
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
                })
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
                    @Override
                    public void notificationReceived(OSNotification result) {

                    }
                })
                .init();

        // Both token presenters report to this activity's token callbacks, which do nothing, so
        // token upload results are not shown to the user.
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);

        // The subscription id read right now is sent at once; idsAvailable below sends it again
        // when OneSignal reports its ids, so the server can receive it twice.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID "+userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);


        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectAssignPekerjaActivity.this), userMe.getToken(), userId);

                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });



        // The FCM token is fetched asynchronously; the listener is registered with this activity,
        // so the Tasks API drops it when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", "token received");
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectAssignPekerjaActivity.this), userMe.getToken(), token);
                    }
                });



        // Sends the token that can be read synchronously right away, in addition to the
        // asynchronous fetch above.
        updateFcmToken();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Empty state: the image and the text "Data belum tersedia" appear whenever the adapter
        // holds no rows.
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView)findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView)findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // Row taps are consumed by returning true without any action; the only row interaction is
        // the more button handled by hookMore.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectAssignPekerjaAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectAssignPekerjaAdapter.SimpleItem> adapter, ProjectAssignPekerjaAdapter.SimpleItem item, int position) {


                return true;
            }
        });

        // Local search predicate: a row stays visible when its full name contains the typed text,
        // ignoring case, e.g. "and" keeps "Andi Saputra"; this narrows only rows already loaded,
        // while a submitted query asks the server.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectAssignPekerjaAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectAssignPekerjaAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getFullname().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);
        // Created before the first refreshItems call below, which goes through it.
        project_listPresenter = new ProjectAssignPekerjaPresenter(this);

        refreshItems();

        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Attaches the popup hook to each row's more button.
        fastAdapter.withItemEvent(hookMore);

        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectAssignPekerjaActivity.this, ProjectAssignPekerjaPostActivity.class);
                // The new-task flag is set on this launch only; the edit launch from the row popup
                // does not set it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectAssignPekerjaPostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProjectAssignPekerjaPostActivity.EXTRA_DATA_1, itemData);
                startActivity(intent);
            }
        });

        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ProjectAssignPekerjaActivity.this, MainActivity.class);
                startActivity(i);
            }
        });

        PekerjaPresenter = new PekerjaPresenter(this);

        // Fetches the workers that can be assigned to this project and item; onPekerjaSucceed
        // opens the checklist dialog with the result.
        action_bulk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PekerjaPresenter.task_list_project(ConnectivityUtil.isOnline(ProjectAssignPekerjaActivity.this), userMe.getToken(), projectData.getId(), itemData.getId());
            }
        });
    }

    /**
     * Synchronous token read; it can be null before Firebase has generated a token, and the
     * asynchronous listener in initUi covers that case.
     */
    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);

    }


    /**
     * Sends the full list state in one request: favourite flag, search text, sort field, direction
     * and page, all inherited fields; every filter change updates those fields first and then
     * calls this.
     */
    void refreshItems() {
        project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(),projectData.getId(),itemData.getId(), filter_favourite, query_search, filter_sort,filter_dir, page);
    }




    /**
     * Click hook for each row's more button: onBind hands the hook that view, and holders of any
     * other type return null so no click is bound.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectAssignPekerjaAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectAssignPekerjaAdapter.ViewHolder) {
                return ((ProjectAssignPekerjaAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectAssignPekerjaAdapter.SimpleItem> fastAdapterCurrent, ProjectAssignPekerjaAdapter.SimpleItem item) {
            DtoProjectAssignPekerjaData data= item.getData();
            createDialogAction(v, data);
        }
    };

    /**
     * Shows the row popup from menu_action_table, themed through a ContextThemeWrapper; edit opens
     * the post screen with the row as a third extra so it edits instead of creating, and delete
     * asks for confirmation before calling the presenter.
     */
    private void createDialogAction(View v, final DtoProjectAssignPekerjaData data) {
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {




                    case R.id.action_edit :
                        Intent intent = new Intent(ProjectAssignPekerjaActivity.this, ProjectAssignPekerjaPostActivity.class);;
                        intent.putExtra(ProjectAssignPekerjaPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectAssignPekerjaPostActivity.EXTRA_DATA_1, itemData);
                        // The extra carrying the existing row is what separates editing from the
                        // add button's launch, which passes only the project and the item.
                        intent.putExtra(ProjectAssignPekerjaPostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);
                        break;

                    case R.id.action_delete :

                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                                "Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Deletes by assignment id;
                                        // onProjectAssignPekerjaDeleteSucceed then reloads the
                                        // list or shows the server's message.
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectAssignPekerjaActivity.this), userMe.getToken(), data.getId());
                                    }
                                },
                                new View.OnClickListener(){
                                    @Override
                                    public void onClick(View view) {


                                    }
                                }
                        );

                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);


                        break;
                }
                // Every menu item, handled or not, is reported as consumed.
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
     * The search item is forced visible every time the menu is prepared, whatever the menu
     * resources declare.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem search = menu.findItem(R.id.action_search);
        search.setVisible(true);

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from stacking a second copy of both inflated menus.
        menu.clear();

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);

        // Favourite item from menu_filter_project_list, kept for icon swaps.
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        // Associate searchable configuration with the SearchView
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);
            // Ties the search view to this activity's searchable configuration in the manifest.
            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A submitted query empties the list and asks the server for matches; rows
                    // return with the next list response.
                    fastAdapter.clear();
                    query_search = query;
                    refreshItems();
                    Timber.d(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
                    // Typing only filters the loaded rows through the full-name predicate; no
                    // request is sent until the query is submitted.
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
                    // Rows are removed when the search view leaves the window and come back only
                    // with the next list response.
                    fastAdapter.clear();
                }
            });
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view drops the submitted search text and loads the
                    // unfiltered list again from page 1.
                    query_search = "";
                    // Returning false lets the search view carry out its normal close behaviour as
                    // well.
                    page = 1;
                    refreshItems();
                    return false;
                }
            });
        }
        return true;
    }

    /**
     * Builds a category picker: a "-- SEMUA --" row with an empty id comes first, then one row per
     * category; picking a row sets filter_category, returns to page 1 and reloads the list.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list){
        LayoutInflater inflater = LayoutInflater.from(this);
        View convertView = inflater.inflate(R.layout.dialog_select_unit, null);

        // These locals shadow the activity's adapter and list fields, so filtering and clicks here
        // affect only the dialog's list.
        FastItemAdapter<AdapterSimpleListVIew.SimpleItem> fastAdapter = new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView)convertView.findViewById(R.id.recycler_view);

        EditText search = (EditText)convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters with the title predicate registered further down.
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
        AdapterSimpleListVIew.SimpleItem item = (AdapterSimpleListVIew.SimpleItem)new AdapterSimpleListVIew.SimpleItem()
                .withContext(this)
                .withTitle("-- SEMUA --")
                .withId("");
        items.add(item);



        // Id-to-name map used only to show the current category's name in the dialog title; with
        // duplicate ids the later name wins.
        HashMap<String,String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list){
            list_all.put(entry.getId(),entry.getName());

            item = (AdapterSimpleListVIew.SimpleItem)new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());

            items.add(item);
        }


        fastAdapter.add(items);

        String title = "Pilih Kategori";
        // Example: with filter_category "3" and a category "3" named "Jalan" the title becomes
        // "Pilih Kategori (Jalan)"; an id missing from the list gives "Pilih Kategori (null)".
        if( !filter_category.equals("")){
            String value_text = list_all.get(filter_category);
            title = title+" ("+value_text+")";

        }

        // autoDismiss is off, so the dialog closes only through the explicit dismiss calls in the
        // cancel button and the row click.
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


        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, final AdapterSimpleListVIew.SimpleItem item, int position) {


                dialog.dismiss();
                // Choosing "-- SEMUA --" stores the empty id.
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
     * Creates a fresh category presenter for each filter tap; a server error shows an INFO dialog,
     * success opens the picker, a failure is shown as a toast, and loading changes are ignored.
     */
    void loadKategori() {
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if (body.isError()) {
                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                            "INFO",
                            body.getMessage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }
                    );

                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {

                    openCategoryModal(body.getData());
                }
            }

            @Override
            public void onProjectCategoryFailure(String errMsg, int responseCode) {
                Toaster.show(ProjectAssignPekerjaActivity.this, errMsg);
            }

            @Override
            public void onProjectCategoryLoading(Boolean isLoading) {

            }
        });

        categoryPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());
    }


    /**
     * Handles back, category filter, sorting and the favourite toggle; every item is reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_filter:
                loadKategori();
                break;

            case R.id.action_sorting:

                // One-element arrays let the anonymous spinner listeners change the choice while
                // the locals stay final; the choice reaches filter_sort and filter_dir only on
                // Apply, so Close leaves the active filters untouched.
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};
                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);
                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Negative positions are ignored, so the previously held value stays.
                        if (i >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(i);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Preselects the active sort value so the dialog opens on the current choice.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));


                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i >= 0) {
                            temp_dir[0] = getFilter_dir_list().get(i);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Preselects the active direction in the same way.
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
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Applying copies both choices and reloads; page is not changed
                                // here.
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

            // Example: with bookmark false a tap fills the star, sets filter_favourite to "1" and
            // reloads from page 1; the next tap restores the outline and "0".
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
                // Every toggle starts again from page 1 so the new filter is not applied to a
                // later page.
                page = 1;
                refreshItems();
                break;
        }
        return true;
    }

    /**
     * Clears the rows before checking for an error, so an error response leaves the empty view
     * showing beneath the INFO dialog; otherwise each entry becomes one row in server order.
     */
    @Override
    public void onProjectAssignPekerjaSucceed(DtoProjectAssignPekerja body) {
        fastAdapter.clear();
        if (body.isError()){

            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }
            );

            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            List<ProjectAssignPekerjaAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectAssignPekerjaData entry : body.getData()){
                ProjectAssignPekerjaAdapter.SimpleItem item = (ProjectAssignPekerjaAdapter.SimpleItem) new ProjectAssignPekerjaAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry);

                items.add(item);
            }

            fastAdapter.add(items);
        }
        // Stored whether or not the response was an error.
        all_data = body.getData();
    }

    /**
     * A transport failure only shows the message; rows already on screen stay as they were.
     */
    @Override
    public void onProjectAssignPekerjaFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                "INFO",
                errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }
        );

        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    /**
     * The swipe spinner follows the list request's loading state.
     */
    @Override
    public void onProjectAssignPekerjaLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * A successful delete reloads the list and then shows "Data berhasil dihapus!"; an error
     * response only shows the server's message.
     */
    @Override
    public void onProjectAssignPekerjaDeleteSucceed(DtoProjectAssignPekerja body) {

        if (body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }
            );

            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectAssignPekerjaDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                "INFO",
                errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }
        );

        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectAssignPekerjaDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * Reloads after every bulk save response, so assignments that did go through appear even when
     * the server also reports an error.
     */
    @Override
    public void onProjectAssignPekerjaAddSucceed(DtoProjectAssignPekerja body) {
        if (body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }
            );

            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }
        refreshItems();
    }

    @Override
    public void onProjectAssignPekerjaAddFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                "INFO",
                errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }
        );

        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectAssignPekerjaAddLoading(Boolean isLoading) {

    }

    /**
     * Builds the bulk-assign dialog: a type spinner, a check-all or uncheck-all toggle, a name
     * search and a checklist of every candidate starting unchecked; SIMPAN sends the checked ids
     * with the chosen type.
     */
    public void openPekerjaModal(List<DtoReferencePekerjaData> list){
        LayoutInflater inflater = LayoutInflater.from(this);
        View convertView = inflater.inflate(R.layout.dialog_select_assign_pekerja, null);
        // Local adapter that shadows the activity's field, so the checklist never touches the main
        // list.
        final FastItemAdapter<AdapterSimpleListPekerjaVIew.SimpleItem> fastAdapter = new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView)convertView.findViewById(R.id.recycler_view);

        MaterialSpinner spinner_type = (MaterialSpinner) convertView.findViewById(R.id.spinner_type);

        // Static supplies parallel "ids" and "texts" lists; the spinner shows the texts and
        // position i maps to ids.get(i).
        HashMap<String, ArrayList<String>> hs_type = Static.getListPekerjaType();
        List<String> list_type_text = new ArrayList<>();
        final List<String> list_type_id = new ArrayList<>();
        list_type_text.clear();
        list_type_id.clear();

        list_type_id.addAll(hs_type.get("ids"));
        list_type_text.addAll(hs_type.get("texts"));


        ArrayAdapter<String> adapter_type = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_type_text);
        adapter_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(adapter_type);
        // Cleared on every open so a type chosen in an earlier dialog is not reused.
        pekerja_type = "";
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i>=0){
                    pekerja_type=list_type_id.get(i);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each tap rebuilds the whole checklist from the fetched list with one checked state for
        // all rows, dropping any individual ticks: with three workers and one ticked, the first
        // tap checks all three and the second unchecks all three.
        final TextView toggle = (TextView)convertView.findViewById(R.id.toggle_uncheck);
        toggle_uncheck = false;
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!toggle_uncheck){

                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectAssignPekerjaActivity.this));
                    mRecyclerView.setAdapter(fastAdapter);
                    fastAdapter.clear();
                    List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();

                    for (DtoReferencePekerjaData entry : list){
                        AdapterSimpleListPekerjaVIew.SimpleItem item = (AdapterSimpleListPekerjaVIew.SimpleItem) new AdapterSimpleListPekerjaVIew.SimpleItem()
                                .withContext(ProjectAssignPekerjaActivity.this)
                                .withTitle(entry.getFullname())
                                .withId(entry.getId())
                                .withChecked(true);
                        items.add(item);
                    }
                    fastAdapter.add(items);
                }else{

                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ProjectAssignPekerjaActivity.this));
                    mRecyclerView.setAdapter(fastAdapter);
                    fastAdapter.clear();
                    List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();

                    for (DtoReferencePekerjaData entry : list){
                        AdapterSimpleListPekerjaVIew.SimpleItem item = (AdapterSimpleListPekerjaVIew.SimpleItem) new AdapterSimpleListPekerjaVIew.SimpleItem()
                                .withContext(ProjectAssignPekerjaActivity.this)
                                .withTitle(entry.getFullname())
                                .withId(entry.getId())
                                .withChecked(false);
                        items.add(item);
                    }
                    fastAdapter.add(items);
                }
                // Flipped after the rebuild, so the next tap does the opposite.
                toggle_uncheck=!toggle_uncheck;

            }
        });

        EditText search = (EditText)convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters with the title predicate registered just before the dialog is shown.
                fastAdapter.filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Initial checklist: one unchecked row per candidate, titled with the full name and keyed
        // by id.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        fastAdapter.clear();
        List<AdapterSimpleListPekerjaVIew.SimpleItem> items = new ArrayList<>();

        for (DtoReferencePekerjaData entry : list){
            AdapterSimpleListPekerjaVIew.SimpleItem item = (AdapterSimpleListPekerjaVIew.SimpleItem) new AdapterSimpleListPekerjaVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getFullname())
                    .withId(entry.getId())
                    .withChecked(false);
            items.add(item);
        }
        fastAdapter.add(items);

        // autoDismiss is off, so SIMPAN and cancel close the dialog only through their explicit
        // dismiss calls.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Assign Pekerja")
                .customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .positiveText("SIMPAN")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // A search hides workers from the adapter, so it is cleared first and the
                        // save runs once every worker, checked ones included, is back in it.
                        if (search.length() > 0){
                            // Emptying the field also fires the text watcher, which filters with
                            // empty text.
                            search.setText("");
                            // When the filter run completes, its callback calls this same handler
                            // again with the count ignored; the field is now empty, so the second
                            // pass goes straight on to collecting ids and cannot loop.
                            fastAdapter.getItemFilter().filter(null, count -> onClick(dialog, which));
                            return;
                        }

                        // Collects the ids of checked rows in adapter order; example: rows "4" and
                        // "9" ticked give the list ["4","9"], sent as the JSON text ["4","9"].
                        List<AdapterSimpleListPekerjaVIew.SimpleItem> items = fastAdapter.getAdapterItems();
                        ArrayList<String> ids = new ArrayList<>();
                        for (AdapterSimpleListPekerjaVIew.SimpleItem entry : items){
                            if (entry.checked){
                                ids.add(entry.getId());
                            }
                        }
                        // The result arrives in onProjectAssignPekerjaAddSucceed, which reloads
                        // the main list.
                        project_listPresenter.addBulk(ConnectivityUtil.isOnline(ProjectAssignPekerjaActivity.this),
                                userMe.getToken(), projectData.getId(), itemData.getId(), pekerja_type,new Gson().toJson(ids));

                        // The dialog closes as soon as the request is sent, without waiting for
                        // the response.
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

        // Keeps a checklist row when its title contains the search text, ignoring case.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListPekerjaVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListPekerjaVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });



        dialog.show();
    }

    /**
     * This and the other token callbacks below do nothing, so push-id uploads run silently.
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
     * A server error shows an INFO dialog; otherwise the returned candidates open the bulk
     * checklist.
     */
    @Override
    public void onPekerjaSucceed(DtoReferencePekerja body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }
            );

            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {

            openPekerjaModal(body.getData());
        }
    }

    @Override
    public void onPekerjaFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onPekerjaLoading(Boolean isLoading) {
        // The blocking dialog follows the candidate fetch's loading state.
        loading.setLoading(isLoading);
    }
}

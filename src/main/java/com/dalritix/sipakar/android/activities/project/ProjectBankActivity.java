/*
 * Shows the bank entries of one project, passed in under EXTRA_DATA, and lets the user search,
 * filter, sort, add, edit and delete them. Every list load goes through refreshItems, which gives
 * ProjectBankPresenter the project id, the login token and the filter state inherited from
 * ExtendActivity: category, favourite flag, search text, sort field, direction and page. Results
 * come back through the ProjectBankListener callbacks, which rebuild the adapter or show a message
 * dialog, and the loading callbacks drive the swipe-refresh spinner. Menu actions and dialogs only
 * change that filter state and then call refreshItems again. During setup the activity also sends
 * its OneSignal and FCM push ids to the server through two token presenters.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectBank;
import com.dalritix.sipakar.android.network.dto.DtoProjectBankData;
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
 * Acts as the listener for its own list presenter and both token presenters, so every network
 * result for this screen arrives on one of the callback methods below.
 */
public class ProjectBankActivity extends ExtendActivity
        implements OnesignalTokenListener, FcmTokenListener, ProjectBankListener {

    /**
     * MyRecyclerView can show a separate empty view, which initUi wires to the emptyView,
     * emptyImage and emptyText views of the layout.
     */
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Opens ProjectBankPostActivity with only the project, which is the "new entry" path; the edit
     * path in createDialogAction also passes the entry.
     */
    @BindView(R.id.action_add)
    FloatingActionButton action_add;

    /**
     * Leaves this screen's data behind and opens MainActivity.
     */
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    /**
     * Whether the favourite filter is on. It starts false, so the first tap on the star turns it
     * on. onOptionsItemSelected keeps it in step with filter_favourite.
     */
    boolean bookmark;

    public void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    /**
     * Set in onCreateOptionsMenu from the inflated filter menu; the favourite toggle swaps its
     * icon, which relies on the menu having been created first.
     */
    private MenuItem bookmarkIcon;
    /**
     * Holds the rows of the main list. It is emptied and refilled on each load result, and it is
     * filtered locally while the user types in the search view.
     */
    private FastItemAdapter fastAdapter;
    private LoadingDialog loading;

    protected User user;
    /**
     * Logged-in user from Helper. Its token goes with every request, so initUi leaves early if it
     * is null.
     */
    protected User userMe;

    /**
     * Created in initUi before the first refreshItems; refreshItems, the delete action and every
     * list callback depend on it being set.
     */
    private ProjectBankPresenter project_listPresenter;
    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;
    protected Helper helper;

    /**
     * Fragment tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";
    /**
     * Intent key for the DtoProjectListData whose banks are listed. ProjectBankPostActivity
     * receives the same object under its own key.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Project read from the intent in onCreate. Its id scopes every list request, and it is
     * forwarded to ProjectBankPostActivity for add and edit.
     */
    private DtoProjectListData projectData;
    private static String OPTIONS_MORE = "optionsmore";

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
     * Reloads every time the screen comes back, so the list reflects changes made while another
     * activity was on top. On a first start this follows the load that initUi already began, so
     * two list requests go out.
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
        setContentView(R.layout.activity_project_bank);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        final Intent intent = getIntent();
        // The project is required. Without the extra, the activity finishes before any view setup.
        // Calling finish() inside onCreate makes Android skip onStart and onResume, so
        // refreshItems never runs with a null projectData or presenter.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA "+new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }

        // Labels and values come from parallel arrays, so label n in the sort spinner maps to
        // value n. The sort arrays are instance-field initializers and are filled before onCreate
        // runs. The direction arrays list_dir_text and list_dir_value are inherited.
        setFilter_sort_list_text(Arrays.asList(list_sort_text));
        setFilter_sort_list(Arrays.asList(list_sort_value));
        setFilter_dir_list_text(Arrays.asList(list_dir_text));
        setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle("BANK");
        initUi();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sets up everything after the layout is bound. The order matters: userMe, the presenters and
     * the adapter must exist before the steps and callbacks that use them, ending with the first
     * refreshItems.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // Without a stored login there is no token for any request, so the user is sent to
        // SplashActivity and this activity closes before anything else is built.
        if(userMe == null) {
            Timber.e("LOGIN "+helper.getLoggedInUser());
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // Configures OneSignal to show notifications even while the app is in front, and to
        // unsubscribe when the user turns notifications off; the opened handler inspects the
        // payload's extra data.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        if(userMe !=null) {
                            // additionalData is the custom key/value part of the notification; it
                            // can be null, which the next check handles.
                            JSONObject data_o = result.notification.payload.additionalData;
                            Timber.e("DATA OS " + data_o);
                            if (data_o != null) {
                                try {
                                    // getString throws JSONException when the payload has no type
                                    // key; the catch below prints it and the tap is otherwise
                                    // ignored.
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
        osTokenPresenter = new OnesignalTokenPresenter(this);
        fcmTokenPresenter = new FcmTokenPresenter(this);
        // The subscription user id may not be known yet right after init; it is sent anyway, and
        // idsAvailable below sends it again once OneSignal reports the ids.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID "+userID);
        osTokenPresenter.update(ConnectivityUtil.isOnline(this),userMe.getToken(),userID);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectBankActivity.this),userMe.getToken(),userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });
        // Asynchronous FCM token lookup. The listener is tied to this activity, so it is removed
        // when the activity stops; on success the token is uploaded with the user's login token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", token);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectBankActivity.this),userMe.getToken(),token);
                    }
                });
        // This sends the FCM token through fcmTokenPresenter.
        updateFcmToken();

        // Linear Layout Manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Empty view
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView=(TextView)findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // Returning true consumes row taps, so tapping a row opens nothing; row actions go through
        // the more button handled by hookMore.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectBankAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectBankAdapter.SimpleItem> adapter, ProjectBankAdapter.SimpleItem item, int position) {
                return true;
            }
        });

        // Local search predicate: it tests whether the bank name contains the typed text, ignoring
        // case on both sides. For example, typing "ban" matches a name "Bank A".
        fastAdapter.getItemFilter().withFilterPredicate(
                new IItemAdapter.Predicate<ProjectBankAdapter.SimpleItem>() {
                    @Override
                    public boolean filter(ProjectBankAdapter.SimpleItem item, CharSequence constraint) {
                        return (item.getData().getBank_name().toLowerCase().contains(constraint.toString().toLowerCase()));
                    }
                });
        mRecyclerView.setAdapter(fastAdapter);


        loading = new LoadingDialog(this);
        project_listPresenter = new ProjectBankPresenter(this);

        // First load, using whatever filter state is inherited at this point.
        refreshItems();

        // Pull-to-refresh repeats the current query unchanged, including the current page and
        // filters.
        swipeRecyclerView.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                }
        );

        // Registers the click hook on each row's more button; hookMore is a field initializer, so
        // it already exists here.
        fastAdapter.withItemEvent(hookMore);
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectBankActivity.this,ProjectBankPostActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ProjectBankPostActivity.EXTRA_DATA, projectData);
                startActivity(intent);
            }
        });
        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectBankActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    private void updateFcmToken() {
        String fcm_id=FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this),userMe.getToken(),fcm_id);
    }
    /**
     * Sends the whole current filter state on every call. Callers change the state first, for
     * example page = 1, and then call this. The answer arrives in onProjectBankSucceed or
     * onProjectBankFailure, with onProjectBankLoading around it.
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
                page);
    }

    /**
     * Binds the click only to the more view of ProjectBankAdapter.ViewHolder. Other holder types
     * return null and get no hook, and a click passes the row's data to createDialogAction.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectBankAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectBankAdapter.ViewHolder) {
                return ((ProjectBankAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectBankAdapter.SimpleItem> fastAdapterCurrent, ProjectBankAdapter.SimpleItem item) {
            createDialogAction(v,item.getData());
        }
    };

    /**
     * Shows the edit and delete popup anchored on the tapped more button, acting on the given
     * entry.
     */
    private void createDialogAction(View v, final DtoProjectBankData data) {
        // Wraps the context in the popup style theme so the PopupMenu takes that look instead of
        // the activity theme.
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper,v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_delete:
                        // Delete only happens from the confirm button's listener. The second
                        // listener is the cancel side and does nothing, so cancelling leaves the
                        // data untouched.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                                "Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Deletes by the entry's id. onProjectBankDeleteSucceed
                                        // then reloads the list or shows the server's message.
                                        project_listPresenter.delete(
                                                ConnectivityUtil.isOnline(ProjectBankActivity.this),
                                                userMe.getToken(),
                                                data.getId());
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }
                        );

                        confirmationDialogFragment.show(getSupportFragmentManager(),DELETE_TAG);
                        break;
                    // Edit passes both the project and the chosen entry, which is how
                    // ProjectBankPostActivity gets the entry to change.
                    case R.id.action_edit:
                        Intent intent = new Intent(ProjectBankActivity.this,ProjectBankPostActivity.class);
                        intent.putExtra(ProjectBankPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProjectBankPostActivity.EXTRA_DATA_2, data);
                        startActivity(intent);

                        break;
                }
                // Every menu item counts as handled, including ids other than delete and edit.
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
        // Forces the search item visible each time the menu is prepared.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from adding a second copy of the search and filter
        // items.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        // Associate searchable configuration with the SearchView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            final MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(search_item);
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
                    // Returning false keeps SearchView's default close behaviour of clearing the
                    // field and collapsing.
                    return false;
                }
            });
        }
        return true;
    }


    /**
     * Shows a searchable category picker built from the server list. Picking an entry sets
     * filter_category, resets page to 1 and reloads the main list.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {
        View convertView = (LayoutInflater.from(this)).inflate(R.layout.dialog_select_unit, null);
        // These locals shadow the activity's fastAdapter and mRecyclerView, so filtering and
        // clicks here touch only the dialog's list, never the bank rows.
        FastItemAdapter fastAdapter = new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView)
                convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText)
                convertView.findViewById(R.id.search);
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

        List<AdapterSimpleListVIew.SimpleItem> Items = new ArrayList<>();

        // DEFAULT VALUE
        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem()
                .withContext(this)
                .withTitle("-- SEMUA --")
                .withId("");
        // The first entry has an empty id, so picking it sets filter_category to "", which the
        // header check below treats as no category chosen.
        Items.add(item);



        String header = "Pilih Kategori";

        // Maps category id to name, used only to show the current choice in the dialog title.
        HashMap<String,String> list_all = new HashMap<>();
        for(DtoReferenceProjectCategoryData entry : list) {

            list_all.put(entry.getId(),entry.getName());

            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            Items.add(item);
        }
        fastAdapter.add(Items);

        // Appends the current category's name. For example, with filter_category "7" and a list
        // entry id "7" named "A", the title becomes "Pilih Kategori (A)".
        if(!filter_category.equals("")) {
            header += " ("+list_all.get(filter_category)+")";
        }

        // autoDismiss(false) stops buttons from closing the dialog on their own, which is why the
        // negative callback and the item click dismiss it explicitly.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(header)
                .customView(convertView,false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // The dialog is final and built above, so this listener can close it before reloading with
        // the picked category from page 1.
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
        // Case-insensitive containment test on each entry's title against the text typed in the
        // dialog's search field.
        fastAdapter.getItemFilter().withFilterPredicate(
                new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
                    @Override
                    public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                        return (item.title.toLowerCase().contains(constraint.toString().toLowerCase()));
                    }
                });
        dialog.show();

    }
    /**
     * Fetches the categories on every tap of the filter action and opens the picker only on a
     * successful response. A server error or a failed request shows its message, while the loading
     * callback does nothing.
     */
    void loadKategori() {
        // A new presenter is made on each tap, so every filter tap fetches the categories again
        // instead of reusing an earlier list.
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                if(body.isError()) {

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
            public void onProjectCategoryLoading(Boolean onLoad) {

            }
        });
        // Starts the category request with the connectivity flag and login token; the answer comes
        // back on the listener above.
        categoryPresenter.task_list(
                ConnectivityUtil.isOnline(ProjectBankActivity.this),
                userMe.getToken());
    }
    /**
     * Server sort keys; index n pairs with label n in list_sort_text.
     */
    private String[] list_sort_value = {
            "date_added",
            "date_modified"};

    private  String[] list_sort_text = {
            "Date Added",
            "Date Modified"};

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_favourite:
                // Toggle trace: with the filter off, a tap shows the filled star, sets bookmark to
                // true and sends filter_favourite "1"; the next tap shows the outline star and
                // sends "0".
                if (isBookmark()) {
                    bookmarkIcon.setIcon(R.drawable.ic_star_o_white);
                    setBookmark(false);
                    filter_favourite = "0";
                } else {
                    bookmarkIcon.setIcon(R.drawable.ic_star_white);
                    setBookmark(true);
                    filter_favourite = "1";
                }
                // A changed filter starts again from the first page.
                page = 1;
                refreshItems();
                break;
            case R.id.action_filter:
                loadKategori();
                break;
            case R.id.action_sorting:

                // One-element arrays let the spinner listeners write picks from inside anonymous
                // classes. The real filter state changes only when Apply is pressed, so Close
                // discards the picks.
                final String[] temp_sort = {filter_sort};
                final String[] temp_dir = {filter_dir};
                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);

                // CREATE SORT
                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_sort = (MaterialSpinner)  view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Skips negative positions so the list lookup never gets an index below
                        // zero.
                        if(position>=0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Preselects the current sort value; indexOf gives -1 if filter_sort is not in the
                // value list.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));


                // CREATE DIR
                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                MaterialSpinner spinner_dir = (MaterialSpinner)  view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if(position>=0) {
                            temp_dir[0] = getFilter_dir_list().get(position);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spinner_dir.setSelection(getFilter_dir_list().indexOf(filter_dir));

                // Apply copies the picks into filter_sort and filter_dir and reloads; Close just
                // dismisses. Neither closes the dialog on its own because of autoDismiss(false).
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
                                // page is not reset here, unlike the category and favourite paths.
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
                        })
                        ;
                builder_reset.build();
                builder_reset.show();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Token upload results, success, failure or loading, change nothing on this screen.
     */
    @Override
    public void onOnesignalTokenSucceed(DtoUser body) {

    }

    @Override
    public void onOnesignalTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onOnesignalTokenLoading(Boolean onLoad) {

    }

    @Override
    public void onFcmTokenSucceed(DtoUser body) {

    }

    @Override
    public void onFcmTokenFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onFcmTokenLoading(Boolean onLoad) {

    }

    @Override
    public void onProjectBankSucceed(DtoProjectBank body) {
        fastAdapter.clear();
        if(body.isError()) {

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
            List<ProjectBankAdapter.SimpleItem> Items = new ArrayList<>();
            for(DtoProjectBankData entry : body.getData()) {
                ProjectBankAdapter.SimpleItem item = new ProjectBankAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry);
                Items.add(item);
            }
            fastAdapter.add(Items);
        }
    }

    @Override
    public void onProjectBankFailure(String errMsg, int responseCode) {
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
    public void onProjectBankLoading(Boolean onLoad) {
        swipeRecyclerView.setRefreshing(onLoad);
    }

    /**
     * Fragment tag shared by every message dialog on this screen.
     */
    private String CONFIRM_TAG = "confirm";

    @Override
    public void onProjectBankDeleteSucceed(DtoProjectBank body) {
        if(body.isError()) {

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
            refreshItems();
            Toaster.show(this,"Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectBankDeleteFailure(String errMsg, int responseCode) {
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
    public void onProjectBankDeleteLoading(Boolean onLoad) {
        swipeRecyclerView.setRefreshing(onLoad);
    }

    @Override
    public void onProjectBankAddSucceed(DtoProjectBank body) {

    }

    @Override
    public void onProjectBankAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectBankAddLoading(Boolean onLoad) {

    }
}

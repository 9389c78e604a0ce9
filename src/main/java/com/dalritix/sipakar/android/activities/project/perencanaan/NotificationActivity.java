/*
 * Shows the notifications of one project in a pull-to-refresh list, loading them through
 * NotificationPresenter and receiving the results through the NotificationListener callbacks it
 * implements. onCreate reads the project from the launching Intent, takes the logged-in user from
 * Helper and then builds the list in initUi. refreshItems is the single entry point that asks the
 * presenter for data using the project id, the submitted search text and the page. Successful
 * responses replace the whole adapter contents, while server-side errors and failures are shown in
 * an INFO dialog. The search menu filters loaded rows locally while typing and reloads when a
 * query is submitted or the search view closes.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectNotification;
import com.dalritix.sipakar.android.network.dto.DtoProjectNotificationData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class NotificationActivity extends BaseActivity implements NotificationListener {

    protected Helper helper;

    protected User user;
    protected User userMe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private static String OPTIONS_MORE = "optionsmore";
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_TASK = "extradata_task";
    /**
     * Project whose notifications are shown; its id is sent with every list request, so
     * refreshItems needs it set.
     */
    private DtoProjectListData projectData;
    /**
     * Holds NotificationAdapter.SimpleItem rows; it is cleared before each new result is added, so
     * rows do not accumulate across loads.
     */
    private FastItemAdapter fastAdapter;
    private LoadingDialog loading;
    private NotificationPresenter project_listPresenter;
    private String DELETE_TAG = "delete";
    /**
     * Starts as an empty object and is replaced only when the Intent carries the task extra.
     */
    private DtoProjectTaskData projectTaskData = new DtoProjectTaskData();
    private String CONFIRM_TAG = "confirm";

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the list reflects changes made on other
        // screens; on first start this follows the load already made in initUi.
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

        setContentView(R.layout.activity_perencanaan_notification);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // The project extra is required; without it the activity asks to finish.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
        }

        if (intent.hasExtra(EXTRA_DATA_TASK)) {
            projectTaskData = (DtoProjectTaskData) intent.getSerializableExtra(EXTRA_DATA_TASK);
            Timber.e("DATA " + new Gson().toJson(projectTaskData));
            // getSerializableExtra can return null for a key stored with a null value, so an empty
            // task object is restored to keep projectTaskData non-null.
            if (projectTaskData == null)
                projectTaskData = new DtoProjectTaskData();
        }

        setTitle("NOTIFICATION");

        helper = new Helper(this);
        // The logged-in user supplies the token for every request made from this screen.
        userMe = helper.getLoggedInUser();
        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initUi() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Registers the placeholder view, image and text that MyRecyclerView uses as its empty
        // state.
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = findViewById(R.id.emptyText);
        emptyTextView.setText("Data notification belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // Tapping a row does nothing beyond returning true, which tells FastAdapter the click was
        // handled.
        fastAdapter.withOnClickListener(new OnClickListener<NotificationAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<NotificationAdapter.SimpleItem> adapter, NotificationAdapter.SimpleItem item, int position) {

                return true;
            }
        });

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<NotificationAdapter.SimpleItem>() {
            @Override
            public boolean filter(NotificationAdapter.SimpleItem item, CharSequence constraint) {
                // Case-insensitive substring match on the title: typing "rapat" keeps an item
                // titled "Jadwal Rapat" because both sides are lowercased before contains is
                // checked.
                return item.getData().getTitle().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);
        // The presenter must exist before refreshItems runs below, since that method calls it
        // directly.
        project_listPresenter = new NotificationPresenter(this);

        refreshItems();

        // A pull gesture repeats the same request; the spinner state is then driven by
        // onNotificationLoading.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                refreshItems();
            }
        });


    }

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

    void refreshItems() {
        // Sends the connectivity state, the user's token, the project id, the current query_search
        // and page to the presenter; resume, pull, search submit, search close and a successful
        // delete all reload through here.
        project_listPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), query_search, page);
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
        // Keeps the search action visible every time the menu is prepared, whatever state it was
        // left in.
        MenuItem MenuItem = menu.findItem(R.id.action_search);
        MenuItem.setVisible(true);
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from inflating a second search action into the same
        // menu.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            final SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);
            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting empties the list right away and then reloads with the submitted
                    // text, so old rows do not stay on screen while the request runs.
                    fastAdapter.clear();
                    query_search = query;
                    refreshItems();
                    Timber.d(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
                    // Typing only filters the rows already loaded, using the title predicate from
                    // initUi; no request is sent until the query is submitted.
                    fastAdapter.filter(query);
                    return true;
                }
            });

            // When the search view leaves the window the list is emptied. The close listener below
            // clears query_search and loads it again.
            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {

                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    fastAdapter.clear();
                }
            });
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view drops the submitted search text and loads the
                    // unfiltered list again.
                    query_search = "";
                    refreshItems();
                    // Returning false lets the SearchView carry out its default close behaviour
                    // after the reload starts.
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();

                break;
        }
        // Returns true for every item, so all menu selections are treated as consumed here.
        return true;
    }


    @Override
    public void onNotificationSucceed(DtoProjectNotification body) {
        // The old rows are removed before the error check, so an error response also leaves the
        // list empty.
        fastAdapter.clear();
        // A response can arrive successfully yet carry an error flag; its server message is then
        // shown instead of data.
        if (body.isError()) {
            MessageDialogFragment orderDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            orderDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<NotificationAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectNotificationData k : body.getData()) {
                // Each row gets the activity as context because the item needs it for Glide image
                // loading and colour lookups during binding.
                NotificationAdapter.SimpleItem item = new NotificationAdapter.SimpleItem().withContext(this).withData(k);
                items.add(item);

            }

            // Adding all rows in one call fills the list at once after the clear above.
            fastAdapter.add(items);

        }

    }

    @Override
    public void onNotificationFailure(String errMsg, int responseCode) {
        // Transport or HTTP failures show the error text in the same INFO dialog; the list is left
        // as it was.
        MessageDialogFragment orderDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
        orderDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onNotificationLoading(Boolean isLoading) {
        // List loading drives the pull-to-refresh spinner directly, so it shows for automatic
        // loads as well as for manual pulls.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onNotificationDeleteSucceed(DtoProjectNotification body) {
        if (body.isError()) {
            MessageDialogFragment orderDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            orderDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // After a successful delete the list is reloaded from the server rather than removing
            // the row locally.
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onNotificationDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onNotificationDeleteLoading(Boolean isLoading) {
        // Delete progress shares the same spinner as list loading.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onNotificationAddSucceed(DtoProjectNotification body) {

    }

    @Override
    public void onNotificationAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onNotificationAddLoading(Boolean isLoading) {

    }
}

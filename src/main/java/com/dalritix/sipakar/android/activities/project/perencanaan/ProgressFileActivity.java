/*
 * Shows the files attached to one progress entry of a project in a searchable list, and lets the
 * user add, edit or delete them. onCreate reads the project and the progress entry from the
 * intent, then initUi sets up the list, filter, swipe refresh and add button and asks
 * ProgressFilePresenter for the list. The presenter answers through the ProgressFileListener
 * callbacks, which fill the adapter or show a message dialog. Every reload sends the logged-in
 * user's token, the progress entry id and the current search, sort, direction and page values.
 * Adding and editing happen in ProgressFilePostActivity, and onResume reloads so the list reflects
 * those changes on return.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFileData;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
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

public class ProgressFileActivity extends BaseActivity implements ProgressFileListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.action_add)
    FloatingActionButton action_add;

    /**
     * Created in initUi. refreshItems calls it, so refreshItems must not run before initUi has set
     * it.
     */
    private ProgressFilePresenter project_listPresenter;
    private LoadingDialog loading;
    private FastItemAdapter fastAdapter;
    /**
     * Fragment tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";

    private DtoProjectListData projectData;
    /**
     * Starts as an empty object so setTitle and getId in refreshItems have something to call when
     * the intent carries no progress entry.
     */
    private DtoProjectPerencanaanProgressData projectEventData = new DtoProjectPerencanaanProgressData();

    private static String OPTIONS_MORE = "optionsmore";
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_EVENT = "extradata_event";

    /**
     * One tag shared by every info message dialog this screen shows.
     */
    private String CONFIRM_TAG = "confirm";


    /**
     * These user and contact callbacks are left empty because this screen does not use them.
     */
    @Override
    public void myUsersResult(ArrayList<User> users) {

    }

    @Override
    public void myContactsResult(HashMap<String, Contact> contacts) {
    }

    @Override
    public void userAdded(User user) {
    }

    @Override
    public void userUpdated(User user) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return from another screen, such as
        // ProgressFilePostActivity, so the list is fetched from the server each time.
        refreshItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean permissionsAvailable(String[] permission) {
        return super.permissionsAvailable(permission);
    }

    protected Helper helper;
    protected User user;
    protected User userMe;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perencanaan_progress_file);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // The project is required, because it is forwarded to the post screen and its id is used
        // for deletes. Without it the screen is closed.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
        }

        if (intent.hasExtra(EXTRA_DATA_EVENT)) {
            projectEventData = (DtoProjectPerencanaanProgressData) intent.getSerializableExtra(EXTRA_DATA_EVENT);
            Timber.e("DATA " + new Gson().toJson(projectEventData));
            // getSerializableExtra can return null even when the key is present. Falling back to a
            // new object keeps the later getTitle and getId calls working.
            if (projectEventData == null) {
                projectEventData = new DtoProjectPerencanaanProgressData();
            }
        }

        setTitle(projectEventData.getTitle());

        helper = new Helper(this);
        // The logged-in user's token goes with every list and delete request.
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
        // MyRecyclerView switches to this empty view, with the image and text set below, while the
        // adapter holds no items.
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data doc belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // A tap on the row itself is consumed and does nothing. Edit and delete are reached only
        // through the row's more button, wired up by hookMore.
        fastAdapter.withOnClickListener(new OnClickListener<ProgressFileAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProgressFileAdapter.SimpleItem> adapter, ProgressFileAdapter.SimpleItem item, int position) {
                return true;
            }
        });

        // Local filter used by fastAdapter.filter. It keeps items whose title contains the typed
        // text, ignoring case. For example, "akhir" matches the title "Laporan Akhir".
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProgressFileAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProgressFileAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getTitle().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);
        loading = new LoadingDialog(this);

        project_listPresenter = new ProgressFilePresenter(this);
        // First load, made as soon as the presenter exists.
        refreshItems();

        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Opens the post screen with only the project and progress entry and without EXTRA_DATA_1,
        // so that screen receives no existing file.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProgressFileActivity.this, ProgressFilePostActivity.class);
                intent.putExtra(ProgressFilePostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProgressFilePostActivity.EXTRA_DATA_EVENT, projectEventData);
                startActivity(intent);
            }
        });
        // Attaches the click hook to the more view of every bound row.
        fastAdapter.withItemEvent(hookMore);
    }

    void refreshItems() {
        // Sends the connectivity state, token, progress entry id, search text, sort field,
        // direction and page. The result arrives later in onProgressFileSucceed or
        // onProgressFileFailure, with onProgressFileLoading driving the spinner.
        project_listPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectEventData.getId(), query_search, filter_sort, filter_dir, page);
    }

    private void createDialogAction(View view, DtoProjectPerencanaanProgressFileData dataItem) {
        // The themed wrapper gives the popup menu the AppTheme_PopupMenuStyle look.
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        Intent intent = new Intent(ProgressFileActivity.this, ProgressFilePostActivity.class);
                        intent.putExtra(ProgressFilePostActivity.EXTRA_DATA, projectData);
                        // EXTRA_DATA_1 carries the chosen file, so the post screen opens with that
                        // existing record.
                        intent.putExtra(ProgressFilePostActivity.EXTRA_DATA_1, dataItem);
                        intent.putExtra(ProgressFilePostActivity.EXTRA_DATA_EVENT, projectEventData);
                        startActivity(intent);
                        break;
                    case R.id.action_delete:
                        // The delete request is sent only from the confirm button. The cancel
                        // listener is empty, so dismissing leaves the data untouched. The outcome
                        // comes back through the onProgressFileDelete callbacks.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(
                                "Are you sure?",
                                "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProgressFileActivity.this),
                                                userMe.getToken(), projectData.getId(), dataItem.getId());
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
                // Every menu item click is reported as handled.
                return true;
            }
        });
        popupMenu.inflate(R.menu.menu_action_table);
        popupMenu.show();
    }

    /**
     * Click hook limited to the more view of each row. Other views never open the edit and delete
     * menu.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProgressFileAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // An explicit check, so a null holder fails right here with a clear message.
            if (viewHolder == null) {
                throw new NullPointerException("viewHolder is marked @NonNull but is null");
            }
            if (viewHolder instanceof ProgressFileAdapter.ViewHolder) {
                return ((ProgressFileAdapter.ViewHolder) viewHolder).more;
            }
            // Returning null for holders of other types attaches no click to them.
            return null;
        }

        @Override
        public void onClick(View view, int i, FastAdapter<ProgressFileAdapter.SimpleItem> fastAdapter, ProgressFileAdapter.SimpleItem simpleItem) {
            // The popup is anchored to the tapped more view and acts on that row's file record.
            createDialogAction(view, simpleItem.getData());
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the search action shown whenever the menu is prepared.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means a recreated menu does not end up holding duplicate entries.
        menu.clear();

        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Associate searchable configuration with the SearchView
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Links the SearchView to this activity's searchable configuration through the system
            // SearchManager.
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView searchView =
                    (SearchView) MenuItemCompat.getActionView(search_item);

            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));

            searchView.setQueryHint("type a keyword...");
            // listening to search query text change
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting runs a server-side search. The list is emptied, the query is
                    // stored in query_search, and refreshItems fetches results for it.
                    fastAdapter.clear();
                    query_search = query;
                    refreshItems();
                    Timber.d(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
                    // Typing only filters the items already loaded, using the title predicate set
                    // up in initUi, and sends no request.
                    fastAdapter.filter(query);
                    return true;
                }
            });

            searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View arg0) {
                }

                @Override
                public void onViewDetachedFromWindow(View arg0) {
                    // When the search view leaves the window, the list is emptied. The close
                    // listener below clears query_search and loads it again.
                    fastAdapter.clear();
                }
            });
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view drops the submitted search text and loads the
                    // unfiltered list again.
                    query_search = "";
                    refreshItems();
                    // Returning false lets the SearchView carry out its default close behaviour
                    // after the reload.
                    return false;
                }
            });

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Every other menu item is also reported as handled.
        return true;
    }

    @Override
    public void onProgressFileSucceed(DtoProjectPerencanaanProgressFile data) {
        // The list is cleared before checking for an error, so an error reply leaves the list
        // empty with the empty view showing.
        fastAdapter.clear();
        if (data.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    data.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProgressFileAdapter.SimpleItem> items = new ArrayList<>();
            // Each file record becomes one SimpleItem carrying this activity as the context, which
            // Glide needs when the row is bound.
            for (DtoProjectPerencanaanProgressFileData listData : data.getData()) {
                ProgressFileAdapter.SimpleItem item = new ProgressFileAdapter.SimpleItem().withContext(this).withData(listData);
                items.add(item);
            }
            // All items are added together in one call, after the loop.
            fastAdapter.add(items);
        }
    }

    @Override
    public void onProgressFileFailure(String err, int code) {
        // Transport or server failures appear as a dialog, and the current list is left as it is.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                "INFO",
                err,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProgressFileLoading(Boolean state) {
        // The presenter's loading flag turns the swipe refresh spinner on and off.
        swipeRecyclerView.setRefreshing(state);
    }

    /**
     * Add results are handled on the post screen, so these add callbacks are left empty here.
     */
    @Override
    public void onProgressFileAddSucceed(DtoProjectPerencanaanProgressFile dtoMessage) {

    }

    @Override
    public void onProgressFileAddFailure(String err, int code) {

    }

    @Override
    public void onProgressFileAddLoading(Boolean state) {

    }

    @Override
    public void onProgressFileDeleteSucceed(DtoProjectPerencanaanProgressFile data) {
        // The server can answer a delete with an error flag. Its message is then shown and the
        // list is not reloaded.
        if (data.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    data.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // After a successful delete the list is fetched again from the server rather than
            // having the row removed locally.
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProgressFileDeleteFailure(String err, int code) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                "INFO",
                err,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProgressFileDeleteLoading(Boolean state) {
        // Deletes use the same swipe refresh spinner as list loads.
        swipeRecyclerView.setRefreshing(state);
    }
}

/*
 * Shows the documents attached to one planning progress entry. ProgressDocPresenter fetches them
 * from the server and reports back through the ProgressDocListener callbacks implemented here.
 * onCreate reads the project and the progress entry from the intent. initUi then wires the list,
 * swipe refresh, add button and the per-row menu and download hooks before the first fetch.
 * onResume fetches again, so changes made in ProgressDocPostActivity appear on return. Each load
 * replaces the adapter contents; typing in the search box filters loaded rows locally, while
 * submitting it fetches again with query_search set.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import androidx.core.app.ActivityCompat;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDocData;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.DownloadUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ProgressDocActivity extends BaseActivity implements ProgressDocListener {

    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent key for the DtoProjectListData of the project; onCreate closes the screen when the
     * key is absent, and the project is passed on to the post screen and used for deletes.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Intent key for the progress entry whose documents are listed; its id scopes every fetch and
     * its title becomes the screen title.
     */
    public static String EXTRA_DATA_EVENT = "extradata_event";

    protected Helper helper;
    /**
     * userMe is the logged-in user from Helper; its token is sent with every fetch and delete
     * request.
     */
    protected User user, userMe;

    private LoadingDialog loading;
    /**
     * Runs the list and delete requests and calls back into this activity through
     * ProgressDocListener.
     */
    private ProgressDocPresenter project_listPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;

    /**
     * Holds one ProgressDocAdapter.SimpleItem per document; it is cleared on every load result and
     * refilled only when the response is not an error.
     */
    private FastItemAdapter fastAdapter;

    /**
     * Fragment manager tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";
    /**
     * Fragment manager tag shared by all the info message dialogs.
     */
    private String CONFIRM_TAG = "confirm";
    private DtoProjectListData projectData;
    /**
     * Starts as an empty DTO, so getTitle() and getId() have an object to call even when the
     * intent has no EXTRA_DATA_EVENT.
     */
    private DtoProjectPerencanaanProgressData projectEventData = new DtoProjectPerencanaanProgressData();

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the return from the add or edit screen, so new and
        // edited documents show up; on first start this follows the fetch already made at the end
        // of initUi.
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
        setContentView(R.layout.activity_perencanaan_progress_doc);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        }else{
            finish();
        }

        if (intent.hasExtra(EXTRA_DATA_EVENT)) {
            projectEventData = (DtoProjectPerencanaanProgressData) intent.getSerializableExtra(EXTRA_DATA_EVENT);
            Timber.e("DATA " + new Gson().toJson(projectEventData));
            // getSerializableExtra can return null even when the key exists, so fall back to an
            // empty entry to keep the later getTitle() and getId() calls working.
            if(projectEventData == null){
                projectEventData = new DtoProjectPerencanaanProgressData();
            }
        }

        setTitle(projectEventData.getTitle());

        helper = new Helper(this);
        // Must be set before initUi, because the refreshItems call inside initUi reads this user's
        // token.
        userMe = helper.getLoggedInUser();
        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }


    private void initUi() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // MyRecyclerView shows this empty view, image and text while the adapter has no rows, for
        // example after an error response clears the list.
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = findViewById(R.id.emptyText);
        emptyTextView.setText("Data doc belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter();
        // Row taps are consumed and do nothing; the menu and download areas have their own hooks,
        // attached at the end of initUi.
        fastAdapter.withOnClickListener(new OnClickListener<ProgressDocAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProgressDocAdapter.SimpleItem> adapter, ProgressDocAdapter.SimpleItem item, int position) {
                return true;
            }
        });
        // Used by fastAdapter.filter from onQueryTextChange: it tests whether the document title
        // contains the typed text, ignoring case, so "gam" matches a title "Gambar Kerja"; an
        // empty text is contained in every title.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProgressDocAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProgressDocAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getTitle().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);
        // Created before the refreshItems call below, which sends its request through this
        // presenter.
        project_listPresenter = new ProgressDocPresenter(this);

        refreshItems();

        // Pulling the list down reloads it with the current search, sort, direction and page
        // values.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                refreshItems();
            }
        });

        // Opens the post screen with only the project and the progress entry and no EXTRA_DATA_1
        // document, unlike the edit action in createDialogAction; onResume reloads the list on
        // return.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProgressDocActivity.this, ProgressDocPostActivity.class);
                intent.putExtra(ProgressDocPostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProgressDocPostActivity.EXTRA_DATA_EVENT, projectEventData);
                startActivity(intent);
            }
        });

        // Each hook binds to a sub-view of the row, so taps on the menu and download areas reach
        // the hook rather than the row click listener.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookDownload);
    }

    void refreshItems() {
        // Requests documents for the current progress entry, passing the online flag, the token,
        // the entry id and the search, sort, direction and page values; results come back in
        // onProgressDocSucceed or onProgressDocFailure, and the loading state in
        // onProgressDocLoading.
        project_listPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectEventData.getId(),query_search, filter_sort, filter_dir, page);
    }

    private ClickEventHook hookDownload = new ClickEventHook<ProgressDocAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Makes the download area of a ProgressDocAdapter.ViewHolder the click target;
            // returning null for any other holder type attaches no click.
            if (viewHolder instanceof ProgressDocAdapter.ViewHolder) {
                return ((ProgressDocAdapter.ViewHolder) viewHolder).action_download;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProgressDocAdapter.SimpleItem> fastAdapter, ProgressDocAdapter.SimpleItem item) {
            // With storage permissions granted, downloads the document's file under its filename;
            // otherwise it requests the permissions with request code 47, and this tap downloads
            // nothing.
            if (permissionsAvailable(permissionsStorage)) {
                DownloadUtil.download(ProgressDocActivity.this, item.getData().getFile(), item.getData().getFilename());
            } else {
                ActivityCompat.requestPermissions(ProgressDocActivity.this, permissionsStorage, 47);
            }
        }
    };

    private ClickEventHook hookMore = new ClickEventHook<ProgressDocAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Makes the more area of the row the click target; it is hidden for documents the user
            // may not modify.
            if (viewHolder instanceof ProgressDocAdapter.ViewHolder) {
                return ((ProgressDocAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProgressDocAdapter.SimpleItem> fastAdapter, ProgressDocAdapter.SimpleItem item) {
            // Anchors the edit and delete popup menu to the tapped more area of that row.
            createDialogAction(v, item.getData());
        }
    };

    private void createDialogAction(View v, final DtoProjectPerencanaanProgressDocData data) {
        // Wraps the context in AppTheme_PopupMenuStyle so the popup takes that style rather than
        // the activity theme.
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        // Edit opens the same post screen as the add button but also passes the
                        // tapped document as EXTRA_DATA_1.
                        Intent intent = new Intent(ProgressDocActivity.this, ProgressDocPostActivity.class);
                        intent.putExtra(ProgressDocPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProgressDocPostActivity.EXTRA_DATA_1, data);
                        intent.putExtra(ProgressDocPostActivity.EXTRA_DATA_EVENT, projectEventData);
                        startActivity(intent);
                        break;
                    case R.id.action_delete:
                        // The delete request is sent only after the user confirms, with the
                        // project id and the document id; its result arrives in
                        // onProgressDocDeleteSucceed or onProgressDocDeleteFailure, and cancelling
                        // leaves the list untouched.
                        ConfirmationDialogFragment dialog_fragment = ConfirmationDialogFragment.newInstance("Are you sure?",
                                "Won't be able to recover this data!", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProgressDocActivity.this), userMe.getToken(), projectData.getId(), data.getId());

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });


                        //show this dialog
                        dialog_fragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;
                }
                // Reports every menu click as handled, including ids other than edit and delete,
                // which do nothing.
                return true;
            }
        });
        // The listener is set before the menu is shown; only the action_edit and action_delete ids
        // from this menu have handlers.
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
    //=========================================== SEARCH ====================================================

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Forces the search item visible each time the options menu is prepared.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps a rebuilt options menu from stacking duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Search is wired only on Honeycomb (API 11) and later; on older versions the search item
        // is inflated but gets no listeners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(search_item);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setQueryHint("type a keyword...");

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting clears the rows and asks the server for documents matching
                    // query_search, whereas onQueryTextChange only filters rows already loaded.
                    fastAdapter.clear();
                    query_search = query;
                    refreshItems();
                    Timber.d(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
                    // Filters the loaded rows through the title predicate set in initUi, with no
                    // server request.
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
                    // Empties the list when the search view leaves the window. The close listener
                    // below resets query_search and fetches the list again.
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
                // Home goes back like onSupportNavigateUp.
                onBackPressed();
                break;
        }
        // Returns true for any item id, so no item falls through to the superclass handler.
        return true;
    }

    @Override
    public void onProgressDocSucceed(DtoProjectPerencanaanProgressDoc body) {
        // Clearing before the branch removes the old rows in both cases, so an error response
        // leaves the list empty behind the message dialog.
        fastAdapter.clear();

        // A response can arrive as a success but carry an error flag; its message is then shown in
        // an info dialog instead of rows.
        if (body.isError()) {
            MessageDialogFragment message_dialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //show dialog
            message_dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProgressDocAdapter.SimpleItem> items = new ArrayList<>();
            // Wraps each document in a SimpleItem with this activity as context and adds them in
            // one call, so the list keeps the order of body.getData().
            for (DtoProjectPerencanaanProgressDocData entry : body.getData()) {
                ProgressDocAdapter.SimpleItem item = new ProgressDocAdapter.SimpleItem().withContext(this).withData(entry);
                items.add(item);
            }

            fastAdapter.add(items);
        }

    }

    @Override
    public void onProgressDocFailure(String errMsg, int responseCode) {
        // Transport or HTTP failures show only the message; the current rows are kept.
        MessageDialogFragment message_dialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //show dialog
        message_dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProgressDocLoading(Boolean isLoading) {
        // Drives the swipe spinner, which also serves as the loading indicator for fetches that a
        // swipe did not start.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProgressDocDeleteSucceed(DtoProjectPerencanaanProgressDoc body) {
        // An error-flagged delete response shows its message and leaves the list as it is.
        if (body.isError()) {
            MessageDialogFragment message_dialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //show dialog
            message_dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // After a successful delete the list is fetched again so the removed row disappears,
            // and a toast confirms it.
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");

        }
    }

    @Override
    public void onProgressDocDeleteFailure(String errMsg, int responseCode) {
        // A failed delete request shows its message; the list is not reloaded.
        MessageDialogFragment message_dialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //show dialog
        message_dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProgressDocDeleteLoading(Boolean isLoading) {
        // Shares the swipe spinner with list loading, so a delete also shows the refresh
        // indicator.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {

    }

    @Override
    public void myUsersResult(ArrayList<User> myUsers) {

    }

    @Override
    public void userAdded(User valueUser) {

    }

    @Override
    public void userUpdated(User valueUser) {

    }

    /**
     * Add results are not handled on this screen; onResume reloads the list on return from the
     * post screen instead.
     */
    @Override
    public void onProgressDocAddSucceed(DtoProjectPerencanaanProgressDoc body) {
    }

    @Override
    public void onProgressDocAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProgressDocAddLoading(Boolean isLoading) {

    }


}

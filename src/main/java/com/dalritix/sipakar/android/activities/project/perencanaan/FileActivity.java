/*
 * Shows the files attached to one project, and optionally to one task, as a pull-to-refresh list
 * with search, download and edit/delete actions. onCreate reads the project and task from the
 * intent and builds the UI. refreshItems hands FilePresenter the logged-in user's token, the two
 * ids and the current search text, sort, direction and page, and the results return through the
 * FileListener callbacks, which rebuild the adapter or show a message dialog. Typing in the search
 * box filters rows already loaded, while submitting a query reloads from the server. Adding and
 * editing happen in FilePostActivity, and onResume reloads so changes appear on return.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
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

import lombok.NonNull;
import timber.log.Timber;

public class FileActivity extends BaseActivity implements FileListener {

    /**
     * Fragment tag for the delete confirmation dialog.
     */
    private String DELETE_TAG = "delete";
    /**
     * Fragment tag shared by every info dialog that shows an error message from a list or delete
     * request.
     */
    private String CONFIRM_TAG = "confirm";
    private static String OPTIONS_MORE = "optionsmore";

    /**
     * Intent key for the required DtoProjectListData; without it onCreate finishes the activity.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Intent key for the optional DtoProjectTaskData whose id is sent along with the project id
     * when listing files.
     */
    public static String EXTRA_DATA_TASK = "extradata_task";

    protected Helper helper;

    protected User user;

    /**
     * Sends the list and delete requests. It is created in initUi, so refreshItems must not run
     * before initUi has built it.
     */
    private FilePresenter project_listPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Logged-in user read in onCreate; its token goes with each list and delete request.
     */
    protected User userMe;

    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;

    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.action_add)
    FloatingActionButton action_add;

    /**
     * Holds the SimpleItem rows; it is cleared and refilled by each list response.
     */
    private FastItemAdapter fastAdapter;

    private LoadingDialog loading;

    /**
     * Project from EXTRA_DATA; its id is sent with every list and delete request, and the object
     * is forwarded to FilePostActivity.
     */
    private DtoProjectListData projectData;

    /**
     * Starts as an empty object so getId can be called when no task extra was passed.
     */
    private DtoProjectTaskData projectTaskData = new DtoProjectTaskData();

    /**
     * Reloads whenever the screen comes back to the front, such as after returning from
     * FilePostActivity, so added or edited files appear.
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

    //Permissions
    @Override
    protected boolean permissionsAvailable(String[] permissions) {
        return super.permissionsAvailable(permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perencanaan_file);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();

        // The project is required. Finishing here returns before initUi, and Android then goes
        // straight to onDestroy without onStart or onResume, so refreshItems never runs with a
        // null project.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }

        // A task extra that is present but null also falls back to an empty task object, keeping
        // projectTaskData non-null.
        if (intent.hasExtra(EXTRA_DATA_TASK)) {
            projectTaskData = (DtoProjectTaskData) intent.getSerializableExtra(EXTRA_DATA_TASK);
            Timber.e("DATA " + new Gson().toJson(projectTaskData));
            if (projectTaskData == null) {
                projectTaskData = new DtoProjectTaskData();
            }
        }

        setTitle("PHOTO GALLERY");

        // userMe must be set before initUi, because initUi calls refreshItems, which reads its
        // token.
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();


        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Wires the list, adapter, search filter, click hooks and refresh controls, then loads the
     * list once the presenter exists.
     */
    private void initUi() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data file belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);


        fastAdapter = new FastItemAdapter();
        // A tap on the row itself is consumed without any action; the more and download buttons
        // are handled by the event hooks added at the end.
        fastAdapter.withOnClickListener(new OnClickListener<FileAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter adapter, FileAdapter.SimpleItem item, int position) {
                return true;
            }
        });
        // Local filter used by onQueryTextChange. A row matches when its title contains the typed
        // text, ignoring case, so "lantai" matches a title "Denah Lantai".
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<FileAdapter.SimpleItem>() {
            @Override
            public boolean filter(FileAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getTitle().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);

        project_listPresenter = new FilePresenter(this);

        refreshItems();


        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add mode passes only the project and the parent task, with no file record,
                // unlike the edit action in createDialogAction.
                Intent intent = new Intent(FileActivity.this, FilePostActivity.class);
                intent.putExtra(FilePostActivity.EXTRA_DATA, projectData);
                intent.putExtra(FilePostActivity.EXTRA_DATA_PARENT, projectTaskData);
                startActivity(intent);
            }
        });

        // Each hook attaches to one view of every FileAdapter.ViewHolder: the more container and
        // the download area.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookDownload);
    }

    /**
     * Sends one list request with the connectivity state, token, project id, task id and the
     * current query_search, filter_sort, filter_dir and page values. query_search changes only
     * when a search is submitted or the search view is closed.
     */
    void refreshItems() {
        project_listPresenter.task_list(ConnectivityUtil.isOnline(this),
                userMe.getToken(),
                projectData.getId(),
                projectTaskData.getId(),
                query_search,
                filter_sort,
                filter_dir,
                page);
    }


    /**
     * Opens the edit/delete popup for the row whose more button was tapped. onBind returns null
     * for any other holder type, so no listener is attached there.
     */
    private ClickEventHook hookMore = new ClickEventHook<FileAdapter.SimpleItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof FileAdapter.ViewHolder) {
                return ((FileAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<FileAdapter.SimpleItem> fastAdapter, FileAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
        }
    };

    /**
     * Downloads the row's file URL under the record's stored filename.
     */
    private ClickEventHook hookDownload = new ClickEventHook<FileAdapter.SimpleItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof FileAdapter.ViewHolder) {
                return ((FileAdapter.ViewHolder) viewHolder).action_download;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<FileAdapter.SimpleItem> fastAdapter, FileAdapter.SimpleItem item) {
            // Without storage permissions this tap only requests them, and no download starts in
            // this call.
            if (permissionsAvailable(permissionsStorage)) {
                DownloadUtil.download(FileActivity.this, item.getData().getFile(), item.getData().getFilename());
            } else {
                ActivityCompat.requestPermissions(FileActivity.this, permissionsStorage, 47);
            }
        }
    };


    /**
     * Builds the per-row popup from menu_action_table, styled through the wrapper context. Edit
     * opens FilePostActivity with the record, and delete asks for confirmation first.
     */
    private void createDialogAction(View v, final DtoProjectPerencanaanFileData data) {
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.action_edit) {
                            Intent intent = new Intent(FileActivity.this, FilePostActivity.class);
                            intent.putExtra(FilePostActivity.EXTRA_DATA, projectData);
                            // EXTRA_DATA_1 carries the existing record, which is what separates
                            // editing from the add button's launch.
                            intent.putExtra(FilePostActivity.EXTRA_DATA_1, DtoProjectPerencanaanFileData.class.cast(data));
                            intent.putExtra(FilePostActivity.EXTRA_DATA_PARENT, projectTaskData);
                            startActivity(intent);
                        } else if (id == R.id.action_delete) {
                            ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?",
                                    "Won't be able to recover this data!",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Runs only when the user confirms. The outcome is
                                            // handled by onFileDeleteSucceed and
                                            // onFileDeleteFailure.
                                            project_listPresenter.delete(ConnectivityUtil.isOnline(FileActivity.this),
                                                    userMe.getToken(),
                                                    projectData.getId(),
                                                    data.getId());
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                            confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        }

                        return true;
                    }
                }
        );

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
        // Keeps the search action visible; returning true lets the menu be shown.
        MenuItem item_del = menu.findItem(R.id.action_search);
        item_del.setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first drops any items already in the menu, so menu_search is not added a second
        // time.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_search, menu);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);

            search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Clearing first makes the old rows vanish while the server query runs.
                    // Storing query_search keeps the same search in later refreshes, including
                    // pulls and onResume.
                    fastAdapter.clear();
                    query_search = s;
                    refreshItems();
                    Timber.d(s);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    Timber.d(s);
                    // Only filters rows already in the adapter; no request is sent while typing.
                    fastAdapter.filter(s);
                    return true;
                }
            });

            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {

                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // Closing the search view empties the list. Rows come back on the next
                    // refreshItems, from the close listener below, onResume, a pull or a submitted
                    // query.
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
                    // Returning false lets SearchView carry out its default close behaviour as
                    // well.
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any item other than home is also reported as handled.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }


    @Override
    public void onFileSucceed(DtoProjectPerencanaanFile body) {
        // Clearing before the error check means an error response leaves the list empty, and a
        // success replaces the old rows instead of appending to them.
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<FileAdapter.SimpleItem> items = new ArrayList<>();

            // Each record becomes one SimpleItem. The context is passed because bindView uses it
            // to load the cover with Glide.
            for (DtoProjectPerencanaanFileData entry : body.getData()) {

                FileAdapter.SimpleItem item = new FileAdapter.SimpleItem().withContext(this).withData(entry);
                items.add(item);

            }
            fastAdapter.add(items);

        }
    }

    @Override
    public void onFileFailure(String errMsg, int responseCode) {
        // A failed request shows errMsg in an info dialog and leaves the current rows as they are,
        // since nothing is cleared here.
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO",
                errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onFileLoading(Boolean isLoading) {
        // The swipe spinner doubles as the progress indicator for list requests.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onFileDeleteSucceed(DtoProjectPerencanaanFile body) {
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // On success the list is reloaded from the server instead of the row being removed
            // locally.
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onFileDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO",
                errMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onFileDeleteLoading(Boolean isLoading) {
        // Delete progress reuses the same swipe spinner as list loading.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * The add callbacks do nothing on this screen; files are added from FilePostActivity.
     */
    @Override
    public void onFileAddSucceed(DtoProjectPerencanaanFile body) {

    }

    @Override
    public void onFileAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onFileAddLoading(Boolean isLoading) {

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
}

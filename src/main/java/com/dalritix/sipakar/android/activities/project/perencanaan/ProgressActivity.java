/*
 * Shows the progress entries recorded for one project task in a swipe-to-refresh list, and lets
 * the user add, edit or delete entries and open each entry's photos or documents. onCreate reads
 * the project and an optional task from the launching intent and closes the screen when the
 * project is missing. It then calls initUi, which wires the adapter, the per-row click hooks and
 * the presenter, and asks for the first load. Every load goes through ProgressPresenter.task_list,
 * and its answer comes back in onProgressSucceed or onProgressFailure, which refill the adapter or
 * show an info dialog. Typing in the search box filters the rows already loaded, submitting asks
 * the server again, and a confirmed delete is followed by a reload once the server accepts it.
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
import com.squareup.picasso.Picasso;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgress;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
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

import lombok.NonNull;
import ss.com.bannerslider.ImageLoadingService;
import ss.com.bannerslider.Slider;

import timber.log.Timber;

/**
 * The activity passes itself to its own presenter as the ProgressListener, so each network result
 * comes back through the on* callbacks near the end of the class.
 */
public class ProgressActivity extends BaseActivity implements ProgressListener {
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initUi, and used by refreshItems and by the delete confirmation, so neither of
     * those may run before initUi has run.
     */
    private ProgressPresenter project_listPresenter;
    private static String OPTIONS_MORE = "optionsmore";
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_TASK = "extradata_task";
    private String DELETE_TAG = "delete";
    private LoadingDialog loading;
    private FastItemAdapter fastAdapter;
    private DtoProjectListData projectData;
    /**
     * Starts as an empty object, so refreshItems and the add button still have a task object to
     * read an id from when the intent carries no task extra.
     */
    private DtoProjectTaskData projectTaskData = new DtoProjectTaskData();
    private String CONFIRM_TAG = "confirm";

    protected Helper helper;
    protected User userMe;
    protected User user;
    String filter_type = "";
    String filter_funding = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, so entries added, edited or
        // removed in ProgressPostActivity appear when the user returns.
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
        setContentView(R.layout.activity_perencanaan_progress);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // The project is required: without it there is no project id for the requests, so the
        // screen closes and the return skips the rest of setup, initUi included.
        if (intent.hasExtra(EXTRA_DATA)) {
            this.projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA "+(new Gson().toJson(this.projectData)));
        } else {
            this.finish();
            return;
        }
        // The task extra is optional; when it is absent, projectTaskData keeps its empty default.
        if (intent.hasExtra(EXTRA_DATA_TASK)) {
            this.projectTaskData = (DtoProjectTaskData) intent.getSerializableExtra(EXTRA_DATA_TASK);
            Timber.e("DATA "+(new Gson().toJson(this.projectTaskData)));
            // A task key holding null is replaced by an empty task, so later calls to
            // projectTaskData.getId() never run on null.
            if (this.projectTaskData == null) {
                this.projectTaskData = new DtoProjectTaskData();
            }
        }

        setTitle("PROGRESS");
        helper = new Helper(this);
        // The logged-in user supplies the token sent with every list and delete request.
        this.userMe = helper.getLoggedInUser();
        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initUi() {
        // Registers the Picasso-backed loader defined below with the slider library, which the
        // image sliders in ProgressAdapter rows use to draw their pictures.
        Slider.init(new PicassoImageLoadingService(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));

        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data progress belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);
        fastAdapter = new FastItemAdapter();

        // Taps on a row are consumed and do nothing; only the photo, document and more views bound
        // by the hooks below respond.
        fastAdapter.withOnClickListener(new OnClickListener<ProgressAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProgressAdapter.SimpleItem> adapter, ProgressAdapter.SimpleItem item, int position) {
                return true;
            }
        });
        // Local filter used by onQueryTextChange: a row stays when its lowercased title contains
        // the lowercased typed text, so "ABC" keeps a row titled "xabcx", and empty text keeps
        // every row.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProgressAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProgressAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getTitle().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);
        //create presenter
        project_listPresenter = new ProgressPresenter(this);
        // Runs only after the presenter has been created on the line above, and that presenter
        // reports back to this activity, so the result lands in onProgressSucceed or
        // onProgressFailure.
        refreshItems();
        // Pulling the list down reloads it; the spinner is switched on and off through
        // onProgressLoading.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Opens the form for a new entry. Only the project and the current task are sent, while
        // the edit path in createDialogAction also sends the chosen entry.
        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProgressActivity.this, ProgressPostActivity.class);
                intent.putExtra(ProgressPostActivity.EXTRA_DATA, projectData);
                intent.putExtra(ProgressPostActivity.EXTRA_DATA_PARENT, projectTaskData);
                startActivity(intent);

            }
        });
        // Each hook binds to one child view of ProgressAdapter.ViewHolder, so a tap on that view
        // runs the hook's onClick with that row's item.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookPhoto);
        fastAdapter.withItemEvent(hookDoc);

    }

    /**
     * Sends the connectivity state, the user's token, the project id and the task id together with
     * the current search text, sort, direction and page. The task id comes from the empty default
     * when no task was passed in.
     */
    void refreshItems() {
        project_listPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), projectTaskData.getId(), query_search, filter_sort, filter_dir, page);
    }

    /**
     * Shows the edit and delete menu for one row, anchored at the tapped view and styled through a
     * theme-wrapped context.
     */
    private void createDialogAction(View v, DtoProjectPerencanaanProgressData data) {
        //Creating the instance of PopupMenu
        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_delete:
                        // Delete calls the presenter only after the user confirms, and the outcome
                        // arrives in onProgressDeleteSucceed or onProgressDeleteFailure.
                        ConfirmationDialogFragment fragment = ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        project_listPresenter.delete(ConnectivityUtil.isOnline(ProgressActivity.this), userMe.getToken(), projectData.getId(), data.getId());
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        fragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;
                    case R.id.action_edit:
                        // Edit reuses the add form and also sends the chosen entry under
                        // EXTRA_DATA_1.
                        Intent intent = new Intent(ProgressActivity.this, ProgressPostActivity.class);
                        intent.putExtra(ProgressPostActivity.EXTRA_DATA, projectData);
                        intent.putExtra(ProgressPostActivity.EXTRA_DATA_1, data);
                        intent.putExtra(ProgressPostActivity.EXTRA_DATA_PARENT, projectTaskData);
                        startActivity(intent);
                        break;
                }

                // Returns true for every item id, including ids it does not handle, which marks
                // the click as consumed.
                return true;
            }
        });

        // The menu content comes from menu_action_table, and its ids must match action_delete and
        // action_edit above for either branch to run.
        popupMenu.inflate(R.menu.menu_action_table);
        popupMenu.show();
    }

    /**
     * Opens ProgressDocActivity for a row, sending the project and that row's entry under the
     * extra keys declared by ProgressFileActivity.
     */
    private ClickEventHook hookDoc = new ClickEventHook<ProgressAdapter.SimpleItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            // A holder of any other type gets no binding, because returning null tells FastAdapter
            // there is no view to attach the hook to.
            if (viewHolder instanceof ProgressAdapter.ViewHolder) {
                return ((ProgressAdapter.ViewHolder) viewHolder).action_file;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProgressAdapter.SimpleItem> fastAdapter, ProgressAdapter.SimpleItem item) {
            Intent intent = new Intent(ProgressActivity.this, ProgressDocActivity.class);
            intent.putExtra(ProgressFileActivity.EXTRA_DATA, projectData);
            intent.putExtra(ProgressFileActivity.EXTRA_DATA_EVENT, item.getData());
            startActivity(intent);
        }
    };

    /**
     * Opens ProgressFileActivity for a row's photos, sending the project and that row's entry.
     */
    private ClickEventHook hookPhoto = new ClickEventHook<ProgressAdapter.SimpleItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProgressAdapter.ViewHolder) {
                return ((ProgressAdapter.ViewHolder) viewHolder).action_photo;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProgressAdapter.SimpleItem> fastAdapter, ProgressAdapter.SimpleItem item) {
            Intent intent = new Intent(ProgressActivity.this, ProgressFileActivity.class);
            intent.putExtra(ProgressFileActivity.EXTRA_DATA, projectData);
            intent.putExtra(ProgressFileActivity.EXTRA_DATA_EVENT, item.getData());
            startActivity(intent);
        }
    };
    /**
     * ProgressAdapter hides the more view unless the entry's can_modify is "1", so this menu can
     * only be opened on entries the user may change.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProgressAdapter.SimpleItem>() {
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProgressAdapter.ViewHolder) {
                return ((ProgressAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProgressAdapter.SimpleItem> fastAdapter, ProgressAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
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
        // Makes the search action visible every time the menu is prepared.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.clear();
        // Inflated after the clear above, so creating the menu again still leaves a single search
        // item.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Associate searchable configuration with the SearchView
            SearchManager searchManager =
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            final MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView searchView =
                    (SearchView) MenuItemCompat.getActionView(search_item);
            // Connects the SearchView to the searchable configuration registered for this
            // activity's component.
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
            searchView.setQueryHint("type a keyword...");

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String queryStr) {
                    // Submit empties the list at once and stores the text as query_search, so the
                    // server result for that search fills the list when it arrives.
                    fastAdapter.clear();
                    ProgressActivity.this.query_search = queryStr;
                    refreshItems();
                    Timber.d(queryStr);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String queryStr) {
                    Timber.d(queryStr);
                    // Typing only filters rows that are already loaded, using the predicate set in
                    // initUi; no request is sent until the search is submitted.
                    fastAdapter.filter(queryStr);
                    return true;
                }
            });

            searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // When the search view is detached the list is emptied. The close listener
                    // below clears query_search and loads it again.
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
                    // Returning false lets SearchView go on with its own close handling.
                    return false;
                }
            });


        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // Both this branch and onSupportNavigateUp route the Up button to onBackPressed; true
            // is returned for every item.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return true;
    }

    //PICASSO
    public class PicassoImageLoadingService implements ImageLoadingService {

        /**
         * The context used for each Picasso call; initUi passes the activity itself.
         */
        public Context context;

        public PicassoImageLoadingService(Context context) {
            this.context = context;
        }

        @Override
        public void loadImage(String url, ImageView imageView) {
            Picasso.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(int resource, ImageView imageView) {
            Picasso.with(context).load(resource).into(imageView);
        }

        @Override
        public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
            // The placeholder shows while the image loads, and the error drawable replaces it if
            // loading fails.
            Picasso.with(context).load(url).placeholder(placeHolder).error(errorDrawable).into(imageView);
        }
    }


    @Override
    public void onProgressSucceed(DtoProjectPerencanaanProgress body) {
        // The list is emptied before the error check, so an error reply leaves no rows behind the
        // dialog.
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment fragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            fragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // Each entry is wrapped with the activity as its context and with the activity's
            // layout inflater, because bindView needs both, for Glide and for the sub-tree rows.
            // An empty data list adds no rows.
            List<ProgressAdapter.SimpleItem> items = new ArrayList<>();
            for (DtoProjectPerencanaanProgressData entry : body.getData()) {
                ProgressAdapter.SimpleItem item = new ProgressAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry)
                        .withInflater(this.getLayoutInflater());
                items.add(item);
            }
            fastAdapter.add(items);
        }
    }

    @Override
    public void onProgressFailure(String errMsg, int responseCode) {
        MessageDialogFragment fragment = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        fragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProgressLoading(Boolean isLoading) {
        // List loads and deletes share this one swipe spinner.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProgressDeleteSucceed(DtoProjectPerencanaanProgress body) {
        if (body.isError()) {
            MessageDialogFragment fragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            fragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // A successful delete reloads from the server instead of removing the row locally, so
            // the list shows what the server now holds.
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProgressDeleteFailure(String errMsg, int responseCode) {
        MessageDialogFragment fragment = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        fragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProgressDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    /**
     * The shown code never starts an add request from this screen, so the add callbacks are left
     * empty.
     */
    @Override
    public void onProgressAddSucceed(DtoProjectPerencanaanProgress body) {

    }

    @Override
    public void onProgressAddFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProgressAddLoading(Boolean isLoading) {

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

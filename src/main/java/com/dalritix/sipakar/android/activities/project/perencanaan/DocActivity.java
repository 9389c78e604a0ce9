/*
 * Shows the documents of one project, optionally under a parent task, in a swipe-refreshable list
 * loaded through DocPresenter, which answers through the DocListener callbacks this activity
 * implements. Every reload sends the project id, the task id, the search text, sort, direction and
 * page. Reloads happen on resume, on swipe, when a search is submitted or closed, and after a
 * successful delete; a successful load clears the adapter and refills it. Row hooks open an
 * edit/delete menu, download the file, or preview it, while the add button and the edit action
 * open DocPostActivity.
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
import com.dalritix.sipakar.android.activities.ImageViewerActivity;
import com.dalritix.sipakar.android.activities.WebViewActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDocData;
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

public class DocActivity extends BaseActivity implements DocListener {
/**
 * Fragment-manager tag for the delete confirmation dialog.
 */
private String DELETE_TAG = "delete";
/**
 * Tag shared by every info and error dialog this screen shows.
 */
private String CONFIRM_TAG = "confirm";

private LoadingDialog loading;

private static String OPTIONS_MORE        = "optionsmore";
public static String  EXTRA_DATA = "extradata";
public static String  EXTRA_DATA_TASK = "extradata_task";
/**
 * Required project from EXTRA_DATA. onCreate finishes the activity when it is absent, so later
 * code can use it without a check.
 */
private DtoProjectListData        projectData;
/**
 * Starts as an empty instance so refreshItems and the add button still have a task object when
 * EXTRA_DATA_TASK is not supplied.
 */
private DtoProjectTaskData projectTaskData = new DtoProjectTaskData();
private DocPresenter project_listPresenter;
private FastItemAdapter fastAdapter;
protected Helper helper;
protected User   user;
protected User userMe;

@BindView(R.id.toolbar)
Toolbar            toolbar;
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

@BindView(R.id.recycler_view)
MyRecyclerView mRecyclerView;
@BindView(R.id.main_swipe)
SwipeRefreshLayout swipeRecyclerView;
@BindView(R.id.action_add)
FloatingActionButton action_add;

@Override
protected void onResume() {
    super.onResume();
    // Reloads on every return to the screen, so an add or edit made in DocPostActivity shows up in
    // the list.
    refreshItems();
}

@Override
protected void onPause() {
    super.onPause();
}

@Override
protected boolean permissionsAvailable(final String[] permissions) {
    return super.permissionsAvailable(permissions);
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_perencanaan_doc);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    Intent data = getIntent();
    // Without a project there is nothing to list. The return stops initUi, which needs projectData
    // and userMe.
    if (data.hasExtra(EXTRA_DATA)) {
        projectData = (DtoProjectListData) data.getSerializableExtra(EXTRA_DATA);
        Timber.e("DATA "+new Gson().toJson(projectData));
    } else {
        finish();
        return;
    }
    if (data.hasExtra(EXTRA_DATA_TASK)) {
        projectTaskData = (DtoProjectTaskData) data.getSerializableExtra(EXTRA_DATA_TASK);
        Timber.e("DATA "+new Gson().toJson(projectTaskData));
        // A present but null extra is replaced so that projectTaskData.getId() cannot throw.
        if (projectTaskData == null)projectTaskData = new DtoProjectTaskData();
    }
    setTitle("DOC");

    helper = new Helper(this);
    // userMe supplies the token for every presenter call, so it is read before initUi triggers the
    // first load.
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
    mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
    mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
    mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
    TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
    emptyTextView.setText("Data doc belum tersedia");
    mRecyclerView.setEmptyTextView(emptyTextView);
    fastAdapter = new FastItemAdapter<>();
    // Row taps are consumed and do nothing. The actions are reached through the per-view hooks
    // registered at the end of initUi.
    fastAdapter.withOnClickListener(new OnClickListener<DocAdapter.SimpleItem>() {
        @Override
        public boolean onClick(View v, IAdapter<DocAdapter.SimpleItem> adapter, DocAdapter.SimpleItem item, int position) {
            return true;
        }
    });

    // The local filter used while typing is a case-insensitive substring match on the title; for
    // example "Plan" matches "Rencana plan A". Submitting a search reloads from the server
    // instead.
    fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<DocAdapter.SimpleItem>() {
        @Override
        public boolean filter(DocAdapter.SimpleItem item, CharSequence constraint) {
            return item.getData().getTitle().toLowerCase().contains(constraint.toString()
                    .toLowerCase());
        }
    });

    mRecyclerView.setAdapter(fastAdapter);
    loading = new LoadingDialog(this);
    // The presenter must exist before refreshItems, which calls it immediately.
    project_listPresenter = new DocPresenter(this);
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
            Intent i = new Intent(DocActivity.this, DocPostActivity.class);
            // No EXTRA_DATA_1 is sent here, unlike the edit action, so DocPostActivity gets no
            // existing document.
            i.putExtra(DocPostActivity.EXTRA_DATA, projectData);
            i.putExtra(DocPostActivity.EXTRA_DATA_PARENT, projectTaskData);
            startActivity(i);
        }
    });

    // Each hook binds to one child view of DocAdapter.ViewHolder, so more, download and preview
    // clicks are handled separately from the row click.
    fastAdapter.withItemEvent(hookMore);
    fastAdapter.withItemEvent(hookDownload);
    fastAdapter.withItemEvent(hookPreview);
}

/**
 * Single entry point for loading the list. The current search text, sort, direction and page are
 * read on each call, so changing them and then calling this applies them.
 */
void refreshItems() {
    project_listPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), projectTaskData.getId(), query_search, filter_sort, filter_dir, page);
}

/**
 * Popup for a row's more button. Edit opens DocPostActivity with the row's data; delete asks for
 * confirmation first.
 */
private void createDialogAction(View v, DtoProjectPerencanaanDocData data) {
    // The wrapper applies the popup style to the menu without changing the activity theme.
    Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
    PopupMenu popupMenu = new PopupMenu(wrapper, v);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_edit:
                    Intent i = new Intent(DocActivity.this, DocPostActivity.class);
                    i.putExtra(DocPostActivity.EXTRA_DATA, projectData);
                    i.putExtra(DocPostActivity.EXTRA_DATA_1, data);
                    i.putExtra(DocPostActivity.EXTRA_DATA_PARENT, projectTaskData);
                    startActivity(i);
                    break;
                case R.id.action_delete:
                    ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?",
                            "Won't be able to recover this data!", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the confirm button deletes, sending the project id and
                                    // the document id. The list reloads in onDocDeleteSucceed, not
                                    // here.
                                    project_listPresenter.delete(ConnectivityUtil.isOnline(DocActivity.this), userMe.getToken(), projectData.getId(), data.getId());
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                    break;
            }
            return true;
        }
    });
    // The menu is inflated after the listener is set and before show, so its items are present
    // when the popup opens.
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
    // Keeps the search action visible every time the menu is prepared.
    menu.findItem(R.id.action_search).setVisible(true);
    return true;
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Clearing first stops the search item from being added twice when the menu is created again.
    menu.clear();
    getMenuInflater().inflate(R.menu.menu_search, menu);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem search_item = menu.findItem(R.id.action_search);
        final SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);
        // The SearchView is tied to this activity's searchable configuration through
        // SearchManager.
        search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        search.setQueryHint("type a keyword...");

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reload the list from the server with the submitted query
                fastAdapter.clear();
                query_search = query;
                refreshItems();
                Timber.d(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Timber.d(newText);
                // Filters only the rows already loaded, with the title predicate set in initUi; no
                // request is made.
                fastAdapter.filter(newText);
                return true;
            }
        });
        search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Closing the search view empties the list. The close listener below clears
                // query_search and loads the list again.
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
                // Returning false lets SearchView carry out its default close behaviour after the
                // list reload starts.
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
    // Reports every item as handled; only home navigates back.
    return true;
}

@Override
public void onDocSucceed(DtoProjectPerencanaanDoc body) {
    // Clearing before checking the body means an error response leaves the list empty and shows
    // the empty view with the dialog.
    fastAdapter.clear();
    if (body.isError()) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    } else {
        List<DocAdapter.SimpleItem> items = new ArrayList<>();
        // Each DTO is wrapped in a DocAdapter.SimpleItem with this activity as context, and all
        // items are added in one call.
        for (DtoProjectPerencanaanDocData dto : body.getData()) {
            DocAdapter.SimpleItem it = new DocAdapter.SimpleItem().withContext(this).withData(dto);
            items.add(it);
        }
        fastAdapter.add(items);
    }
}

@Override
public void onDocFailure(String errMsg, int responseCode) {
    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    });
    messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
}

@Override
public void onDocLoading(Boolean isLoading) {
    // List loads and deletes share this indicator, so either request shows the swipe spinner.
    swipeRecyclerView.setRefreshing(isLoading);
}

@Override
public void onDocDeleteSucceed(DtoProjectPerencanaanDoc body) {
    if (body.isError()) {
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
    } else {
        // The list is reloaded from the server instead of removing the row locally, so what is
        // shown matches the server.
        refreshItems();
        Toaster.show(this, "Data berhasil dihapus!");
    }
}

@Override
public void onDocDeleteFailure(String errMsg, int responseCode) {
    MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    });
    messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
}

@Override
public void onDocDeleteLoading(Boolean isLoading) {
    swipeRecyclerView.setRefreshing(isLoading);
}

@Override
public void onDocAddSucceed(DtoProjectPerencanaanDoc body) {

}

@Override
public void onDocAddFailure(String errMsg, int responseCode) {

}

@Override
public void onDocAddLoading(Boolean isLoading) {

}


private ClickEventHook hookMore = new ClickEventHook<DocAdapter.SimpleItem>() {
    @Override
    public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning null for other holder types leaves those rows without this click hook.
        if (viewHolder instanceof DocAdapter.ViewHolder) {
            return ((DocAdapter.ViewHolder) viewHolder).more;
        }
        return null;
    }

    @Override
    public void onClick(View v, int position, FastAdapter<DocAdapter.SimpleItem> fastAdapter, DocAdapter.SimpleItem item) {
        // The popup is anchored to the tapped more view.
        createDialogAction(v, item.getData());
    }
};

private ClickEventHook hookDownload = new ClickEventHook<DocAdapter.SimpleItem>() {
    @Override
    public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof DocAdapter.ViewHolder) {
            return ((DocAdapter.ViewHolder) viewHolder).action_download;
        }
        return null;
    }

    @Override
    public void onClick(View v, int position, FastAdapter<DocAdapter.SimpleItem> fastAdapter, DocAdapter.SimpleItem item) {
        // If storage permission is missing, this tap only requests it with code 47 and starts no
        // download.
        if (permissionsAvailable(permissionsStorage)) {
            DownloadUtil.download(DocActivity.this, item.getData().getFile(), item.getData().getFilename());
        } else {
            ActivityCompat.requestPermissions(DocActivity.this, permissionsStorage, 47);
        }
    }
};

private ClickEventHook hookPreview = new ClickEventHook<DocAdapter.SimpleItem>() {
    @Override
    public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof DocAdapter.ViewHolder) {
            return ((DocAdapter.ViewHolder) viewHolder).action_preview;
        }
        return null;
    }

    @Override
    public void onClick(View v, int position, FastAdapter<DocAdapter.SimpleItem> fastAdapter, DocAdapter.SimpleItem item) {
        ArrayList<String> valid_ext = new ArrayList<>();
        valid_ext.add(".jpg");
        valid_ext.add(".jpeg");
        valid_ext.add(".png");
        valid_ext.add(".ico");
        valid_ext.add(".bmp");
        valid_ext.add(".gif");
        // The extension is taken from the last dot of the file path and lower-cased. For example
        // "docs/Photo.JPG" gives ".jpg" and opens the image viewer, "docs/report.pdf" gives ".pdf"
        // and opens the web page, and a path with no dot gives "".
        String extension = item.getData().getFile().lastIndexOf(".") < 0 ? "" : item.getData().getFile().substring(item.getData().getFile().lastIndexOf("."));
        extension = extension.toLowerCase();
        // Only the six listed image extensions use the in-app image viewer.
        if (valid_ext.contains(extension)) {
            startActivity(ImageViewerActivity.newUrlInstance(DocActivity.this, item.getData().getFile()));
        } else {
            // Non-image documents are shown through the server-side preview page
            startActivity(new Intent(DocActivity.this, WebViewActivity.class)
                    .putExtra("title", item.getData().getTitle())
                    .putExtra("url", getString(R.string.preview_url) + item.getData().getFile().substring(item.getData().getFile().lastIndexOf('/') + 1, item.getData().getFile().length())));
        }
    }
};
}

/*
 * Shows a searchable list of users and lets the signed-in user add one of them, with a chosen
 * role, as a member of the project passed in the launching intent. onCreate reads the project and
 * the optional task extras, builds a MemberPresenter whose listener reacts to the add request,
 * then initUi sets up the list, the name filter and swipe refresh. refreshItems asks a
 * ContactPresenter for the users with the logged-in user's token, and the answer comes back
 * through onContactSucceed, onContactFailure and onContactLoading. Tapping a row opens a role
 * dialog, and the chosen role, user id and project id go to the member presenter's add call.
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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.activities.ContactListener;
import com.dalritix.sipakar.android.activities.ContactPresenter;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMember;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMemberData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the ContactListener for its own ContactPresenter; only the onContact callbacks near the
 * end do any work, and the user and contact result callbacks are left empty.
 */
public class UserPickerActivity extends BaseActivity implements ContactListener {

    /**
     * Raw FastItemAdapter holding UserPickerAdapter.SimpleItem rows; each contact result clears
     * and refills it, and the search box filters it.
     */
    private FastItemAdapter fastAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    private LoadingDialog loading;
    /**
     * Fragment tag shared by every info dialog this screen shows.
     */
    private String CONFIRM_TAG = "confirm";
    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Loads the user list; it is created in initUi, so refreshItems can only run after initUi.
     */
    private ContactPresenter project_listPresenter;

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
     * Reloads the users each time the screen comes to the front; on first launch this is a second
     * request after the one made from initUi.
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
        setContentView(R.layout.activity_user_picker);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // The project is required, because the role dialog reads its id when it builds the add
        // request; without the extra the activity is asked to finish.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
        }

        // The task extra is optional; a null value stored under it is replaced by an empty
        // DtoProjectTaskData, so projectTaskData stays non-null as its field initializer intends.
        if (intent.hasExtra(EXTRA_DATA_TASK)) {
            projectTaskData = (DtoProjectTaskData) intent.getSerializableExtra(EXTRA_DATA_TASK);
            Timber.e("DATA " + new Gson().toJson(projectTaskData));
            if (projectTaskData == null) {
                projectTaskData = new DtoProjectTaskData();
            }
        }

        // Both success paths close the picker. A failed add shows its message; the other failure
        // and the loading callbacks do nothing, so the picker stays open on error.
        task_listPresenter = new MemberPresenter(new MemberListener() {
            @Override
            public void onMemberSucceed(DtoProjectPerencanaanMember body) {
                finish();
            }

            @Override
            public void onMemberFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onMemberLoading(Boolean isLoading) {

            }

            @Override
            public void onMemberDeleteSucceed(DtoProjectPerencanaanMember body) {

            }

            @Override
            public void onMemberDeleteFailure(String errMsg, int responseCode) {

            }

            @Override
            public void onMemberDeleteLoading(Boolean isLoading) {

            }

            @Override
            public void onMemberAddSucceed(DtoProjectPerencanaanMember body) {
                finish();
            }

            @Override
            public void onMemberAddFailure(String errMsg, int responseCode) {
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View i) {

                    }
                });
                messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
            }

            @Override
            public void onMemberAddLoading(Boolean isLoading) {

            }
        });

        setTitle("DED");
        // helper and userMe must be set before initUi, because initUi calls refreshItems, which
        // reads userMe's token.
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        initUi();

    }

    /**
     * Sends the toolbar Up arrow through the same path as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected User user;
    private DtoProjectListData projectData;
    /**
     * Starts empty so the field is non-null even when no task extra is passed.
     */
    private DtoProjectTaskData projectTaskData = new DtoProjectTaskData();
    private String DELETE_TAG = "delete";

    /**
     * Intent keys: callers put a Serializable DtoProjectListData under EXTRA_DATA and may put a
     * DtoProjectTaskData under EXTRA_DATA_TASK.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_TASK = "extradata_task";

    /**
     * Sends the add-member request; its listener is built in onCreate.
     */
    private MemberPresenter task_listPresenter;
    protected Helper helper;
    protected User userMe;

    private void initUi() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hands MyRecyclerView the placeholder view, image and text for the no-data state.
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data user belum tersedia");
        mRecyclerView.setEmptyTextView(emptyTextView);

        fastAdapter = new FastItemAdapter<>();
        // A row tap opens a role list and returns true to consume the click; the request is only
        // sent once a role is picked.
        fastAdapter.withOnClickListener(new OnClickListener<UserPickerAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<UserPickerAdapter.SimpleItem> adapter, UserPickerAdapter.SimpleItem item, int position) {

                new MaterialDialog.Builder(UserPickerActivity.this).theme(Theme.LIGHT)
                        .title("Select User Role")
                        .items(R.array.user_roles_texts)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The index of the picked role text is used to read
                                // user_roles_ids, so both arrays must keep the same order and
                                // length; picking the second text sends the second id.
                                List<String> myArrayList = Arrays.asList(getResources().getStringArray(R.array.user_roles_ids));
                                DtoProjectPerencanaanMemberData data = new DtoProjectPerencanaanMemberData();
                                data.setAccess(myArrayList.get(which));
                                data.setUser_id(item.getData().getId());
                                data.setProject_id(projectData.getId());
                                // Passes the current connectivity state and the logged-in user's
                                // token along with the member data.
                                task_listPresenter.add(ConnectivityUtil.isOnline(UserPickerActivity.this), userMe.getToken(), data);
                            }
                        })
                        .show();

                return true;
            }
        });
        // Case-insensitive substring match on the full name only, not the email; the query "an"
        // keeps a user whose full name is "DANA".
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<UserPickerAdapter.SimpleItem>() {
            @Override
            public boolean filter(UserPickerAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getFullname().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);
        loading = new LoadingDialog(this);
        project_listPresenter = new ContactPresenter(this);
        refreshItems();
        // A swipe reloads the whole list; the spinner is turned off by onContactLoading, not here.
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
    }

    /**
     * Only starts the request; the rows are replaced later, when the presenter calls
     * onContactSucceed.
     */
    void refreshItems() {
        project_listPresenter.contact(ConnectivityUtil.isOnline(this), userMe.getToken());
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
        // Clearing first stops repeated calls from adding a second copy of the search item.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_search, menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

            final MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);
            search.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting empties the list, stores the query and asks the server again, so
                    // rows only come back when onContactSucceed fills them.
                    fastAdapter.clear();
                    query_search = query;
                    refreshItems();
                    Timber.d(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    Timber.d(query);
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
                    // Closing the search view empties the list, and it stays empty until
                    // refreshItems runs again, for example on a swipe or on resume.
                    fastAdapter.clear();
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Every menu item is reported as handled; only Home does anything.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @Override
    public void onContactSucceed(DtoUser body) {
        // The list is always cleared first, so a response flagged as an error leaves it empty
        // while the message is shown.
        fastAdapter.clear();
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View i) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<UserPickerAdapter.SimpleItem> items = new ArrayList<>();
            // Wraps each returned user in its own SimpleItem and adds them all in one call.
            for (final User entry : body.getData()) {
                UserPickerAdapter.SimpleItem item = new UserPickerAdapter.SimpleItem().withContext(this).withData(entry);
                items.add(item);
            }
            fastAdapter.add(items);
        }
    }

    @Override
    public void onContactFailure(String errMsg, int responseCode) {
        // On failure the rows already shown are kept and only the error text is shown.
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View i) {

            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onContactLoading(Boolean isLoading) {
        // Drives the swipe spinner for every load, whether a swipe, onResume or a search submit
        // started it.
        swipeRecyclerView.setRefreshing(isLoading);
    }
}

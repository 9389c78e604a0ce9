/*
 * Shows the members of one project in a searchable list. The list is loaded through a
 * MemberPresenter, which reports back through the MemberListener callbacks this activity
 * implements. The project arrives as a serializable intent extra, and without it the activity
 * finishes at once. refreshItems sends the token, the project id and the current search text to
 * the presenter on create, on every resume, on swipe-to-refresh, on search submit and close, and
 * after a successful delete; onMemberSucceed then replaces every row. Row hooks either open a chat
 * with the member or show a popup whose delete entry asks for confirmation before calling the
 * presenter.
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
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.activities.ChatActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMember;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMemberData;
import com.dalritix.sipakar.android.services.FirebaseChatService;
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

public class MemberActivity extends BaseActivity implements MemberListener {

  private static String OPTIONS_MORE = "optionsmore";
  /**
   * Key under which the caller must put a serializable DtoProjectListData; onCreate finishes the
   * activity when it is absent.
   */
  public static String EXTRA_DATA = "extradata";
  /**
   * Holds MemberAdapter.SimpleItem rows. It is cleared and refilled on each list response and
   * filtered locally while the search text is typed.
   */
  private FastItemAdapter fastAdapter;

  @BindView(R.id.action_add) FloatingActionButton action_add;
  @BindView(R.id.recycler_view) MyRecyclerView mRecyclerView;
  @BindView(R.id.main_swipe) SwipeRefreshLayout swipeRecyclerView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  private DtoProjectListData projectData;

  protected Helper helper;
  /**
   * userMe is the logged-in user; its token goes with every request and its id hides the chat
   * button on the user's own row.
   */
  protected User user, userMe;
  private LoadingDialog loading;

  /**
   * Fragment tags: DELETE_TAG for the delete confirmation, CONFIRM_TAG for every info message
   * dialog.
   */
  private String DELETE_TAG = "delete";
  private String CONFIRM_TAG = "confirm";

  @Override protected void onResume() {
    super.onResume();
    // Reloads on every resume, so on a fresh launch the list is requested twice: once from initUi
    // inside onCreate and once here.
    refreshItems();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected boolean permissionsAvailable(String[] permissions) {
    return super.permissionsAvailable(permissions);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_perencanaan_member);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    Intent mIntent = getIntent();
    if (mIntent.hasExtra(EXTRA_DATA)) {
      projectData = (DtoProjectListData) mIntent.getSerializableExtra(EXTRA_DATA);
      Timber.e("DATA " + new Gson().toJson(projectData));
    } else {
      // Returning right after finish matters because the lines below dereference projectData.
      finish();
      return;
    }
    setTitle(projectData.getName());
    helper = new Helper(this);
    // userMe must be set before initUi, because initUi calls refreshItems, which reads its token.
    userMe = helper.getLoggedInUser();

    initUi();
  }

  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  private void initUi() {

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
    mRecyclerView.setEmptyImageView((ImageView) findViewById(R.id.emptyImage));
    mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
    TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
    emptyTextView.setText("Data member belum tersedia");

    mRecyclerView.setEmptyTextView(emptyTextView);
    fastAdapter = new FastItemAdapter();
    fastAdapter.withOnClickListener(new OnClickListener<MemberAdapter.SimpleItem>() {
      @Override public boolean onClick(View v, IAdapter<MemberAdapter.SimpleItem> adapter, MemberAdapter.SimpleItem item, int position) {
        return true;
      }
    });

    // Matches rows whose full name contains the typed text, ignoring case: "and" keeps "Andi". An
    // empty constraint keeps every row, since contains("") is always true.
    fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<MemberAdapter.SimpleItem>() {
      @Override public boolean filter(MemberAdapter.SimpleItem item, CharSequence constraint) {
        return item.getData().getFullname().toLowerCase().contains(constraint.toString().toLowerCase());
      }
    });

    mRecyclerView.setAdapter(fastAdapter);
    loading = new LoadingDialog(this);
    // The presenter must exist before the refreshItems call below, which uses it.
    task_listPresenter = new MemberPresenter(this);

    refreshItems();
    swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        refreshItems();
      }
    });

    // Each event hook returns the view inside a row to listen on; rows whose holder is not a
    // MemberAdapter.ViewHolder get no listener.
    fastAdapter.withEventHook(hookMore);

    action_add.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

      }
    });

    fastAdapter.withEventHook(hookChat);
  }

  /**
   * Text of the last submitted search, sent to the server on every refresh. Typing without
   * submitting only filters rows already loaded.
   */
  String query_search = "";

  void refreshItems() {
    // Passes the current connectivity, the token, the project id and the search text, plus the
    // sort, direction and page values. The result arrives in onMemberSucceed or onMemberFailure.
    task_listPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), query_search, filter_sort, filter_dir, page);
  }

  /**
   * Chat button on each row, hidden by MemberAdapter on the logged-in user's own row.
   */
  private ClickEventHook hookChat = new ClickEventHook<MemberAdapter.SimpleItem>() {
    @Override public View onBind(RecyclerView.ViewHolder viewHolder) {
      if (viewHolder instanceof MemberAdapter.ViewHolder) {
        return ((MemberAdapter.ViewHolder) viewHolder).action_chat;
      }
      return null;
    }

    @Override public void onClick(View v, int position, FastAdapter<MemberAdapter.SimpleItem> fastAdapterCurrent, MemberAdapter.SimpleItem item) {
      // The chat service is stopped and then started again, so a new start is made before the chat
      // screen opens.
      stopService(new Intent(MemberActivity.this, FirebaseChatService.class));
      startService(new Intent(MemberActivity.this, FirebaseChatService.class));
      // Opens a chat with this member's user id and full name; the first argument is passed as
      // null.
      Intent mIntent = ChatActivity.newIntent(MemberActivity.this, null, item.getData().getUser_id(), item.getData().getFullname());
      if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
        startActivityForResult(mIntent, 1);
        MemberActivity.this.overridePendingTransition(0, 0);
      } else {
        startActivityForResult(mIntent, 1);
        MemberActivity.this.overridePendingTransition(0, 0);
      }
    }
  };

  /**
   * The "more" area on each row, shown by MemberAdapter only when the member's can_modify value is
   * "1".
   */
  private ClickEventHook hookMore = new ClickEventHook<MemberAdapter.SimpleItem>() {
    @Override public View onBind(RecyclerView.ViewHolder viewHolder) {
      if (viewHolder instanceof MemberAdapter.ViewHolder) {
        return ((MemberAdapter.ViewHolder) viewHolder).more;
      }
      return null;
    }

    @Override public void onClick(View v, int position, FastAdapter<MemberAdapter.SimpleItem> fastAdapterCurrent, MemberAdapter.SimpleItem item) {
      createDialogAction(v, item.getData());
    }
  };

  /**
   * Builds a themed popup anchored at the clicked view. Only the delete entry has an action; any
   * other id still counts as handled.
   */
  private void createDialogAction(View v, DtoProjectPerencanaanMemberData data) {
    Context wrapper = new ContextThemeWrapper(MemberActivity.this, R.style.AppTheme_PopupMenuStyle);
    PopupMenu popupMenu = new PopupMenu(wrapper, v);
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
          case R.id.action_delete:
            ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!", new View.OnClickListener() {
              @Override public void onClick(View view) {
                // Deletes the member by project id and member record id; the result comes back
                // through the onMemberDelete callbacks.
                task_listPresenter.delete(ConnectivityUtil.isOnline(MemberActivity.this), userMe.getToken(), projectData.getId(), data.getId());
              }
            }, new View.OnClickListener() {
              @Override public void onClick(View view) {

              }
            });
            confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
            break;
        }
        return true;
      }
    });
    popupMenu.inflate(R.menu.menu_action_table_delete_only);
    popupMenu.show();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    // Forces the search item visible each time the menu is prepared.
    menu.findItem(R.id.action_search).setVisible(true);
    return true;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Clearing first stops a repeated call from adding a second set of menu items.
    menu.clear();
    getMenuInflater().inflate(R.menu.menu_search, menu);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
      MenuItem search_item = menu.findItem(R.id.action_search);
      SearchView searchView = (SearchView) MenuItemCompat.getActionView(search_item);
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
      searchView.setQueryHint("type a keyword...");
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override public boolean onQueryTextSubmit(String query) {
          // A submit empties the rows and asks the server again with the new text; the rows come
          // back through onMemberSucceed.
          fastAdapter.clear();
          query_search = query;
          refreshItems();
          Timber.d(query);
          return true;
        }

        @Override public boolean onQueryTextChange(String newText) {
          Timber.d(newText);
          // Only filters rows already loaded, using the predicate from initUi; no request is made.
          fastAdapter.filter(newText);
          return true;
        }
      });
      searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override public void onViewAttachedToWindow(View v) {
        }

        // Rows are cleared when the search view leaves the window. The close listener below clears
        // query_search and loads them again.
        @Override public void onViewDetachedFromWindow(View v) {
          fastAdapter.clear();
        }
      });
      searchView.setOnCloseListener(new SearchView.OnCloseListener() {
        @Override public boolean onClose() {
          // Closing the search view drops the submitted search text and loads the
          // unfiltered list again.
          query_search = "";
          refreshItems();
          // Returning false keeps SearchView's default close handling of clearing the field and
          // dismissing.
          return false;
        }
      });
    }
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // There is no break, so control falls into the empty default; every item is reported as
        // handled.
        onBackPressed();
      default:
    }
    return true;
  }

  private MemberPresenter task_listPresenter;

  /**
   * Rows are always cleared first, so an error body leaves the list empty and shows the server
   * message. Otherwise each entry becomes a row carrying this context, the entry and the logged-in
   * user's id.
   */
  @Override public void onMemberSucceed(DtoProjectPerencanaanMember body) {
    fastAdapter.clear();
    if (body.isError()) {
      MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
        @Override public void onClick(View view) {

        }
      });
      messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    } else {
      List<MemberAdapter.SimpleItem> items = new ArrayList<>();
      for (DtoProjectPerencanaanMemberData entry : body.getData()) {
        MemberAdapter.SimpleItem item = new MemberAdapter.SimpleItem().withContext(this).withData(entry).withUserId(userMe.getId());
        items.add(item);
      }
      fastAdapter.add(items);
    }
  }

  /**
   * A transport failure only shows the message; rows from the earlier load stay.
   */
  @Override public void onMemberFailure(String errMsg, int responseCode) {
    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
      @Override public void onClick(View view) {

      }
    });
    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
  }

  @Override public void onMemberLoading(Boolean isLoading) {
    // List loading drives the swipe spinner, while delete loading uses the LoadingDialog below.
    swipeRecyclerView.setRefreshing(isLoading);
  }

  @Override public void onMemberDeleteSucceed(DtoProjectPerencanaanMember body) {
    if (body.isError()) {
      MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
        @Override public void onClick(View view) {

        }
      });
      messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    } else {
      // After a successful delete, the list is reloaded with the current search text still
      // applied.
      refreshItems();
      Toaster.show(this, "Data berhasil dihapus!");
    }
  }

  @Override public void onMemberDeleteFailure(String errMsg, int responseCode) {
    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
      @Override public void onClick(View view) {

      }
    });
    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
  }

  @Override public void onMemberDeleteLoading(Boolean isLoading) {
    loading.setLoading(isLoading);
  }

  @Override public void onMemberAddSucceed(DtoProjectPerencanaanMember body) {
  }

  @Override public void onMemberAddFailure(String errMsg, int responseCode) {
  }

  @Override public void onMemberAddLoading(Boolean isLoading) {
  }

  @Override public void userAdded(User valueUser) {
  }

  @Override public void userUpdated(User valueUser) {
  }

  @Override public void myContactsResult(HashMap<String, Contact> contacts) {
  }

  @Override public void myUsersResult(ArrayList<User> valueUser) {
  }
}

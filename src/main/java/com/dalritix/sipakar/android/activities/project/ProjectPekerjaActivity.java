/*
 * Shows the list of people belonging to one project, passed in the launching intent, and lets the
 * user search, filter, sort, edit, delete and attach a photo to each row. onCreate reads the
 * project and initUi checks for a logged-in user, registers push tokens, builds the list adapter
 * and loads the first page. Every reload goes through refreshItems, which reads the inherited
 * query, sort, direction and page fields, and ProjectPekerjaPresenter answers through the
 * onProjectPekerja callbacks that refill the adapter. A photo goes from the row's upload view
 * through selectFile and the pickers to onActivityResult and onImagesChosen, then to upload_media,
 * whose completion hands the stored file to the presenter together with PEKERJA_ID.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import androidx.core.app.ActivityCompat;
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
import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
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
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerjaData;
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
import com.theartofdev.edmodo.cropper.CropImage;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity is its own listener for every presenter and for the image pickers: each one is
 * built with this, so their results arrive through the callback methods further down, on this same
 * instance.
 */
public class ProjectPekerjaActivity
        extends ExtendActivity
        implements OnesignalTokenListener,
        ImagePickerCallback,
        FcmTokenListener,
        ProjectPekerjaListener {

    private static String OPTIONS_MORE = "optionsmore";


    /**
     * Built in initUi; it supplies the logged-in user whose token authenticates every presenter
     * call made here.
     */
    protected Helper helper;
    protected User user;
    /**
     * Set once in initUi and never null afterwards, because initUi finishes the activity and
     * returns when no user is logged in.
     */
    protected User userMe;
    /**
     * Its refresh spinner is driven by both the list-loading and the delete-loading callbacks, and
     * a pull-to-refresh gesture calls refreshItems.
     */
    @BindView(R.id.main_swipe)
    SwipeRefreshLayout swipeRecyclerView;
    @BindView(R.id.action_chat)
    FloatingActionButton action_chat;

    @BindView(R.id.recycler_view)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.action_add)
    FloatingActionButton action_add;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept as fields so that onActivityResult can hand the returned intent to the same picker that
     * started the request, or rebuild one if the activity was recreated meanwhile.
     */
    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    /**
     * The camera output path returned by pickImage. It is written to the saved state and read back
     * in onCreate, so that onActivityResult can reinitialize a fresh CameraImagePicker if the
     * activity was destroyed while the camera was open.
     */
    private String pickerPath;
    private LoadingDialog loading;
    /**
     * The presenter for listing, deleting and photo updates; its results come back through the
     * ProjectPekerjaListener methods of this class.
     */
    private ProjectPekerjaPresenter project_listPresenter;
    private FastItemAdapter fastAdapter;

    private OnesignalTokenPresenter osTokenPresenter;
    private FcmTokenPresenter fcmTokenPresenter;

    /**
     * Intent key for the project this screen lists; onCreate finishes the activity straight away
     * when it is absent.
     */
    public static String EXTRA_DATA = "extradata";
    private DtoProjectListData projectData;
    private ProjectPekerjaPresenter schedulePresenter;
    private String DELETE_TAG = "delete";
    /**
     * Parallel arrays: index i of list_sort_text labels the value at index i, so choosing "Date
     * Modified" (position 1) in the sort dialog sends "date_modified" to the server.
     */
    private String[] list_sort_value = {"date_added", "date_modified"};
    private String[] list_sort_text = {"Date Added", "Date Modified"};
    private String CONFIRM_TAG = "confirm";

    /**
     * Tracks the favourite toggle in the menu. It starts false, so the first tap sets
     * filter_favourite to "1" and shows the filled star.
     */
    boolean bookmark;
    private MenuItem bookmarkIcon;

    public void setBookmark(boolean bm) {
        bookmark = bm;
    }

    public boolean isBookmark() {
        return bookmark;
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


    /**
     * Reloads on every resume, so edits made in ProjectPekerjaPostActivity appear on return.
     * Because finish() inside onCreate skips onResume, this never runs when the project extra or
     * the logged-in user was missing.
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
        // Restores the camera path before anything else, so a camera result delivered after
        // recreation can still be resolved.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_pekerja);
        // Binding must come before setSupportActionBar and initUi, because both use the bound
        // views.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            // The project must be Serializable DtoProjectListData; its id scopes every list
            // request made by refreshItems.
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
            return;
        }
        // Hands the sort and direction labels and values to the superclass; the sorting dialog
        // reads them back by spinner position. The direction arrays are not declared in this
        // class.
        this.setFilter_sort_list_text(Arrays.asList(list_sort_text));
        this.setFilter_sort_list(Arrays.asList(list_sort_value));
        this.setFilter_dir_list_text(Arrays.asList(list_dir_text));
        this.setFilter_dir_list(Arrays.asList(list_dir_value));

        setTitle("PEKERJA");
        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Order matters here: the user check comes first because every later step uses
     * userMe.getToken(), and refreshItems runs only after the adapter and presenter exist.
     */
    private void initUi() {
        Timber.e("INIT UI");
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        if(userMe==null) {
            Timber.e("LOGIN " + helper.getLoggedInUser());
            Intent intentMain = new Intent(this, SplashActivity.class);
            startActivity(intentMain);
            finish();
            Timber.e("USER NOR FOUND");
            return;
        }

        // Shows pushes as system notifications even while the app is in front, and unsubscribes
        // when the user turns notifications off. The opened handler only reads and logs the "type"
        // value; getString throws JSONException when the key is missing, which is caught and
        // printed.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(
                        new OneSignal.NotificationOpenedHandler() {
                            @Override
                            public void notificationOpened(OSNotificationOpenResult result) {
                                if (userMe != null) {
                                    JSONObject data_o = result.notification.payload.additionalData;
                                    Timber.e("DATA OS " + data_o);
                                    if (data_o != null) {
                                        try {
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

        // Sends the OneSignal subscription id it has at this moment; the idsAvailable handler
        // below sends it again once OneSignal reports its ids.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        String userID = status.getSubscriptionStatus().getUserId();
        Timber.e("ONESIGNAL USER ID " + userID);

        osTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), userID);
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                osTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPekerjaActivity.this), userMe.getToken(), userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });

        // Asynchronous fetch. Because the listener is registered with this activity, the Tasks API
        // removes it when the activity stops, so a token that arrives later is not sent from here.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", token);
                        fcmTokenPresenter.update(ConnectivityUtil.isOnline(ProjectPekerjaActivity.this), userMe.getToken(), token);
                    }
                });

        // updateFcmToken sends the FCM token fetched synchronously.
        // getToken returns null while no token exists yet, and the listener above sends the token
        // again once it is generated.
        updateFcmToken();

        // Hands MyRecyclerView the empty-state image and text shown while the adapter holds no
        // rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(findViewById(R.id.emptyView));
        mRecyclerView.setEmptyImageView((ImageView) (findViewById(R.id.emptyImage)));
        mRecyclerView.setEmptyImage(R.drawable.empty_view_image);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyText);
        emptyTextView.setText("Data belum tersedia");

        mRecyclerView.setEmptyTextView(emptyTextView);


        fastAdapter = new FastItemAdapter();

        // Returning true consumes the row tap and does nothing else; only the hooks for the "more"
        // and upload views act on a row.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectPekerjaAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectPekerjaAdapter.SimpleItem> adapter, ProjectPekerjaAdapter.SimpleItem item, int position) {
                return true;
            }
        });
        // Local, case-insensitive substring match on the full name: the constraint "ani" keeps
        // both "Ani" and "Daniel". It only narrows rows already loaded, unlike a submitted search,
        // which refetches from the server.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<ProjectPekerjaAdapter.SimpleItem>() {
            @Override
            public boolean filter(ProjectPekerjaAdapter.SimpleItem item, CharSequence constraint) {
                return item.getData().getFullname().toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        mRecyclerView.setAdapter(fastAdapter);

        loading = new LoadingDialog(this);

        // Must exist before refreshItems below, which calls it.
        project_listPresenter = new ProjectPekerjaPresenter(this);

        refreshItems();

        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        // Each hook binds to its own view in ProjectPekerjaAdapter.ViewHolder, so taps on the
        // "more" view and on the upload view get separate handlers.
        fastAdapter.withItemEvent(hookMore);
        fastAdapter.withItemEvent(hookUpload);

        action_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button passes only the project, whereas edit in createDialogAction also
                // passes the chosen row under EXTRA_DATA_2.
                Intent intentMain = new Intent(ProjectPekerjaActivity.this, ProjectPekerjaPostActivity.class);
                intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentMain.putExtra(ProjectPekerjaPostActivity.EXTRA_DATA, projectData);
                startActivity(intentMain);
            }
        });

        action_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(ProjectPekerjaActivity.this, MainActivity.class);
                startActivity(intentMain);
            }
        });
    }

    private void updateFcmToken() {
        String fcm_id = FirebaseInstanceId.getInstance().getToken();
        fcmTokenPresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), fcm_id);
    }

    /**
     * Sends the online flag, the user token, the project id and the current query, sort, direction
     * and page. The result replaces the list in onProjectPekerjaSucceed, or shows a dialog in
     * onProjectPekerjaFailure.
     */
    void refreshItems() {
        project_listPresenter.project_list(ConnectivityUtil.isOnline(this), userMe.getToken(), projectData.getId(), query_search, filter_sort, filter_dir, page);
    }

    /**
     * Id of the row whose upload view was tapped last. It is read only when the upload finishes,
     * so it is one shared slot: a second tap before the first upload completes replaces it.
     */
    String PEKERJA_ID = "";

    /**
     * onBind returns the view that should receive the hook for this holder; returning null for
     * other holder types attaches nothing.
     */
    private ClickEventHook hookMore = new ClickEventHook<ProjectPekerjaAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectPekerjaAdapter.ViewHolder) {
                return ((ProjectPekerjaAdapter.ViewHolder) viewHolder).more;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPekerjaAdapter.SimpleItem> fastAdapter, ProjectPekerjaAdapter.SimpleItem item) {
            createDialogAction(v, item.getData());
        }
    };
    private ClickEventHook hookUpload = new ClickEventHook<ProjectPekerjaAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectPekerjaAdapter.ViewHolder) {
                return ((ProjectPekerjaAdapter.ViewHolder) viewHolder).upload_ktp;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPekerjaAdapter.SimpleItem> fastAdapter, ProjectPekerjaAdapter.SimpleItem item) {
            // The id has to be stored before the pickers open, because the chosen image arrives
            // later through onActivityResult and onImagesChosen, which no longer know the row.
            PEKERJA_ID = item.getData().getId();
            selectFile();
        }
    };

    /**
     * With camera permission granted, it offers camera or gallery; otherwise it only requests the
     * permissions, and this tap opens nothing.
     */
    private void selectFile() {
        if (permissionsAvailable(permissionsCamera)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(R.string.get_image_title);
            alertDialog.setPositiveButton(R.string.get_image_camera, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    openImageClick();
                }
            });
            alertDialog.setNegativeButton(R.string.get_image_gallery, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    openImagePick();
                }
            });
            alertDialog.create().show();
            Toaster.show(this, "Pick image");

        } else {
            // Without the permission this tap only raises the system request; the picker choice
            // appears on the next tap once the permission is granted.
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);

        }
    }

    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);
            // pickImage returns the path the camera will write to, and onActivityResult needs that
            // path to rebuild the picker after recreation.
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    public void openImagePick() {
        // The gallery path checks the storage permissions rather than the camera ones used by the
        // other branch.
        if (permissionsAvailable(permissionsStorage)) {
            imagePicker = new ImagePicker(this);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.setImagePickerCallback(this);
            imagePicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsStorage, 36);
        }
    }

    /**
     * Opens the row's popup menu, anchored to its "more" view. Delete asks for confirmation and
     * then calls the presenter, whose reply arrives in onProjectPekerjaDeleteSucceed or
     * onProjectPekerjaDeleteFailure; edit opens the post screen with both the row and the project.
     */
    private void createDialogAction(View v, DtoProjectPekerjaData data) {


        Context wrapper = new ContextThemeWrapper(this, R.style.AppTheme_PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_delete:
                        // The second listener is the cancel action, and it does nothing, so
                        // cancelling leaves the row untouched.
                        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance("Are you sure?", "Won't be able to recover this data!", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                project_listPresenter.delete(ConnectivityUtil.isOnline(ProjectPekerjaActivity.this), userMe.getToken(), data.getId());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        confirmationDialogFragment.show(getSupportFragmentManager(), DELETE_TAG);
                        break;
                    case R.id.action_edit:
                        Intent intent = new Intent(ProjectPekerjaActivity.this, ProjectPekerjaPostActivity.class);
                        intent.putExtra(ProjectPekerjaPostActivity.EXTRA_DATA_2, data);
                        intent.putExtra(ProjectPekerjaPostActivity.EXTRA_DATA, projectData);
                        startActivity(intent);
                        break;
                }

                return true;
            }
        });
        popupMenu.inflate(R.menu.menu_action_table);
        popupMenu.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the camera path that onCreate restores, which keeps a camera result usable if the
        // activity is destroyed while the camera is open.
        super.onSaveInstanceState(outState);
        outState.putString("picker_path", pickerPath);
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

        // Forces the search item visible every time the menu is prepared, whatever state the menu
        // resources give it.
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first prevents the two inflated menus from adding duplicate items if this
        // method runs again.
        menu.clear();

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);
        inflater.inflate(R.menu.menu_filter_project_list, menu);

        // Kept so that onOptionsItemSelected can swap the star icon when the favourite filter
        // toggles.
        bookmarkIcon = menu.findItem(R.id.action_favourite);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager manager = (SearchManager) getSystemService(SEARCH_SERVICE);
            MenuItem search_item = menu.findItem(R.id.action_search);
            SearchView search = (SearchView) MenuItemCompat.getActionView(search_item);
            search.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
            search.setQueryHint("type a keyword...");
            // Submit and change work differently: submitting empties the list and refetches with
            // query_search from the server, while each keystroke only filters the rows already
            // loaded, by name.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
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
            // Empties the list whenever the search view leaves the window; the rows come back only
            // with the next load.
            search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    fastAdapter.clear();
                }
            });
            search.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search view drops the submitted search text and loads the
                    // unfiltered list again from page 1.
                    query_search = "";
                    page = 1;
                    refreshItems();
                    return false;
                }
            });
        }

        return true;
    }

    /**
     * Builds a searchable category picker. The first entry, "-- SEMUA --" with an empty id, clears
     * the category filter. Choosing an entry stores its id in filter_category, resets to page 1
     * and reloads.
     */
    public void openCategoryModal(List<DtoReferenceProjectCategoryData> list) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        // Both this adapter and the RecyclerView below are locals that shadow the fields, so
        // filtering inside the dialog never touches the main list.
        FastItemAdapter fastAdapter = new FastItemAdapter<AdapterSimpleListVIew.SimpleItem>();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fastAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        fastAdapter.clear();

        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();
        AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem()
                .withContext(this)
                .withTitle("-- SEMUA --")
                .withId("");
        items.add(item);

        // Maps category id to name, used only to show the current choice in the title; for
        // example, if filter_category is "3" and id "3" is named "Sipil", the title becomes "Pilih
        // Kategori (Sipil)".
        HashMap<String, String> list_all = new HashMap<>();
        for (DtoReferenceProjectCategoryData entry : list) {
            list_all.put(entry.getId(), entry.getName());
            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        String title = "Pilih Kategori";
        if (!filter_category.equals("")) {
            title += " (" + list_all.get(filter_category) + ")";
        }
        // With autoDismiss off, the dialog does not close on a button press, so the cancel handler
        // and the item click dismiss it themselves.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(title)
                .customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // Registered after build() because the click has to dismiss this particular dialog.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                filter_category = item.getId();
                // A new category restarts at page 1, so no leftover page number is carried into
                // the filtered result.
                page = 1;

                refreshItems();
                return true;
            }
        });
        // The same case-insensitive substring rule as the main list, applied here to category
        // titles.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    void loadKategori() {
        // A fresh presenter on every tap, with an anonymous listener, so the category results
        // never go through this activity's own callbacks.
        ProjectCategoryPresenter categoryPresenter = new ProjectCategoryPresenter(new ProjectCategoryListener() {
            @Override
            public void onProjectCategorySucceed(DtoReferenceProjectCategory body) {
                // Categories are fetched on every tap of the filter item. A failure shows its
                // message in a toast, and the loading callback leaves the screen unchanged.
                if (body.isError()) {

                    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
                } else {
                    openCategoryModal(body.getData());
                }
            }

            @Override
            public void onProjectCategoryFailure(String errMsg, int responseCode) {
                Toaster.show(ProjectPekerjaActivity.this, errMsg);
            }

            @Override
            public void onProjectCategoryLoading(Boolean isLoading) {

            }
        });
        categoryPresenter.task_list(ConnectivityUtil.isOnline(this), userMe.getToken());
    }

    /**
     * Returns true for every item, handled or not, so no menu selection falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // One-element arrays let the spinner listeners write the pending choice from inside
        // anonymous classes. It is copied into filter_sort and filter_dir only on Apply, so Close
        // discards it.
        final String[] temp_sort;
        final String[] temp_dir;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_favourite:
                // Toggles both the icon and the filter value. From off, one tap gives the filled
                // star and filter_favourite "1", and a second tap gives "0". Either way the list
                // reloads from page 1.
                if (isBookmark()) {
                    bookmarkIcon.setIcon(R.drawable.ic_star_o_white);
                    setBookmark(false);
                    filter_favourite = "0";
                } else {
                    bookmarkIcon.setIcon(R.drawable.ic_star_white);
                    setBookmark(true);
                    filter_favourite = "1";
                }
                page = 1;
                refreshItems();
                break;
            case R.id.action_filter:
                loadKategori();
                break;
            case R.id.action_sorting:
                // Seeded with the current values, so pressing Apply without touching a spinner
                // keeps the existing sort and direction.
                temp_sort = new String[]{filter_sort};
                temp_dir = new String[]{filter_dir};

                View view = getLayoutInflater().inflate(R.layout.fragment_misc_filter_master, null, false);

                ArrayAdapter<String> adapter_sort = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_sort_list_text());
                adapter_sort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                MaterialSpinner spinner_sort = (MaterialSpinner) view.findViewById(R.id.sort_list);
                spinner_sort.setAdapter(adapter_sort);
                spinner_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // On selecting a spinner item
                        if (position >= 0) {
                            temp_sort[0] = getFilter_sort_list().get(position);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                // Preselects the spinner at the index of the current sort value in the value list,
                // keeping label and value positions aligned.
                spinner_sort.setSelection(getFilter_sort_list().indexOf(filter_sort));

                ArrayAdapter<String> adapter_dir = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getFilter_dir_list_text());
                adapter_dir.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                MaterialSpinner spinner_dir = (MaterialSpinner) view.findViewById(R.id.dir_list);
                spinner_dir.setAdapter(adapter_dir);
                spinner_dir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // On selecting a spinner item
                        if (position >= 0) {
                            temp_dir[0] = getFilter_dir_list().get(position);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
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
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Commits the pending choices and only then reloads; refreshItems
                                // reads these fields directly.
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
                        });
                MaterialDialog dialog_outbox = builder_reset.build();
                dialog_outbox.show();

                break;
        }
        return true;
    }

    @Override
    public void onProjectPekerjaSucceed(DtoProjectPekerja body) {
        // Clears before checking for an error, so an error reply also leaves the list empty. A
        // successful reply replaces the rows rather than appending them, so loading another page
        // shows only that page.
        fastAdapter.clear();
        if (body.isError()) {

            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            List<ProjectPekerjaAdapter.SimpleItem> items = new ArrayList<>();
            // Wraps each returned record in its own adapter item; an empty data list yields an
            // empty adapter and the empty-state views.
            for (DtoProjectPekerjaData entry : body.getData()) {
                ProjectPekerjaAdapter.SimpleItem item = new ProjectPekerjaAdapter.SimpleItem()
                        .withContext(this)
                        .withData(entry);
                items.add(item);
            }

            fastAdapter.add(items);

        }
    }

    @Override
    public void onProjectPekerjaFailure(String errMsg, int responseCode) {
        MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProjectPekerjaLoading(Boolean isLoading) {
        // Shares the swipe spinner with the delete callbacks, so whichever request reports last
        // sets its state.
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectPekerjaDeleteSucceed(DtoProjectPekerja body) {
        if (body.isError()) {

            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            // After a delete the list is fetched again, not edited locally, so it matches the
            // server.
            refreshItems();
            Toaster.show(this, "Data berhasil dihapus!");
        }
    }

    @Override
    public void onProjectPekerjaDeleteFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectPekerjaDeleteLoading(Boolean isLoading) {
        swipeRecyclerView.setRefreshing(isLoading);
    }

    @Override
    public void onProjectPekerjaAddSucceed(DtoProjectPekerja body) {
        // Any successful add reply reloads the whole list from the server.
        refreshItems();
    }

    @Override
    public void onProjectPekerjaAddFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectPekerjaAddLoading(Boolean isLoading) {

    }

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
     * Only the first chosen image is used. It is compressed into the cache directory under its
     * original file name, for example "/storage/x/IMG_1.jpg" becomes cache/IMG_1.jpg. Any
     * exception during compression sends the original file instead.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if ((list == null) || (list.isEmpty())) return;
        Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath());
        File tempFile = new File(this.getCacheDir(), originalFileUri.getLastPathSegment());
        try {
            upload_media(SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile));
        } catch (Exception e) {
            // Fall back to the uncompressed original
            upload_media(originalFileUri.getPath());
        }
    }

    /**
     * Starts a multipart upload of the file to the misc/file/upload endpoint with the token in the
     * query string, showing a progress dialog. On success the returned file name is passed to
     * upload_foto for the row in PEKERJA_ID. Errors raised while building the request are shown as
     * toasts.
     */
    public void upload_media(String filepath) {
        final ProgressDialog progress;
        try {
            // A random id names this upload, so the Cancel button can stop exactly this one
            // through UploadService.
            final String uploadId = UUID.randomUUID().toString();

            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());
            request.addFileToUpload(filepath, "file");
            // Two retries after a failed attempt before onError reports it.
            request.setMaxRetries(2);

            UploadNotificationConfig config = new UploadNotificationConfig();
            request.setNotificationConfig(config);

            progress = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");

            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            // Not cancelable by back or outside taps; only the Cancel button, which also stops the
            // upload, or a final delegate callback closes it.
            progress.setCancelable(false);
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UploadService.stopUpload(uploadId);
                    dialog.dismiss();
                }
            });
            progress.show();

            request.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo1 : " + uploadInfo);
                    // The percentage runs from 0 to 100, matching setMax(100) above.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    progress.dismiss();
                    Toaster.show(ProjectPekerjaActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();

                    Gson gson = new Gson();

                    // The response body is parsed as DtoMiscFile. Only a reply without an error
                    // goes on to upload_foto; an error reply just closes the dialog.
                    DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                    if (!uploadResult.isError()) {
                        Timber.e("PEKERJA ID " + PEKERJA_ID);
                        Timber.e("FILE "+uploadResult.getData().getFile());
                        project_listPresenter.upload_foto(ConnectivityUtil.isOnline(ProjectPekerjaActivity.this), userMe.getToken(), PEKERJA_ID, uploadResult.getData().getFile());
                    }
                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : " + uploadInfo);
                    progress.dismiss();
                }
            }).startUpload();
        } catch (FileNotFoundException exc) {
            Toaster.show(this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Toaster.show(this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (MalformedURLException exc) {
            Toaster.show(this, exc.getMessage());
            Timber.e(exc.getMessage());
        }
    }

    /**
     * Picker errors are ignored here; the user gets no message.
     */
    @Override
    public void onError(String s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when the user confirmed; a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // A null picker means the activity was recreated while the picker was open, so a
                // new one is built before the result is submitted.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // Uses the path restored in onCreate, so the picker can find the file the
                    // camera wrote before recreation.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }


        // A crop result is checked whatever the outcome: success uploads the cropped file and a
        // crop error shows a toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toaster.show(this, "Crop failed: " + result.getError());
            }
        }
    }
}

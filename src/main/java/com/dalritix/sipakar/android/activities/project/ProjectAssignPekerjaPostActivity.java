/*
 * Builds a form that fills one DtoProjectAssignPekerjaData record and sends it through
 * ProjectAssignPekerjaPresenter. A record with no id is sent as an add, and one that arrives with
 * an id is sent as an edit. onCreate reads the project, the work item and an optional existing
 * record from the launching intent. initUi then wires a type spinner and two tappable fields whose
 * clicks ask PekerjaPresenter or ItemPresenter for choices; the success callbacks open a
 * searchable dialog whose pick is written into the shared dto_post. A separate image path (camera
 * or gallery, then crop or compression) ends in upload_media, which posts the file as multipart
 * under a progress dialog, and pickerPath survives recreation so a camera result can still be
 * resolved.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerjaData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceItem;
import com.dalritix.sipakar.android.network.dto.DtoReferenceItemData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerja;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.FileUtils;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Static;
import com.dalritix.sipakar.android.utils.Toaster;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadStatusDelegate;

import timber.log.Timber;

/**
 * Implements the presenter and image picker listener interfaces so their results call back into
 * this activity; the user and contact callbacks below are left empty.
 */
public class ProjectAssignPekerjaPostActivity extends BaseActivity implements
        ProjectAssignPekerjaListener, PekerjaListener, ImagePickerCallback, ItemListener {

    /**
     * Request codes for the camera-intent and gallery-intent results in onActivityResult, which
     * tells flows apart only by this number, so they must not coincide with the picker library's
     * or the cropper's codes.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;

    /**
     * Intent extra keys: EXTRA_DATA carries the project, EXTRA_DATA_1 the work item and
     * EXTRA_DATA_2 an existing assignment to edit; launchers must use these same strings.
     */
    static public String EXTRA_DATA = "extradata";
    static public String EXTRA_DATA_2 = "extradata_2";
    static public String EXTRA_DATA_1 = "extradata_1";
    private static final String DELETE_TAG = "delete";
    /**
     * Fragment tag given to every INFO message dialog opened from a presenter result.
     */
    private String CONFIRM_TAG = "confirm";

    @BindView(R.id.action_send) Button action_send;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.spinner_type) Spinner spinner_type;
    @BindView(R.id.pekerja_id) TextView pekerja_id;
    @BindView(R.id.item_id) TextView item_id;


    /**
     * The record being built: it starts empty for an add, is replaced by the intent's copy for an
     * edit, and onCreate, the spinner and the selection dialogs all write into it before send.
     */
    DtoProjectAssignPekerjaData dto_post = new DtoProjectAssignPekerjaData();
    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();
    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();
    /**
     * Parallel lists: list_type_text feeds the spinner and list_type_id holds the value stored for
     * the same index, so both must keep the same length and order.
     */
    List<String> list_type_text = new ArrayList<>();
    final List<String> list_type_id = new ArrayList<>();


    /**
     * Shared progress dialog toggled by the presenters' loading callbacks; it is created in
     * initUi, which runs before the presenters are created.
     */
    private LoadingDialog loading;
    private ProjectAssignPekerjaPresenter schedulePresenter;
    private DtoProjectListData projectData;
    private DtoProjectPerencanaanData itemData;
    /**
     * Output path returned by the camera picker; saved in onSaveInstanceState and restored in
     * onCreate so a recreated activity can reinitialize the camera picker with it.
     */
    private String pickerPath;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    private PekerjaPresenter PekerjaPresenter;
    private ItemPresenter ItemPresenter;
    /**
     * userMe is the logged-in user from Helper; its token goes into every presenter call made
     * here.
     */
    protected User user, userMe;
    protected Helper helper;
    private ProvincePresenter provincePresenter;
    @Override public void myUsersResult(ArrayList<User> myUsers) {}

    @Override public void myContactsResult(HashMap<String, Contact> myContacts) {}

    @Override public void userAdded(User valueUser) {}

    @Override public void userUpdated(User valueUser) {}

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private int MAP_BUTTON_REQUEST_CODE = 1006;

    @Override
    protected boolean permissionsAvailable(String[] permissions) {
        return super.permissionsAvailable(permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        // Restore the camera output path first, since a camera result delivered to this new
        // instance needs it in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_assign_pekerja_post);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("TAMBAH ASSIGN PEKERJA");


        Intent intent = getIntent();
        // This extra is read only if present, yet projectData.getId() is used below without a
        // check, so launchers must supply EXTRA_DATA too.
        if(intent.hasExtra(EXTRA_DATA)){
            projectData = (DtoProjectListData) intent.getSerializableExtra (EXTRA_DATA);
        }


        // Without a work item no record can be built, so the screen closes at once; the return
        // keeps the rest of onCreate from running on a finishing activity.
        if(intent.hasExtra(EXTRA_DATA_1)){
            itemData = (DtoProjectPerencanaanData) intent.getSerializableExtra (EXTRA_DATA_1);
        }else{
            finish();
            return;
        }

        if(intent.hasExtra(EXTRA_DATA_2)){
            dto_post = (DtoProjectAssignPekerjaData) intent.getSerializableExtra (EXTRA_DATA_2);
        }

        // The edit extra may hold a null value even when the key exists, so fall back to an empty
        // record.
        if(dto_post == null){
            dto_post = new DtoProjectAssignPekerjaData();
        }

        // The work item from EXTRA_DATA_1 replaces any item id the edited record carried;
        // openItemModal can still change it later.
        dto_post.setItem_id(itemData.getId());

        // A non-null id marks edit mode; the same test later chooses edit over add when sending.
        if(dto_post.getId() != null){
            setTitle("EDIT ASSIGN PEKERJA");
        }

        dto_post.setProject_id(projectData.getId());

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();

        // initUi only registers listeners that reach the presenters on click, so creating the
        // presenters after it is fine: no click can arrive before onCreate returns.
        initUi(savedInstanceState);


        schedulePresenter = new ProjectAssignPekerjaPresenter(this);
        PekerjaPresenter = new PekerjaPresenter(this);
        ItemPresenter = new ItemPresenter(this);

    }
    /**
     * Shows the given list in a searchable dialog; tapping a row stores its id as dto_post's
     * pekerja id and its title in the pekerja field, the same steps as openAssignPekerjaModal.
     */
    public void openPekerjaModal(List<DtoReferencePekerjaData> list){
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter fastAdapter = new FastItemAdapter();


        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-filters the adapter with the whole search text; the
                // predicate set further down decides which rows stay.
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
        for (DtoReferencePekerjaData entry : list) {
            // Each row keeps the entry's id and full name; the id is what lands in dto_post, the
            // name is only displayed.
            AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle(entry.getFullname()).withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);
        // With autoDismiss off, the dialog closes only through the explicit dismiss calls in the
        // cancel callback and the row click; the custom view is not wrapped in a scroll view
        // because the RecyclerView scrolls itself.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Select Pekerja")
                .customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();

        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();

                // The dialog and dto_post are captured by the listener, so the pick is written
                // into the activity's current record.
                dto_post.setPekerja_id(item.getId());
                pekerja_id.setText(item.title);

                // Returning true tells the adapter the click was handled.
                return true;
            }
        });

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // Case-insensitive substring match on the title: "Team Alpha" stays for the search
                // "m al" and is hidden for "beta"; an empty search keeps every row.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Sets up the type spinner, the two selection fields, the edit-mode prefill and the send
     * button; it only registers listeners, so it must run before any click but needs no presenter
     * yet.
     */
    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);

        // The type map holds ids under "ids" and labels under "texts"; clearing first keeps the
        // lists from doubling if initUi runs again.
        HashMap<String, ArrayList<String>> hs_type = Static.getListPekerjaType();

        list_type_text.clear();
        list_type_id.clear();
        list_type_id.addAll(hs_type.get("ids"));
        list_type_text.addAll(hs_type.get("texts"));
        ArrayAdapter<String> adapter_type = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_type_text);
        adapter_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(adapter_type);
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also reports the spinner's initial selection, so a new record gets the
                // first type's id without the user touching the spinner; the index maps into
                // list_type_id because both lists share order.
                if(position >=0) {
                    dto_post.setPekerja_type(list_type_id.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        pekerja_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the choices for this project and work item, passing whether the device
                // is online; the reply arrives in onPekerjaSucceed, which opens the selection
                // dialog.
                PekerjaPresenter.task_list_project(ConnectivityUtil.isOnline(ProjectAssignPekerjaPostActivity.this), userMe.getToken(), projectData.getId(), itemData.getId());

            }
        });

        item_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the project's work items; the reply arrives in onItemSucceed, which
                // opens openItemModal.
                ItemPresenter.task_list_project(ConnectivityUtil.isOnline(ProjectAssignPekerjaPostActivity.this), userMe.getToken(), projectData.getId());
            }
        });


        // load data
        if(dto_post.getId() != null){
            // In edit mode the stored names fill both fields, and the stored type is selected only
            // when its id is found in list_type_id; otherwise the spinner keeps its default
            // position.
            pekerja_id.setText(dto_post.getFullname());
            item_id.setText(dto_post.getItem_name());
            if(list_type_id.indexOf(dto_post.getPekerja_type()) >=0){
                spinner_type.setSelection(list_type_id.indexOf(dto_post.getPekerja_type()));
            }
        }


        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setData runs first, then the same id test as in onCreate picks edit or add;
                // results come back through the presenter callbacks below.
                setData();

                if(dto_post.getId() != null){
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectAssignPekerjaPostActivity.this), userMe.getToken(), dto_post);
                }else{
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProjectAssignPekerjaPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });
    }

    /**
     * Hook run before each send; the spinner and the dialogs already write their values into
     * dto_post as they change.
     */
    public void setData(){

    }

    public void loadUnit(){

    }

    public void loadPic(){

    }

    /**
     * Runs the normal back handling and then finish, so Up closes the screen the same way Back
     * does.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();

        return true;
    }

    /**
     * Opened by onPekerjaSucceed with the fetched list; each call builds a fresh dialog and
     * adapter, and the chosen row's id becomes dto_post's pekerja id while its title shows in the
     * pekerja field.
     */
    public void openAssignPekerjaModal(List<DtoReferencePekerjaData> list){
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter fastAdapter = new FastItemAdapter();


        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search box re-filters on every change, as in openPekerjaModal.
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
        for (DtoReferencePekerjaData entry : list) {
            // Rows use the worker's full name as title and its id as the value to store.
            AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle(entry.getFullname()).withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);
        // Closing happens only through the cancel button or a row tap, since autoDismiss is off.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Select Pekerja")
                .customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();

        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();

                dto_post.setPekerja_id(item.getId());
                pekerja_id.setText(item.title);

                return true;
            }
        });

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // The same case-insensitive substring filter as in the other dialogs.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Opened by onItemSucceed; it works like the pekerja dialog, but rows show item names, and a
     * pick replaces the item id onCreate took from EXTRA_DATA_1.
     */
    public void openItemModal(List<DtoReferenceItemData> list){
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter fastAdapter = new FastItemAdapter();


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
        for (DtoReferenceItemData entry : list) {
            // The row title is the item name and the row id is the value later stored as
            // dto_post's item id.
            AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle(entry.getItem_name()).withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Select Item Pekerjaan")
                .customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel))
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();

        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();

                // The field shows the chosen name; only the id is sent with the record.
                dto_post.setItem_id(item.getId());
                item_id.setText(item.title);

                return true;
            }
        });

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Routes every returned result by request code; the checks are separate ifs, so a code
     * matching more than one branch would run each of them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // Only successful results go to the picker library, and a picker is rebuilt when null
            // because a recreated activity has lost the one made in openImageClick or
            // openImagePick.
            if (resultCode == RESULT_OK) {
                if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                    if (imagePicker == null) {
                        imagePicker = new ImagePicker(this);
                        imagePicker.setImagePickerCallback(this);
                    }
                    imagePicker.submit(data);
                } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(this);
                        cameraPicker.setImagePickerCallback(this);
                        // reinitialize gives the new camera picker the path saved before
                        // recreation so it can locate the captured photo.
                        cameraPicker.reinitialize(pickerPath);
                    }
                    cameraPicker.submit(data);
                }
            }


        // Camera-intent result: the returned Uri is opened in the cropper, whose own result comes
        // back under CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
        if (requestCode == RESULT_CAMERA){
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // Do work with photo saved at fullPhotoUri
                CropImage.activity(fullPhotoUri)
                        .start(this);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // On success the cropped file's path is uploaded; on a crop error the exception text
            // is shown; other result codes do nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toaster.show(this, "Crop failed: " + error);
            }
        }

        if (requestCode == RESULT_MEDIA){
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // FileUtils.getPath turns the returned content Uri into a file path that File and
                // the uploader can open.
                String filePath = FileUtils.getPath(this, fullPhotoUri);

                File file = new File(filePath);
                // Size in whole kilobytes by integer division, used only for the log: 250000 bytes
                // gives 244.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size " + file_size);


                upload_media(filePath);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }
    }

    /**
     * With camera permission, starts the picker library's camera capture and keeps the returned
     * output path; without it, only requests the permission under code 47 and opens nothing in
     * this call.
     */
    void openImageClick(){
        if(permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);

            // The returned path must be kept, since onSaveInstanceState stores it and
            // onActivityResult reinitializes a rebuilt camera picker with it.
            pickerPath = cameraPicker.pickImage();
        }else{
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }


    /**
     * Lets the user choose camera or gallery in an AlertDialog, and each choice goes on to its own
     * permission check; the toast shows at once, alongside the dialog.
     */
    private void selectFile() {
        if(permissionsAvailable(permissionsCamera)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(R.string.get_image_title);
            alertDialog.setPositiveButton(R.string.get_image_camera, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    openImageClick();
                }
            });

            alertDialog.setNegativeButton(R.string.get_image_gallery, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    openImagePick();
                }
            });
            alertDialog.create().show();

            Toaster.show(this, "Pick image");
        }else{
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path across recreation; onCreate reads it back under the same
        // key.
        outState.putString("picker_path", pickerPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProjectAssignPekerjaSucceed(DtoProjectAssignPekerja body) {

    }

    @Override
    public void onProjectAssignPekerjaFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectAssignPekerjaLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectAssignPekerjaDeleteSucceed(DtoProjectAssignPekerja body) {

    }

    @Override
    public void onProjectAssignPekerjaDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectAssignPekerjaDeleteLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * A reply flagged as an error shows its message in an INFO dialog and leaves the form open for
     * another try; otherwise the screen closes.
     */
    @Override
    public void onProjectAssignPekerjaAddSucceed(DtoProjectAssignPekerja body) {
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment
                    .newInstance("INFO", body.getMessage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            finish();
        }
    }


    @Override
    public void onProjectAssignPekerjaAddFailure(String errMsg, int responseCode) {
        // Transport or server failures of the add call are shown as a toast, and the form stays as
        // it was.
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectAssignPekerjaAddLoading(Boolean isLoading) {
        // Shows or hides the shared loading dialog around the add or edit request.
        loading.setLoading(isLoading);
    }


    /**
     * An error reply shows its message; otherwise the fetched list opens the dialog that sets the
     * pekerja.
     */
    @Override public void onPekerjaSucceed(DtoReferencePekerja body) {
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment
                    .newInstance("INFO", body.getMessage(),
                            new View.OnClickListener() {
                                @Override public void onClick(View view) {
                                }
                            });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            openAssignPekerjaModal(body.getData());
        }
    }

    @Override public void onPekerjaFailure(String errMsg, int responseCode) {

    }

    @Override public void onPekerjaLoading(Boolean isLoading) {
        // Shows or hides the shared loading dialog while the worker list loads.
        loading.setLoading(isLoading);
    }


    /**
     * With storage permission, opens the picker library's gallery picker, whose result returns
     * through onActivityResult and then onImagesChosen; without it, only a request under code 36
     * is made.
     */
    public void openImagePick(){
        if(permissionsAvailable(permissionsStorage)) {
            imagePicker = new ImagePicker(this);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.setImagePickerCallback(this);
            imagePicker.pickImage();
        }else{
            ActivityCompat.requestPermissions(this, permissionsStorage, 36);
        }
    }

    /**
     * Posts the file at filepath as a multipart field named "file" to the upload endpoint, with
     * the session token in the query string, and shows a blocking progress dialog while the upload
     * runs.
     */
    public void upload_media(String filepath){
        try {
            // A random id names this upload so the Cancel button can stop exactly this one through
            // UploadService.
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId,
                ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());
                request.addFileToUpload(filepath, "file");
                // A failed attempt is retried up to two times before onError is reported.
                request.setMaxRetries(2);

                UploadNotificationConfig notif = new UploadNotificationConfig();
                request.setNotificationConfig(notif);

                // set up the dialog
                final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                // Back presses and outside taps do not close the dialog, so its Cancel button is
                // the only way to stop the upload from here.
                progress.setCancelable(false);

                progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UploadService.stopUpload(uploadId);
                        dialog.dismiss();
                    }
                });

                // show dialog
                progress.show();

                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo1 : " + uploadInfo);

                        // getProgressPercent runs from 0 to 100, matching setMax(100).
                        progress.setProgress(uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);

                        // Error, completion and cancel each close the dialog. On completion the
                        // response body is also logged.
                        progress.dismiss();
                        Toaster.show(ProjectAssignPekerjaPostActivity.this, "Upload failed...");
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        // The server's reply is logged only; nothing here writes it into dto_post.
                        Timber.e(serverResponse.getBodyAsString());
                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);

                        progress.dismiss();
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo : " + uploadInfo);

                        progress.dismiss();
                    }
                }).startUpload();
        }catch (FileNotFoundException exc){
            // These exceptions come from building the request: the constructor and addFileToUpload
            // run before the progress dialog appears, and each case is shown as a toast and
            // logged.
            Toaster.show(ProjectAssignPekerjaPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Toaster.show(ProjectAssignPekerjaPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (MalformedURLException exc) {
            Toaster.show(ProjectAssignPekerjaPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        }
    }

    /**
     * Takes only the first chosen image, compresses it into a cache file named after the
     * original's last path segment and uploads that; if compression throws, the original path is
     * uploaded instead. A null or empty list does nothing.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if (list != null && !list.isEmpty()) {
            Uri imageUri = Uri.parse(list.get(0).getOriginalPath());
            File actualImage = new File(getCacheDir(), imageUri.getLastPathSegment());
            try {
                String compressedImagePath = SiliCompressor.with(this).compress(imageUri.toString(), actualImage);

                upload_media(compressedImagePath);

            } catch (Exception e) {
                upload_media(imageUri.getPath());
            }
        }
    }




    @Override
    public void onError(String s) {
        // Errors reported by the picker library are shown as a long toast.
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * An error reply shows its message; otherwise the fetched work items open openItemModal.
     */
    @Override
    public void onItemSucceed(DtoReferenceItem body) {
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment
                    .newInstance("INFO", body.getMessage(),
                            new View.OnClickListener() {
                                @Override public void onClick(View view) {
                                }
                            });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            openItemModal(body.getData());
        }
    }

    @Override
    public void onItemFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onItemLoading(Boolean isLoading) {
        // Shows or hides the shared loading dialog while the work item list loads.
        loading.setLoading(isLoading);
    }
}

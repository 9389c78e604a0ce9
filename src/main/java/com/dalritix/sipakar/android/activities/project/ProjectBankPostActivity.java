/*
 * Lets the user add a bank to a project, or edit an existing project bank, and then submits it.
 * onCreate reads the project from EXTRA_DATA and an optional existing record from EXTRA_DATA_2
 * into dto_post. A non-null id on dto_post switches both the title and the submit call to edit.
 * Tapping the bank field asks BankPresenter for the reference bank list, and onBankSucceed opens a
 * searchable dialog whose selection writes the bank id onto dto_post. The send button hands
 * dto_post to ProjectBankPresenter, and a successful add or edit without an error flag closes the
 * screen. Image picking, cropping and upload_media form a separate path that sends a file to the
 * server without touching dto_post.
 */
package com.dalritix.sipakar.android.activities.project;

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
import android.widget.Button;
import android.widget.EditText;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectBank;
import com.dalritix.sipakar.android.network.dto.DtoProjectBankData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceBank;
import com.dalritix.sipakar.android.network.dto.DtoReferenceBankData;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.FileUtils;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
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
 * The activity receives callbacks from two presenters (project bank and bank reference) and from
 * the image picker library, so each outcome of a network call or pick lands in one of the methods
 * below.
 */
public class ProjectBankPostActivity extends BaseActivity implements ProjectBankListener, BankListener, ImagePickerCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    protected User userMe;
    protected User user;

    protected Helper helper;

    private LoadingDialog loading;

    @BindView(R.id.bank_id)
    TextView bank_id;

    @BindView(R.id.action_send)
    Button action_send;

    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;

    /**
     * Holds the output path returned by the camera picker. It survives recreation through
     * onSaveInstanceState and onCreate, so onActivityResult can rebuild a camera picker that
     * points at the same file.
     */
    private String pickerPath;

    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;

    private String CONFIRM_TAG = "confirm";

    private static final String DELETE_TAG = "delete";

    /**
     * The record that is posted. It is replaced by the EXTRA_DATA_2 record when one is passed, and
     * a non-null id on it marks edit mode everywhere in this class.
     */
    DtoProjectBankData dto_post = new DtoProjectBankData();

    List<String> list_status_text = new ArrayList<String>();
    final List<String> list_status_id = new ArrayList<String>();

    List<String> list_task_type_text = new ArrayList<String>();
    final List<String> list_task_type_id = new ArrayList<String>();

    private ProjectBankPresenter schedulePresenter;

    private BankPresenter BankPresenter;

    private ProvincePresenter provincePresenter;

    private DtoProjectListData projectData;

    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_2 = "extradata_2";

    private int MAP_BUTTON_REQUEST_CODE = 1006;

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
    
    @Override
    protected void onResume() {
        super.onResume();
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
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        // Restores the camera output path under the same "picker_path" key that
        // onSaveInstanceState writes.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_bank_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH BANK");

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectBankData) intent.getSerializableExtra(EXTRA_DATA_2);
        }

        // If the extra was present but held null, a fresh empty record is used, so the setters
        // below and the bank dialog never dereference null.
        if(dto_post == null){
            dto_post = new DtoProjectBankData();
        }

        if(dto_post != null && dto_post.getId() != null){
            setTitle("EDIT BANK");
        }

        // EXTRA_DATA is required here, because projectData is dereferenced without a check.
        Toaster.show(ProjectBankPostActivity.this, projectData.getId());
        // The project id is copied onto dto_post on every launch, so even an edited record is
        // posted against the project passed in EXTRA_DATA.
        dto_post.setProject_id(projectData.getId());


        helper = new Helper(this);
        // The logged-in user's token is passed to every presenter call made from this screen.
        userMe = helper.getLoggedInUser();

        // initUi runs before the presenters exist. This works because its click listeners read
        // schedulePresenter and BankPresenter only when tapped, after onCreate has finished.
        initUi(savedInstanceState);

        schedulePresenter = new ProjectBankPresenter(this);
        BankPresenter = new BankPresenter(this);

    }

    private void initUi(final Bundle savedInstanceState) {

        loading = new LoadingDialog(this);

        bank_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back through onBankSucceed or onBankFailure, and the dialog is
                // opened only on a non-error success.
                BankPresenter.task_list(ConnectivityUtil.isOnline(ProjectBankPostActivity.this), userMe.getToken());
            }
        });

        // The current bank name is prefilled only in edit mode. In add mode the field keeps its
        // layout text until a bank is chosen in the dialog.
        if(dto_post != null && dto_post.getId() != null){
            bank_id.setText(dto_post.getBank_name());
        }

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setData();

                // The same id test as in onCreate picks the route. Both add and edit report back
                // through the onProjectBankAdd callbacks, so the result handling is identical.
                if(dto_post != null && dto_post.getId() != null){
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectBankPostActivity.this), userMe.getToken(), dto_post);
                }else{
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProjectBankPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });

    }

    private void selectFile() {
        // When camera permissions are missing, only the permission request is made, and this call
        // shows no chooser.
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
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);
            // pickImage returns the path the camera will write to. It is kept so that a picker
            // rebuilt after recreation can be reinitialized with it.
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    public void openImagePick() {
        // The gallery path checks the storage permissions rather than the camera ones, and it uses
        // its own request code.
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
     * Uploads one file as multipart field "file", with the token in the query string. The random
     * id ties the Cancel button to exactly this upload. A failed upload shows a toast; other
     * results are only logged, and nothing is stored on dto_post.
     */
    public void upload_media(String filepath) {

        try {
            final String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());
            request.addFileToUpload(filepath, "file");
            // A failed transfer is retried up to two more times before onError fires.
            request.setMaxRetries(2);

            UploadNotificationConfig uploadNotificationConfig = new UploadNotificationConfig();
            request.setNotificationConfig(uploadNotificationConfig);

            // The dialog is created only after the request has been built. If building throws one
            // of the caught exceptions, nothing has been shown that would need dismissing.
            final ProgressDialog progress = new ProgressDialog(ProjectBankPostActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            // Not cancelable, so the dialog closes only through its Cancel button or one of the
            // delegate callbacks below.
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
                    // The library reports percent from 0 to 100, which matches setMax(100). For
                    // example, a reported 42 fills the bar to 42 of 100.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);

                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    progress.dismiss();
                    Toaster.show(ProjectBankPostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    // The server's reply body is only written to the log. Nothing from it is
                    // parsed or stored.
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

        } catch (FileNotFoundException exc) {
            // These exceptions come from building the request (a bad file path, argument or URL).
            // Each is shown as a toast and logged, and no upload starts.
            Toaster.show(ProjectBankPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Toaster.show(ProjectBankPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (MalformedURLException exc) {
            Toaster.show(ProjectBankPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        }

    }

    public void setData() {

    }

    public void loadUnit() {

    }

    public void loadPic() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow acts like Back, and finish is called as well. Returning true marks the
        // navigation as handled.
        onBackPressed();
        finish();
        return true;
    }

    /**
     * Shows the bank reference list as a searchable single-choice dialog. Choosing an entry sets
     * dto_post's bank id and the field's label.
     */
    public void openBankModal(List<DtoReferenceBankData> list) {

        final View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter fastAdapter = new FastItemAdapter<>();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters the list with the predicate set further down.
                fastAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        // The adapter is new, but it is cleared anyway before the bank entries are added in their
        // list order.
        fastAdapter.clear();
        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();

        for(DtoReferenceBankData entry : list) {
            AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);
        // autoDismiss(false) keeps the dialog open on button presses, so only the explicit dismiss
        // calls close it: one on Cancel and one on selecting a bank.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Select Bank")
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

        // The listener is registered after build() because it has to dismiss the dialog instance
        // created above.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                // Only the id is stored on the record; the visible field shows the bank's title.
                dto_post.setBank_id(item.getId());
                bank_id.setText(item.title);
                return true;
            }
        });

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // This is a case-insensitive substring match, so "cen" matches "Central Bank". An
                // empty query contains nothing to reject, so every item is shown.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are routed only when the result is RESULT_OK. Both picker branches end in
        // onImagesChosen.
        if (resultCode == RESULT_OK) {

            if (requestCode != Picker.PICK_IMAGE_DEVICE) {
                if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                    // A null cameraPicker means the activity was recreated while the camera was
                    // open. The picker is rebuilt and reinitialized with the saved pickerPath, so
                    // the result refers to the right file.
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(this);
                        cameraPicker.setImagePickerCallback(this);
                        cameraPicker.reinitialize(pickerPath);
                    }
                    cameraPicker.submit(data);
                }
            } else {
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            }
        }

        // For this request code, a successful result is sent to the cropper, whose result is
        // handled by the next block.
        if (requestCode == RESULT_CAMERA) {

            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri).start(this);
            } else {
                Toaster.show(ProjectBankPostActivity.this, "Action canceled...");
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Only the path of the cropped file's Uri is uploaded.
                Uri resultUri = result.getUri();
                upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toaster.show(this, "Crop failed: " + result.getError());
            }
        }

        if (requestCode == RESULT_MEDIA) {

            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath);
                // The file size in kilobytes uses integer division. For example, 2,560,000 bytes
                // gives 2500. The value is only logged.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));

                Timber.e("File size " + file_size);

                upload_media(filePath);

            } else {
                //cancel

                Toaster.show(ProjectBankPostActivity.this, "Action canceled...");

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the camera path lets onActivityResult reinitialize the picker if the process
        // drops the activity while the camera is in front.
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
    public void onProjectBankSucceed(DtoProjectBank body) {

    }

    @Override
    public void onProjectBankFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectBankLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectBankDeleteSucceed(DtoProjectBank body) {

    }

    @Override
    public void onProjectBankDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectBankDeleteLoading(Boolean isLoading) {
        // The delete and add/edit flows share the same LoadingDialog.
        loading.setLoading(isLoading);
    }

    @Override
    public void onProjectBankAddSucceed(DtoProjectBank body) {

        // A response that carries an error flag shows the server's message and leaves the form
        // open for another try. Only a clean response closes the screen.
        if(body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            finish();
        }

    }

    @Override
    public void onProjectBankAddFailure(String errMsg, int responseCode) {
        // Transport or HTTP failures for both add and edit appear as a toast, and the form stays
        // open.
        Toaster.show(ProjectBankPostActivity.this, errMsg);
    }

    @Override
    public void onProjectBankAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    @Override
    public void onBankSucceed(DtoReferenceBank body) {
        // An error-flagged bank list shows the server message instead of opening the selection
        // dialog.
        if(body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            openBankModal(body.getData());
        }
    }

    @Override
    public void onBankFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onBankLoading(Boolean isLoading) {

    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Both pickers report here. An empty or null result does nothing, and only the first
        // chosen image is used.
        if (list == null || list.isEmpty()) {
            return;
        }

        Uri sourceUri = Uri.parse(list.get(0).getOriginalPath());
        // The compressed copy goes into the app cache directory, named after the last segment of
        // the source path.
        final File compressedFile = new File(getCacheDir(), sourceUri.getLastPathSegment());

        try {
            String filePath = SiliCompressor.with(this).compress(sourceUri.toString(), compressedFile);
            upload_media(filePath);
        } catch (Exception ex) {
            // If compression throws for any reason, the original, uncompressed file is uploaded
            // instead.
            upload_media(sourceUri.getPath());
        }

    }

    @Override
    public void onError(String s) {
        // Picker errors are shown as a long toast and nothing else happens.
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
}

/*
 * Lets the user create or edit one DtoProjectPresensiData record tied to a project and a project
 * item, both of which arrive as intent extras. The user picks a person from a searchable list, a
 * date, and a photo from the camera or gallery. The worker list comes from PekerjaPresenter when
 * online and from the local database when offline; the photo is compressed and uploaded when
 * online, or kept as a local path when offline. All of these steps write into the shared dto_post.
 * Pressing send copies the date into it, then either hands it to ProjectPresensiPresenter (add or
 * edit) or inserts it into the local presensi table and closes the screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;
import com.google.gson.Gson;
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
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew.SimpleItem;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensi;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerja;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.FileUtils;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;
import com.dalritix.sipakar.android.views.gantt.view.DateView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Acts as the callback target for both presenters and the image picker library, so network and
 * picker results come back into this class and mutate dto_post or the views. Several callbacks
 * below have empty bodies, so those outcomes produce no visible reaction.
 */
public class ProjectPresensiPostActivity extends BaseActivity implements ProjectPresensiListener, PekerjaListener, ImagePickerCallback {
    /**
     * Intent extra keys: EXTRA_DATA carries the project (DtoProjectListData), EXTRA_DATA_1 the
     * project item (DtoProjectRealisasiData), and EXTRA_DATA_2 an optional existing record to
     * edit. They are static but not final, so any code can reassign them.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_1 = "extradata_1";
    public static String EXTRA_DATA_2 = "extradata_2";

    /**
     * Kept as fields so that onActivityResult can reuse the same picker instances that started the
     * pick, when the activity was not recreated in between.
     */
    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;

    /**
     * Output path returned by the camera picker. It is saved in onSaveInstanceState and restored
     * in onCreate, so a recreated activity can rebuild the camera picker with reinitialize and
     * still find the captured file.
     */
    private String pickerPath;

    protected Helper helper;
    protected User user;
    /**
     * Logged-in user read from Helper in onCreate; its token is passed to every presenter call.
     */
    protected User userMe;

    /**
     * Request codes tested in onActivityResult. RESULT_CAMERA routes a returned image into the
     * crop screen, and RESULT_MEDIA treats the returned uri as a document to resolve to a file
     * path and upload.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pekerja_id)
    TextView pekerja_id;

    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.date)
    DateView date;

    @BindView(R.id.action_send)
    Button action_send;

    /**
     * The record being built. onCreate may replace it, and afterwards it is mutated in place by
     * the worker dialog, the upload callbacks and setData until send uses it.
     */
    DtoProjectPresensiData dto_post = new DtoProjectPresensiData();

    private LoadingDialog loading;
    private DtoProjectListData projectData;
    private DtoProjectRealisasiData itemData;
    private ProjectPresensiPresenter schedulePresenter;
    private PekerjaPresenter PekerjaPresenter;
    private String CONFIRM_TAG = "confirm";
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    private static final String DELETE_TAG = "delete";

    /**
     * Listener methods required by the implemented interfaces that do nothing on this screen.
     */
    @Override
    public void myUsersResult(ArrayList<User> users) {

    }

    @Override
    public void myContactsResult(HashMap<String, Contact> contactList) {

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

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected boolean permissionsAvailable(String[] requestedPermissions) {
        return super.permissionsAvailable(requestedPermissions);
    }

    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();

    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();

    /**
     * Order matters here: the theme must be set before super.onCreate, pickerPath is restored
     * before anything can use it, and views must be bound by ButterKnife before initUi attaches
     * listeners. The presenters are created after initUi, but they are only used from click
     * listeners that run later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_presensi_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH PRESENSI");

        Intent intent = getIntent();

        // EXTRA_DATA and EXTRA_DATA_1 are dereferenced unconditionally further down (getId on
        // both), so callers must supply them. EXTRA_DATA_2 is the only truly optional extra.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        if (intent.hasExtra(EXTRA_DATA_1)) {
            itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_1);
        }
        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectPresensiData) intent.getSerializableExtra(EXTRA_DATA_2);
        }
        // A fresh record (no EXTRA_DATA_2, so no id, or an extra holding null) starts with an empty
        // photo string rather than null; the upload of offline rows calls equals on it.
        if (dto_post == null || dto_post.getId() == null){
            dto_post = new DtoProjectPresensiData();
            dto_post.setPhoto("");
        }
        // The item and project ids are stamped on every record, new or edited, overriding whatever
        // the EXTRA_DATA_2 record carried.
        dto_post.setItem_id(itemData.getId());
        // The presence of an id is the single signal of edit mode, used here for the title and
        // later in initUi and the send handler.
        if(dto_post.getId() != null){
            setTitle("EDIT PRESENSI");
        }

        dto_post.setProject_id(projectData.getId());
        // The user is looked up once here; the token used by the presenters is the one stored at
        // this moment.
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        initUi(savedInstanceState);

        schedulePresenter = new ProjectPresensiPresenter(this);
        PekerjaPresenter = new PekerjaPresenter(this);
    }

    /**
     * Wires every interactive view and, in edit mode, pre-fills the worker label and the date from
     * dto_post.
     */
    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);
        pekerja_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online, the presenter fetches the list and its result arrives in
                // onPekerjaSucceed, which opens the same dialog. Offline, the cached rows for this
                // project and item are read from the local database and shown directly. In both
                // cases the user then picks from openPekerjaModal.
                if(isOnline()) {
                    PekerjaPresenter.task_list(ConnectivityUtil.isOnline(ProjectPresensiPostActivity.this), userMe.getToken(), projectData.getId(), itemData.getId(), "");
                }else{
                    List<DtoReferencePekerjaData> data_offline = db.reference_pekerjaDAO().loadByProjectItemId(projectData.getId() ,itemData.getId());
                    openPekerjaModal(data_offline);
                }
            }
        });

        // In edit mode the label shows the stored full name. pekerja_id on dto_post is left as
        // stored until the user picks again.
        if(dto_post.getId() != null){
            pekerja_id.setText(dto_post.getFullname());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Stays 0 if parsing fails, in which case setDate is never called.
            long start_millis = 0;
            try {
                // The stored date is date-only (yyyy-MM-dd), so a fixed 01:00:00 is appended to
                // make it match the pattern. If parsing fails, the view is left without a date.
                Date date_start = sdf.parse(dto_post.getDate() + " 01:00:00");
                start_millis = date_start.getTime();
                date.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setData must run first so that the date chosen in the DateView is copied into
                // dto_post before it is sent or stored.
                setData();

                if(isOnline()) {
                    // Online, an existing id means update and no id means create. The screen
                    // closes only from onProjectPresensiAddSucceed, after the server answers.
                    if(dto_post.getId() != null) {
                        schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectPresensiPostActivity.this), userMe.getToken(), dto_post);
                    }else{
                        schedulePresenter.add(ConnectivityUtil.isOnline(ProjectPresensiPostActivity.this), userMe.getToken(), dto_post);
                    }
                }else{
                    // Offline, an edited record is inserted again under its existing id with its
                    // existing post_data. A new record first gets a random UUID id, and is then
                    // serialized to JSON into post_data. Because setPost_data runs after toJson,
                    // that JSON includes the new id and every current field except post_data
                    // itself. The screen closes right away in both cases.
                    if(dto_post.getId() != null) {
                        db.presensiDAO().insert(dto_post);
                    }else{
                        dto_post.setId(UUID.randomUUID().toString());
                        dto_post.setPost_data(new Gson().toJson(dto_post));
                        db.presensiDAO().insert(dto_post);
                    }
                    finish();
                }
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                // The picker opens on the date already shown or, if the view is empty, on today.
                Calendar calendar = Calendar.getInstance();
                if(date.getText().toString().length() == 0) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }else{
                    calendar.setTimeInMillis(date.getDate());
                }

                Date dts = calendar.getTime();
                Timber.e("DATE_PARSE CAL YEAR " + calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH " + calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY " + calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME " + dts.getTime());

                // The DateView itself is passed as the date-set listener, so the chosen day is
                // written straight back into the view. setData later reads it from there.
                CalendarDatePickerDialog cdd = CalendarDatePickerDialog.newInstance(
                        date,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                cdd.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });
        // A new record starts on today's date; an edited one keeps its stored date
        if(dto_post.getId() == null) {
            date.setDate(System.currentTimeMillis());
        }
    }

    private void selectFile2() {
        if (permissionsAvailable(permissionsCamera)) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, RESULT_MEDIA);
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    /**
     * Asks camera or gallery in a dialog: the positive button opens the camera, the negative
     * button opens the gallery. Without the camera permission set it only requests permissions
     * (request code 47) and shows no dialog, so the user has to tap the photo again.
     */
    private void selectFile() {
        if (permissionsAvailable(permissionsCamera ) ) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this );
            alertDialog.setMessage( R.string.get_image_title );
            alertDialog.setPositiveButton(R.string.get_image_camera, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    openImageClick();
                }
            });
            alertDialog.setNegativeButton(R.string.get_image_gallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    openImagePick();
                }
            });
            final AlertDialog dialog = alertDialog.create();
            dialog.show();
            Toaster.show(this, "Pick image");
        } else {
            ActivityCompat.requestPermissions( this, permissionsCamera, 47 );
        }
    }

    /**
     * pickImage starts the camera and returns the file path it will write. That path is stored in
     * pickerPath so a recreated activity can reinitialize the picker. The chosen image is
     * delivered to onImagesChosen.
     */
    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true );
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    /**
     * Gallery variant. It checks the storage permission set and requests it with code 36 when
     * missing; results also arrive in onImagesChosen.
     */
    public void openImagePick() {
        if ( permissionsAvailable(permissionsStorage) ) {
            imagePicker = new ImagePicker(this);
            imagePicker.shouldGenerateMetadata( true );
            imagePicker.shouldGenerateThumbnails( true );
            imagePicker.setImagePickerCallback(this);
            imagePicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsStorage, 36);
        }
    }

    /**
     * Online, sends the file as the multipart field "file" to the upload endpoint, with the
     * service token as a query parameter, allowing at most two retries. The progress dialog cannot
     * be dismissed by back or outside taps, only by its Cancel button or by an upload callback.
     * Offline, the local path itself becomes the photo value, so dto_post then holds a file path
     * instead of a server file reference.
     */
    public void upload_media(String filepath) {
        if(isOnline()) {
            try {
                String uploadId = UUID.randomUUID().toString();
                final MultipartUploadRequest request =
                        new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                                .addFileToUpload(filepath, "file")
                                .setMaxRetries(2)
                                .setNotificationConfig(new UploadNotificationConfig());

                // Progress runs from 0 to 100 and is fed from the upload percentage in onProgress.
                final ProgressDialog progress = new ProgressDialog(this, 3);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                progress.setCancelable(false);
                progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel stops the upload by the same uploadId given to the request;
                        // onCancelled then dismisses the dialog as well.
                        UploadService.stopUpload(uploadId);
                        dialog.dismiss();
                    }
                });
                progress.show();

                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo1 : " + uploadInfo);
                        // The cast truncates the percentage, so 57.9 shows as 57.
                        progress.setProgress((int) uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                        progress.dismiss();
                        Toaster.show(ProjectPresensiPostActivity.this, "Upload failed...");
                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

                        Timber.e(serverResponse.getBodyAsString());

                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                        progress.dismiss();

                        Gson gson = new Gson();
                        // The response body is expected to be a DtoMiscFile JSON object. Only when
                        // isError is false does dto_post.photo change, to the returned file value,
                        // which is also loaded into the image view. On error, the server message
                        // is shown and the previous photo stays.
                        DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                        if (!uploadResult.isError()) {
                            Toaster.show(ProjectPresensiPostActivity.this, "File uploaded...");
                            dto_post.setPhoto(uploadResult.getData().getFile());
                            Glide.with(ProjectPresensiPostActivity.this).load(uploadResult.getData().getFile()).into(photo);
                            Timber.e(uploadResult.getData().getFile());
                        } else {
                            Toaster.show(ProjectPresensiPostActivity.this, uploadResult.getMessage());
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
        }else{
            dto_post.setPhoto(filepath);
            Glide.with(this).load(new File(filepath)).into(photo);
            Timber.e(filepath);
        }
    }

    /**
     * Formats the DateView's millis as yyyy-MM-dd in the device's default time zone, dropping the
     * time of day. When getDT is null, dto_post keeps whatever date it already had.
     */
    public void setData(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if(date.getDT() != null) {
            calendar.setTimeInMillis(date.getDate());
            dto_post.setDate(formatter.format(calendar.getTime()));
        }
    }

    public void loadUnit(){}
    public void loadPic(){}

    /**
     * Calls onBackPressed and then finish, so the screen closes even when back handling would not
     * close it on its own.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    /**
     * The checks below are separate if blocks rather than an else-if chain, so each request code
     * is handled by its own block. Picker results are only acted on with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if((Activity.RESULT_OK == resultCode)) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // After the activity is recreated, the picker fields are null, so a new picker is
                // built and given this callback before submitting the result. The camera picker
                // also needs the restored pickerPath to locate the captured file.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(intent);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(intent);
            }
        }

        // The returned image uri is sent to the crop screen. Its result returns under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE below, where the cropped file is uploaded.
        if(requestCode == RESULT_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = intent.getData();
                CropImage.activity(fullPhotoUri).start(this);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        // A successful crop uploads the cropped file's local path. On a crop error the error is
        // logged and shown, and nothing is uploaded.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Timber.e(result.getError());
                Toaster.show(this, "Crop failed: " + result.getError());
            }
        }

        // The content uri is resolved to a filesystem path with FileUtils before uploading.
        if(requestCode == RESULT_MEDIA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = intent.getData();
                String filePath = FileUtils.getPath(this, fullPhotoUri);

                File file = new File(filePath);
                // Size in whole kilobytes, used only for logging: 2,560,000 bytes / 1024 gives
                // 2500.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size " + file_size);
                upload_media(filePath);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so a camera capture survives activity recreation.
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

    /**
     * Plain results, failures and loading signals for this presenter call produce no reaction on
     * this screen; only add outcomes and delete loading are handled.
     */
    @Override
    public void onProjectPresensiSucceed(DtoProjectPresensi body) {

    }

    @Override
    public void onProjectPresensiFailure(String message, int code) {

    }

    @Override
    public void onProjectPresensiLoading(Boolean loading) {

    }

    @Override
    public void onProjectPresensiDeleteSucceed(DtoProjectPresensi body) {

    }

    @Override
    public void onProjectPresensiDeleteFailure(String message, int code) {

    }

    /**
     * Shows or hides the shared loading dialog.
     */
    @Override
    public void onProjectPresensiDeleteLoading(Boolean loading) {
        this.loading.setLoading(loading);
    }

    private int MAP_BUTTON_REQUEST_CODE = 1006;

    /**
     * If the server reports an error in the body, its message is shown in a dialog whose button
     * does nothing more, so the user stays on the screen with the record intact and can retry.
     * Otherwise the screen closes.
     */
    @Override
    public void onProjectPresensiAddSucceed(DtoProjectPresensi body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            finish();
        }
    }

    @Override
    public void onProjectPresensiAddFailure(String message, int code) {
        // Transport-level add failures are only shown as a toast; the screen stays open.
        Toaster.show(this, message);
    }

    @Override
    public void onProjectPresensiAddLoading(Boolean loading) {
        this.loading.setLoading(loading);
    }

    /**
     * Both the camera and gallery pickers deliver here, and only the first chosen image is used.
     * It is compressed into the cache directory under the original file name, and that compressed
     * path is uploaded. If compression throws anything, the original file path is uploaded
     * instead. An empty or null list does nothing.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if (list != null && !list.isEmpty()) {

            Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath());
            File tempFile = new File(getCacheDir(), originalFileUri.getLastPathSegment());
            try {
                String path = SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile);
                upload_media(path);
            } catch (Exception e) {
                upload_media(originalFileUri.getPath());
            }
        }
    }

    @Override
    public void onError(String s) {
        // Picker errors are shown as a long toast and do not change dto_post.
        Toast.makeText( this, s, Toast.LENGTH_LONG ).show();
    }

    /**
     * A body flagged as an error shows the server message; otherwise the returned worker list is
     * offered in the selection dialog.
     */
    @Override
    public void onPekerjaSucceed(DtoReferencePekerja body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            openPekerjaModal(body.getData());
        }
    }

    /**
     * Failures and loading changes of the worker lookup give no feedback here.
     */
    @Override
    public void onPekerjaFailure(String message, int code) {

    }

    @Override
    public void onPekerjaLoading(Boolean loading) {

    }

    /**
     * Builds a searchable single-choice dialog from the given rows. Each row becomes a SimpleItem
     * whose title is the full name and whose id is the row id. An empty list shows an empty
     * dialog.
     */
    public void openPekerjaModal(List<DtoReferencePekerjaData> list){
        final LayoutInflater inflater = LayoutInflater.from(this);
        View convertView = inflater.inflate(R.layout.dialog_select_unit, null);

        final FastItemAdapter fastAdapter = new FastItemAdapter<>();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters the adapter with the whole current query text.
                fastAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);
        fastAdapter.clear();

        List<SimpleItem> items = new ArrayList<>();
        for (DtoReferencePekerjaData entry : list) {
            SimpleItem item = new SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getFullname())
                    .withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        // autoDismiss is off, so the dialog closes only through the Cancel callback or an item
        // click, which dismisses it explicitly.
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
                })
                .build();

        fastAdapter.withOnClickListener(new OnClickListener<SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<SimpleItem> adapter, SimpleItem item, int position) {
                dialog.dismiss();

                // Picking an item stores its id as pekerja_id. fullname keeps only the part of the
                // title before the first "-": a title "A - B" gives "A " (with its trailing
                // space), and a title with no "-" is kept whole. The label still shows the full
                // title.
                dto_post.setPekerja_id(item.getId());
                dto_post.setFullname(item.getTitle().split("-")[0]);
                pekerja_id.setText(item.title);

                return true;
            }
        });
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<SimpleItem>() {
            @Override
            public boolean filter(SimpleItem item, CharSequence constraint) {
                // Case-insensitive substring test: the query "ab" matches the title "xAbc" because
                // both are lowercased before comparison.
                return (item.title.toLowerCase().contains(constraint.toString().toLowerCase()));
            }
        });

        // The dialog is shown only after the click and filter handlers are attached, so it is
        // fully wired before the user can interact with it.
        dialog.show();
    }
}

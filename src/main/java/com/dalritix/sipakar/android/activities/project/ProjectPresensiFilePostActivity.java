/*
 * Drives a form screen that adds or edits a file record belonging to a project item. onCreate
 * reads the project, the item and an optional existing record from intent extras into dto_post,
 * and initUi fills the form and wires the buttons. A file comes from the document picker, the
 * camera or the gallery; upload_media sends it as a multipart upload when online and stores the
 * returned URL and filename on dto_post, or keeps the local path when offline. On send, setData
 * copies the form into dto_post, which then goes to the presenter's add or edit when online, or
 * into the local DAO when offline. Presenter results come back through the listener callbacks near
 * the end of the class.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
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

public class ProjectPresensiFilePostActivity extends BaseActivity implements ProjectPresensiFileListener, ImagePickerCallback {

    private static final String DELETE_TAG = "delete";

    /**
     * Intent extra keys: EXTRA_DATA carries the DtoProjectListData project, EXTRA_DATA_1 the
     * DtoProjectRealisasiData item and EXTRA_DATA_2 an existing DtoProjectPresensiFileData to
     * edit.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_2 = "extradata_2";
    public static String EXTRA_DATA_1 = "extradata_1";
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";

    /**
     * Kept as fields so onActivityResult can hand the result to the same picker that started the
     * request; both are recreated there if the activity was rebuilt in between.
     */
    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    /**
     * Output path returned by cameraPicker.pickImage, saved as "picker_path" in
     * onSaveInstanceState and restored in onCreate so a recreated camera picker can be
     * reinitialized with it.
     */
    private String pickerPath;

    /**
     * Fragment tag for the info dialog shown when the server rejects an add.
     */
    private String CONFIRM_TAG = "confirm";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.action_send)
    Button action_send;

    @BindView(R.id.title)
    EditText title;

    @BindView(R.id.text_download)
    TextView text_download;

    @BindView(R.id.action_browse)
    LinearLayout action_browse;

    @BindView(R.id.notes)
    EditText notes;

    @BindView(R.id.date)
    DateView date;

    @BindView(R.id.photo)
    ImageView photo;


    /**
     * The item the file belongs to; onCreate copies its id into dto_post, so the EXTRA_DATA_1
     * extra is expected.
     */
    private DtoProjectRealisasiData itemData;
    private ProjectPresensiFilePresenter schedulePresenter;

    private LoadingDialog loading;

    protected User userMe;
    protected Helper helper;
    protected User user;
    private DtoProjectListData projectData;

    /**
     * The record being built: replaced by EXTRA_DATA_2 or a fresh instance in onCreate, given file
     * and filename by upload_media, given form values by setData, then sent or stored.
     */
    DtoProjectPresensiFileData dto_post = new DtoProjectPresensiFileData();
    List<String> list_status_text = new ArrayList<String>();
    final List<String> list_status_id = new ArrayList<String>();

    List<String> list_task_type_text = new ArrayList<String>();
    final List<String> list_task_type_id = new ArrayList<String>();
    private int MAP_BUTTON_REQUEST_CODE = 1006;


    /**
     * Listener callbacks with no work to do on this screen.
     */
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

        // The theme is set before super.onCreate and before inflation so the views are built with
        // it.
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        // pickerPath is restored early because a camera result can arrive right after the activity
        // is recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_presensi_file_post);
        // Fills the @BindView fields; no view field may be used before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Default title for a new record; it is switched to "EDIT FILE" just below when dto_post
        // already has an id.
        this.setTitle("TAMBAH FILE");

        Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        if (intent.hasExtra(EXTRA_DATA_1)) {
            itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_1);
        }
        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectPresensiFileData) intent.getSerializableExtra(EXTRA_DATA_2);
        }

        // A fresh record (no EXTRA_DATA_2, so no id, or an extra holding null) starts with empty
        // file and filename strings rather than null; the upload of offline rows calls equals on
        // the file.
        if (dto_post == null || dto_post.getId() == null) {
            dto_post = new DtoProjectPresensiFileData();
            dto_post.setFile("");
            dto_post.setFilename("");

        }

        // The item and project ids are always taken from the extras, overwriting any ids an edited
        // record carried.
        dto_post.setItem_id(itemData.getId());
        // A non-null id is the edit-mode marker used here, in initUi and in the send handler.
        if (dto_post.getId() != null) this.setTitle("EDIT FILE");
        dto_post.setProject_id(projectData.getId());

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();


        initUi(savedInstanceState);
        // The presenter reports back through the onProjectPresensiFile* methods of this activity.
        schedulePresenter = new ProjectPresensiFilePresenter(this);

    }

    /**
     * Fills the form for edit mode and wires the send, browse, date and photo taps.
     */
    private void initUi(Bundle savedInstanceState) {

        loading = new LoadingDialog(this);

        // Defaults to now. In edit mode the stored date below replaces it.
        date.setDate(System.currentTimeMillis());

        if (dto_post.getId() != null) {
            title.setText(dto_post.getTitle());
            notes.setText(dto_post.getNotes());
            text_download.setText(dto_post.getFilename());

            // Full pattern with time; the stored date is completed with a time before parsing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date_start;
            long start_millis = 0;
            try {
                // The stored date is "yyyy-MM-dd" only, so a fixed time is appended to match the
                // full pattern. If parsing fails, the date stays at now.
                date_start = sdf.parse(dto_post.getDate() + " 01:00:00");
                start_millis = date_start.getTime();
                date.setDate(start_millis);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The file string is either a server URL (contains "http"), loaded by Glide from the
            // network, or a local path kept by an offline upload_media, loaded as a File; for
            // example a cache-dir path such as ".../cache/img.jpg" takes the File branch.
            if (!dto_post.getFile().equals("")) {
                if (dto_post.getFile().contains("http")) {
                    Glide.with(this).load(dto_post.getFile())
                            .into(photo);

                } else {
                    Glide.with(this).load(new File(dto_post.getFile()))
                            .into(photo);

                }

            }

        }

        // Send handler: the online path waits for the presenter callback before closing, while the
        // offline path stores the record and closes at once.
        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runs first so title, notes and date are in dto_post before it is sent or
                // serialized.
                setData();
                // The presenter also receives the current ConnectivityUtil flag along with the
                // user token.
                if (isOnline()) {
                    if (dto_post.getId() != null) {
                        schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectPresensiFilePostActivity.this), userMe.getToken(),
                                dto_post);
                    } else {
                        schedulePresenter.add(ConnectivityUtil.isOnline(ProjectPresensiFilePostActivity.this), userMe.getToken(),
                                dto_post);
                    }
                } else {
                    // Offline: the record is saved through the local DAO with its own JSON in
                    // post_data.
                    if (dto_post.getId() != null) {
                        dto_post.setPost_data(new Gson().toJson(dto_post));
                        db.presensi_fileDAO().insert(dto_post);

                    } else {
                        // A new record gets a random UUID id before serialization so the stored
                        // JSON and row carry the same id.
                        dto_post.setId(UUID.randomUUID().toString());
                        dto_post.setPost_data(new Gson().toJson(dto_post));
                        db.presensi_fileDAO().insert(dto_post);

                    }
                    // Only the offline path closes here; online, onProjectPresensiFileAddSucceed
                    // decides.
                    finish();
                }


            }
        });

        // Opens the system document picker for any file type.
        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile2();
            }
        });

        // Seeds the picker with the shown date, or now if the view is empty; the DateView itself
        // is passed as the dialog listener and receives the chosen date.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = ProjectPresensiFilePostActivity.this.getSupportFragmentManager();
                Calendar calendar = Calendar.getInstance();
                if (date.getText().toString().length() == 0) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                } else {
                    calendar.setTimeInMillis(date.getDate());
                }
                Date dts = calendar.getTime();
                Timber.e("DATE_PARSE CAL YEAR " + calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH " + calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY " + calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME " + dts.getTime());


                CalendarDatePickerDialog calendarDatePickerDialog = CalendarDatePickerDialog.newInstance(date,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));


                calendarDatePickerDialog.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });

        // Tapping the image offers a choice of camera or gallery.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();

            }
        });


    }

    /**
     * Request codes compared against in onActivityResult; RESULT_MEDIA is used by selectFile2.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;

    /**
     * Uses the camera permission set from the base class as its gate; without it, permissions are
     * requested with code 47 and the user must tap again.
     */
    private void selectFile2() {
        if (permissionsAvailable(permissionsCamera)) {
            Intent intent_pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent_pick.setType("*/*");
            intent_pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent_pick, RESULT_MEDIA);


        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);

        }
    }

    /**
     * Positive button takes a photo, negative opens the gallery; both lead to onImagesChosen.
     */
    private void selectFile() {
        if (permissionsAvailable(permissionsCamera)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            alertDialog.setMessage(R.string.get_image_title);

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


            AlertDialog dialog = alertDialog.create();
            dialog.show();
            Toaster.show(this, "Pick image");

        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);

        }
    }

    /**
     * Stores the returned path in pickerPath so the result can still be processed after
     * recreation.
     */
    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(ProjectPresensiFilePostActivity.this);
            pickerPath = cameraPicker.pickImage();

        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);

        }
    }

    /**
     * Gallery picking is gated on the storage permissions and requests them with code 36.
     */
    public void openImagePick() {

        if (permissionsAvailable(permissionsStorage)) {
            imagePicker = new ImagePicker(this);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.setImagePickerCallback(ProjectPresensiFilePostActivity.this);
            imagePicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsStorage, 36);
        }
    }

    /**
     * Online, uploads the file and takes the server's URL and filename; offline, keeps the local
     * path for a later upload of the stored row.
     */
    public void upload_media(String filepath) {

        if (isOnline()) {

            try {
                // The random id ties the Cancel button to this upload via
                // UploadService.stopUpload.
                final String uploadId = UUID.randomUUID().toString();
                MultipartUploadRequest request =
                        new MultipartUploadRequest(this, uploadId,
                                ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());

                // Sent as the multipart part named "file".
                request.addFileToUpload(filepath, "file");


                request.setMaxRetries(2);
                request.setNotificationConfig(new UploadNotificationConfig());

                final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
                progress.setMessage("Uploading...");

                progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                // The dialog cannot be dismissed by back or outside taps; only Cancel stops the
                // upload.
                progress.setCancelable(false);
                progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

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
                        progress.setProgress(uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                        progress.dismiss();
                        Toaster.show(ProjectPresensiFilePostActivity.this, "Upload failed...");

                    }

                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        Timber.e(serverResponse.getBodyAsString());

                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);

                        progress.dismiss();
                        Gson gson = new Gson();
                        // Parses the body into DtoMiscFile; when its error flag is false the
                        // returned URL and filename go into dto_post and the image is shown from
                        // the URL, otherwise the server message is shown.
                        DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                        if (!uploadResult.isError()) {
                            Toaster.show(ProjectPresensiFilePostActivity.this, "File uploaded...");

                            dto_post.setFile(uploadResult.getData().getFile());
                            dto_post.setFilename(uploadResult.getData().getFilename());
                            Glide.with(ProjectPresensiFilePostActivity.this).load(uploadResult.getData().getFile()).into(photo);
                            Timber.e(uploadResult.getData().getFile());

                        } else {
                            Toaster.show(ProjectPresensiFilePostActivity.this, uploadResult.getMessage());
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
        } else {
            // Filename is the text after the last "/": "/a/b/img.jpg" gives "img.jpg"; with no
            // slash lastIndexOf is -1, so the whole path is used.
            dto_post.setFile(filepath);
            String filename = filepath.substring(filepath.lastIndexOf("/") + 1);
            dto_post.setFilename(filename);
            Glide.with(this).load(new File(filepath)).into(photo);

        }
    }

    /**
     * Copies form values into dto_post; the date is written as "yyyy-MM-dd" only when the DateView
     * holds a value, otherwise dto_post keeps its previous date.
     */
    public void setData() {

        dto_post.setTitle(title.getText().toString());
        dto_post.setNotes(notes.getText().toString());


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if (date.getDT() != null) {
            calendar.setTimeInMillis(date.getDate());
            dto_post.setDate(formatter.format(calendar.getTime()));

        }
    }

    public void loadUnit() {
    }

    public void loadPic() {
    }

    /**
     * Navigating up behaves like back and also finishes the activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();

        return true;
    }



    /**
     * Routes results: picker codes to the pickers, RESULT_CAMERA to cropping, crop output and
     * documents to upload_media.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and camera results are handed to their pickers. A missing picker
        // is recreated first; the camera one is reinitialized with the saved pickerPath.
        if (resultCode == RESULT_OK) {

            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(ProjectPresensiFilePostActivity.this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(ProjectPresensiFilePostActivity.this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
        // A RESULT_CAMERA image is cropped first; the crop result below is what gets uploaded.
        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();

                CropImage.activity(fullPhotoUri)
                        .start(ProjectPresensiFilePostActivity.this);
            } else {
                Toaster.show(ProjectPresensiFilePostActivity.this, "Action canceled...");
            }
        }

        // handle result of CropImageActivity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The cropped file's path, not the original image, is uploaded.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toaster.show(this, "Crop failed: " + error);
            }
        }

        if (requestCode == RESULT_MEDIA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // FileUtils.getPath turns the picked content Uri into a file path for the upload.
                String filePath = FileUtils.getPath(ProjectPresensiFilePostActivity.this, fullPhotoUri);
                File file = new File(filePath);
                // Size in KB by integer division (2500 bytes gives 2), only logged.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size " + file_size);
                upload_media(filePath);
            } else {
                Toaster.show(ProjectPresensiFilePostActivity.this, "Action canceled...");
            }
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the camera picker path after recreation.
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
    public void onProjectPresensiFileSucceed(DtoProjectPresensiFile body) {

    }

    @Override
    public void onProjectPresensiFileFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPresensiFileLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectPresensiFileDeleteSucceed(DtoProjectPresensiFile body) {

    }

    @Override
    public void onProjectPresensiFileDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPresensiFileDeleteLoading(Boolean isLoading) {
        // Shows or hides the shared loading dialog while a delete runs.
        loading.setLoading(isLoading);
    }

    @Override
    public void onProjectPresensiFileAddSucceed(DtoProjectPresensiFile body) {

        // On a server-side error the message is shown in a dialog whose button does nothing and
        // the screen stays open; otherwise the activity finishes.
        if (body.isError()) {

            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO", body.getMessage(), new View.OnClickListener() {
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
    public void onProjectPresensiFileAddFailure(String errMsg, int responseCode) {
        // Transport or HTTP failures are only toasted; the form stays filled for a retry.
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectPresensiFileAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Only the first chosen image is used; an empty or null list does nothing.
        if (list != null && !list.isEmpty()) {
            Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath());

            // Create a temporary file to write compressed bitmap.
            File tempFile = new File(getCacheDir(), originalFileUri.getLastPathSegment());

            try {
                String filePath = SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile);
                upload_media(filePath);
            } catch (Exception e) {
                // If compression throws for any reason, the original file is uploaded instead.
                upload_media(originalFileUri.getPath());
            }


        }
    }

    @Override
    public void onError(String message) {
        // Picker errors are shown to the user as a long toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}

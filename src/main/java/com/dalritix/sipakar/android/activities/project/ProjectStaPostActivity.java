/*
 * Form screen that creates or edits one STA record of a project. It reads the project and an
 * optional existing record from the launching intent, copies the five text fields into that record
 * when Send is pressed, and hands it to ProjectStaPresenter: edit when the record already has an
 * id, add otherwise. The presenter answers through the ProjectStaListener callbacks, of which only
 * add loading, add result, add failure and delete loading act here. Separately, image pickers, a
 * crop step and a multipart upload service send a chosen image to the server's file upload
 * endpoint.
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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectSta;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;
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
 * Acts both as the presenter's listener and as the multipicker callback, so picked images arrive
 * in onImagesChosen and picker errors in onError.
 */
public class ProjectStaPostActivity extends BaseActivity implements ProjectStaListener, ImagePickerCallback {
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_2 = "extradata_2";
    /**
     * Request codes checked in onActivityResult for results that carry a URI: RESULT_CAMERA leads
     * to the cropper, RESULT_MEDIA to a direct upload.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;
    private static final String DELETE_TAG = "delete";
    private LoadingDialog loading;
    private ProjectStaPresenter schedulePresenter;
    protected Helper helper;
    protected User user;
    protected User userMe;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.km_start)
    EditText km_start;
    @BindView(R.id.m_start)
    EditText m_start;
    @BindView(R.id.km_end)
    EditText km_end;
    @BindView(R.id.m_end)
    EditText m_end;
    @BindView(R.id.action_send)
    Button action_send;

    private String CONFIRM_TAG = "confirm";

    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    /**
     * Output path of the camera picker; saved under "picker_path" in onSaveInstanceState and read
     * back in onCreate so a recreated activity can reinitialize the camera picker.
     */
    private String pickerPath;
    private DtoProjectListData projectData;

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
     * Record sent by add or edit; replaced by the EXTRA_DATA_2 record when one is given, filled
     * from the form by setData, and its project id always set from projectData.
     */
    DtoProjectStaData dto_post = new DtoProjectStaData();
    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();

    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();
    private int MAP_BUTTON_REQUEST_CODE = 1006;

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    protected boolean permissionsAvailable(String[] permissions) {
        boolean result = super.permissionsAvailable(permissions);
        return result;
    }

    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        // Restores the camera output path before any picker result can reach onActivityResult.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_sta_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("TAMBAH STA");

        Intent intent = getIntent();
        // EXTRA_DATA is required, because projectData is dereferenced below without a null check.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectStaData) intent.getSerializableExtra(EXTRA_DATA_2);
        }

        // getSerializableExtra can return null, so a blank record is used instead and the screen
        // starts in add mode.
        if (dto_post == null)
            dto_post = new DtoProjectStaData();

        // A non-null id marks edit mode; the Send button uses the same test to choose edit over
        // add.
        if (dto_post.getId() != null)
            this.setTitle("EDIT STA");

        Toaster.show(this, projectData.getId());

        // Always overwrites the record's project id with the launching project's id, even for a
        // record passed in for editing.
        dto_post.setProject_id(projectData.getId());

        helper = new Helper(this);
        // The logged-in user's token authorizes the add and edit calls made from the Send button.
        userMe = helper.getLoggedInUser();

        initUi(savedInstanceState);

        // The presenter is created after initUi; the click listener reads schedulePresenter only
        // when tapped, so it is set by then.
        schedulePresenter = new ProjectStaPresenter(this);
    }

    private void initUi(Bundle savedInstanceState) {

        loading = new LoadingDialog(this);

        // Fields are prefilled only in edit mode; in add mode they keep their layout defaults.
        if (dto_post.getId() != null) {
            km_start.setText(dto_post.getKm_start());
            m_start.setText(dto_post.getM_start());
            km_end.setText(dto_post.getKm_end());
            m_end.setText(dto_post.getM_end());
            title.setText(dto_post.getTitle());
        }

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setData must run first so the request carries the text currently in the fields.
                setData();

                if (dto_post.getId() != null) {
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectStaPostActivity.this), userMe.getToken(), dto_post);
                } else {
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProjectStaPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });
    }

    /**
     * Offers camera (positive button) or gallery (negative button) once the camera permissions are
     * granted; otherwise it requests them with code 47 and returns without showing the choice.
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

            AlertDialog alert = alertDialog.create();
            alert.show();
            Toaster.show(this, "Pick image");
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    /**
     * Starts a camera capture through the multipicker and keeps the returned output path in
     * pickerPath; the result returns via onActivityResult as Picker.PICK_IMAGE_CAMERA and then
     * reaches onImagesChosen.
     */
    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    /**
     * Gallery counterpart of openImageClick, guarded by the storage permissions, which are
     * requested with code 36 when missing; no path is kept for this picker.
     */
    public void openImagePick() {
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
     * Sends the file at filepath as multipart field "file" to the upload endpoint, with the token
     * as a query parameter and up to two retries, and shows a modal progress dialog tied to the
     * upload by a random id. The caught exceptions come from building the request (missing file,
     * bad argument, malformed URL); each is toasted and logged.
     */
    public void upload_media(String filepath) {
        try {
            // The random id lets the Cancel button stop exactly this upload through
            // UploadService.stopUpload.
            final String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest uploadRequest = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                    .addFileToUpload(filepath, "file")
                    .setMaxRetries(2)
                    .setNotificationConfig(new UploadNotificationConfig());

            final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            // The range 0 to 100 matches getProgressPercent; for example, 3 MB sent of 12 MB gives
            // 25.
            progress.setMax(100);
            // Back and outside touches do not close it; only the Cancel button or an upload
            // callback does.
            progress.setCancelable(false);
            // Cancel stops the upload by its id and closes the dialog itself.
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UploadService.stopUpload(uploadId);
                    dialog.dismiss();
                }
            });
            progress.show();

            // Every final callback (error, completed, cancelled) dismisses the dialog. The server
            // response is only logged; nothing from it is stored in dto_post.
            uploadRequest.setDelegate(new UploadStatusDelegate() {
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
                    Toaster.show(ProjectStaPostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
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
     * Copies the five fields into dto_post, overwriting earlier values; km_start, m_start, km_end
     * and m_end are stored as the raw text, and an empty field becomes an empty string.
     */
    public void setData() {
        dto_post.setKm_start(km_start.getText().toString());
        dto_post.setM_start(m_start.getText().toString());
        dto_post.setKm_end(km_end.getText().toString());
        dto_post.setM_end(m_end.getText().toString());
        dto_post.setTitle(title.getText().toString());

    }

    public void loadUnit() {

    }

    public void loadPic() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back.
        onBackPressed();
        finish();
        return true;
    }

    /**
     * Handles several independent request codes in sequence, so every block below is tested for
     * each result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are passed on; a cancelled pick is ignored in this
        // switch.
        if (resultCode == RESULT_OK) {
            // request codes used by the multipicker device and camera pickers
            switch (requestCode) {
                case Picker.PICK_IMAGE_DEVICE:
                    // The activity may have been recreated since the pick started, leaving the
                    // picker fields null, so a fresh picker is made and wired to this callback
                    // before submit.
                    if (imagePicker == null) {
                        imagePicker = new ImagePicker(this);
                        imagePicker.setImagePickerCallback(this);
                    }
                    imagePicker.submit(data);
                    break;
                case Picker.PICK_IMAGE_CAMERA:
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(this);
                        cameraPicker.setImagePickerCallback(this);
                        // reinitialize gives the new camera picker the output path restored from
                        // the saved state in onCreate.
                        cameraPicker.reinitialize(pickerPath);
                    }
                    cameraPicker.submit(data);
                    break;
            }
        }

        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // Opens the cropper on the returned URI; its result comes back below under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(fullPhotoUri).start(this);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A successful crop uploads the cropped file's path; only the crop error code shows a
            // toast, and any other result code passes silently.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                //upload File
                upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toaster.show(this, "Crop failed: " + result.getError());
            }
        }

        if (requestCode == RESULT_MEDIA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // FileUtils turns the returned URI into a file path, which is used for the size
                // log and for the upload.
                String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath);
                // Size in whole kilobytes by integer division, for example 2,560,000 bytes / 1024
                // = 2500; it is only logged.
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
     * The list, plain failure, plain loading and delete result callbacks do nothing on this
     * screen.
     */
    @Override
    public void onProjectStaSucceed(DtoProjectSta body) {
    }

    @Override
    public void onProjectStaFailure(String errMsg, int responseCode) {
    }

    @Override
    public void onProjectStaLoading(Boolean isLoading) {
    }

    @Override
    public void onProjectStaDeleteSucceed(DtoProjectSta body) {
    }

    @Override
    public void onProjectStaDeleteFailure(String errMsg, int responseCode) {
    }

    /**
     * Delete loading and add loading both drive the same LoadingDialog.
     */
    @Override
    public void onProjectStaDeleteLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * Receives the result of add and edit, and of generate through the presenter. When the body is
     * flagged as an error, its message is shown in a dialog whose button does nothing, so the user
     * stays on the form with the entered data; otherwise the screen closes.
     */
    @Override
    public void onProjectStaAddSucceed(DtoProjectSta body) {
        if (body.isError()) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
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
    public void onProjectStaAddFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectStaAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * Uses only the first chosen image, and nothing is uploaded for a null or empty list. The
     * image is compressed with SiliCompressor into the cache directory under the original file's
     * last path segment, and the output path is uploaded; if compression throws anything, the
     * uncompressed original path is uploaded instead.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        //code to upload
        String file_path = null;
        Uri originalFileUri = Uri.parse((list.get(0).getOriginalPath()));
        File file = new File(getCacheDir(), originalFileUri.getLastPathSegment());


        try {
            file_path = SiliCompressor.with(this).compress(originalFileUri.toString(), file);
            upload_media(file_path);
        } catch (Exception e) {
            file_path = originalFileUri.getPath();
            upload_media(file_path);
        }
    }

    @Override
    public void onError(String s) {
        //Show error to user, you can show dialog etc
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
}

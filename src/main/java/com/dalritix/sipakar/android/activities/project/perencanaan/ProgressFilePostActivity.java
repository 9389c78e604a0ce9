/*
 * Adds or edits one file entry attached to a planning progress record: the user types a title and
 * notes, picks an image from the camera or gallery, and the image is uploaded on its own before
 * the record is saved. onCreate fills dto_post and dto_parent from the intent extras. Picked
 * images reach onImagesChosen, which compresses them and calls upload_media; a successful upload
 * writes the file URL and file name into dto_post. The send button copies the text fields into
 * dto_post and asks ProgressFilePresenter to add or edit it, depending on whether dto_post already
 * has an id. The presenter's callbacks then close the screen or show the server's message.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.Activity;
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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFileData;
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
 * Receives the presenter's results through ProgressFileListener and the picker library's results
 * through ImagePickerCallback, so this activity is both the view and the picker callback target.
 */
public class ProgressFilePostActivity extends BaseActivity implements ProgressFileListener, ImagePickerCallback {

    /**
     * Intent extra keys: EXTRA_DATA carries the project, EXTRA_DATA_1 the file record to edit, and
     * EXTRA_DATA_EVENT the parent progress record.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_1 = "extradata_1";
    public static String EXTRA_DATA_EVENT = "extradata_2";
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title)    EditText title;
    @BindView(R.id.notes)    EditText notes;
    @BindView(R.id.photo)    ImageView photo;
    @BindView(R.id.action_send)     Button action_send;

    private LoadingDialog loading;

    private ProgressFilePresenter schedulePresenter;

    /**
     * Request codes checked in onActivityResult alongside the picker library's own Picker request
     * codes.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;

    /**
     * Fragment tag for the message dialog shown when the server rejects an add or edit.
     */
    private String CONFIRM_TAG = "confirm";
    private static final String DELETE_TAG = "delete";


    private DtoProjectListData projectData;

    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";

    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    /**
     * File path returned by the camera picker; it is saved across recreation so the camera result
     * can still be matched to its file.
     */
    private String pickerPath;

    protected User user;
    protected User userMe;

    /**
     * Starts non-null so a missing extra still leaves a blank record to fill; a present id means
     * edit mode, and no id means add mode.
     */
    DtoProjectPerencanaanProgressFileData dto_post = new DtoProjectPerencanaanProgressFileData();
    /**
     * Parent progress record; only its id is read, and it is copied into dto_post as progress_id.
     */
    DtoProjectPerencanaanProgressData dto_parent = new DtoProjectPerencanaanProgressData();

    @Override
    public void userAdded(User valueUser) {  }

    @Override
    public void userUpdated(User valueUser) {   }

    @Override
    public void myUsersResult(ArrayList<User> myUsers) { }

    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {   }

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
        setContentView(R.layout.activity_perencanaan_progress_file_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("TAMBAH FILE");


        Intent intent = getIntent();
        if (intent.hasExtra(ProgressFilePostActivity.EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(ProgressFilePostActivity.EXTRA_DATA);
        }
        if (intent.hasExtra(ProgressFilePostActivity.EXTRA_DATA_1)) {
            dto_post = (DtoProjectPerencanaanProgressFileData) intent.getSerializableExtra(ProgressFilePostActivity.EXTRA_DATA_1);

        }
        if (intent.hasExtra(ProgressFilePostActivity.EXTRA_DATA_EVENT)) {
            dto_parent = (DtoProjectPerencanaanProgressData) intent.getSerializableExtra(ProgressFilePostActivity.EXTRA_DATA_EVENT);

        }

        // An extra that is present but holds null would overwrite the default instance, so each
        // DTO is recreated here to keep later getters from throwing.
        if (dto_post==null){
            dto_post = new DtoProjectPerencanaanProgressFileData();
        }

        if (dto_parent==null){
            dto_parent = new DtoProjectPerencanaanProgressData();
        }

        // This runs even in edit mode, so the parent id from the extra always replaces whatever
        // progress_id the edited record carried; with no parent extra it becomes the blank
        // record's id, normally null.
        dto_post.setProgress_id(dto_parent.getId());


        if (dto_post.getId()!=null){
            this.setTitle("EDIT FILE");
        }



        helper = new Helper(this);
        // The logged-in user's token is read on each send click, so this must be set before the
        // user can tap send.
        userMe = helper.getLoggedInUser();
        initUi(savedInstanceState);

        schedulePresenter = new ProgressFilePresenter(this);

        // Restores the camera picker path that onSaveInstanceState stored, for use if the camera
        // result arrives after the activity was recreated.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
    }

    /**
     * In edit mode the title, notes and current image are prefilled from dto_post; in add mode the
     * form stays empty until the user types or picks an image.
     */
    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);
        if (dto_post.getId()!=null){
            title.setText(dto_post.getTitle());
            notes.setText(dto_post.getNotes());
            Glide.with(this).load(dto_post.getFile()).into(photo);
        }


        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is copied into dto_post before the request, while file and filename
                // were already set by a finished upload_media call; if no upload finished, the
                // record is sent with whatever file fields it had.
                setData();
                if (dto_post.getId()!=null){
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProgressFilePostActivity.this), userMe.getToken(), dto_post);
                }
                else{
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProgressFilePostActivity.this), userMe.getToken(), dto_post);
                }

            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });

    }


    protected Helper helper;

    /**
     * With camera permission it offers a choice: the positive button opens the camera and the
     * negative opens the gallery. Without it, it requests the permission with code 47 and opens
     * nothing, so the user has to tap again after granting.
     */
    private  void selectFile(){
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
        }    else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    /**
     * Uploads one local file as the multipart field "file" to the misc upload endpoint, with the
     * token as a query parameter, and shows a blocking progress dialog. On success the server's
     * file URL and file name are stored in dto_post and shown in the photo view; nothing is sent
     * to the record endpoint until the user taps send.
     */
    public void upload_media(String filepath) {

        final UUID uploadId;
        try {
            // A fresh random id is used for each upload; the Cancel button passes the same id to
            // UploadService.stopUpload to stop exactly this upload.
            uploadId = UUID.randomUUID();
            MultipartUploadRequest multipartUploadRequest =
                    new MultipartUploadRequest(this, uploadId.toString(),
                            ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                            .addFileToUpload(filepath, "file");

            // A failed transfer is retried up to two more times before onError fires.
            multipartUploadRequest.setMaxRetries(2);
            multipartUploadRequest.setNotificationConfig(new UploadNotificationConfig());

            final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            // Progress runs from 0 to 100 because onProgress passes the library's percentage
            // directly, so 45% sets the bar to 45 of 100.
            progress.setMax(100);
            // The dialog can't be dismissed by back or an outside tap; only the Cancel button or
            // an upload callback closes it.
            progress.setCancelable(false);
            progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UploadService.stopUpload(uploadId.toString());
                    dialog.dismiss();
                }
            });
            progress.show();


            multipartUploadRequest.setDelegate(new UploadStatusDelegate() {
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
                    Toaster.show(ProgressFilePostActivity.this, "Upload failed...");

                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();

                    Gson gson = new Gson();
                    // The response body is parsed as DtoMiscFile JSON; its error flag decides
                    // whether the file fields are taken or the server's message is shown.
                    DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                    if (!uploadResult.isError()) {
                        Toaster.show(ProgressFilePostActivity.this, "File uploaded...");
                        dto_post.setFile(uploadResult.getData().getFile());
                        dto_post.setFilename(uploadResult.getData().getFilename());
                        uploadResult.getData().getFilename();
                          Glide.with(ProgressFilePostActivity.this).load((uploadResult.getData().getFile())).into(photo);

                    }
                    else {
                        Toaster.show(ProgressFilePostActivity.this, uploadResult.getMessage());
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
     * Copies only title and notes; other fields of dto_post, such as id, progress_id and the file
     * fields, keep their current values.
     */
    public void setData(){
        dto_post.setTitle(title.getText().toString());
        dto_post.setNotes(notes.getText().toString());
    }

    public void loadUnit(){

    }

    public void loadPic(){


    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker library's own request codes are handled first; a picker that is null here is
        // rebuilt and given this activity as its callback, so submit can still deliver the result
        // to onImagesChosen.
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
                    // The rebuilt camera picker needs the path saved before the camera opened,
                    // because the camera result may not carry the captured file's location itself.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);

            }
        }



        // For this request code the returned image URI is handed to the crop screen instead of
        // being uploaded directly.
        if (requestCode == RESULT_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri)
                        .start(this);

            }
            else {
                Toaster.show(ProgressFilePostActivity.this, "Action canceled...");
            }

        }

        if (requestCode == RESULT_MEDIA) {
            if (resultCode == Activity.RESULT_OK) {
                // The content URI is resolved to a file path through FileUtils and uploaded as is,
                // without compression.
                Uri fullPhotoUri = data.getData();
                String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath);
                // The size is whole kilobytes by integer division; for example 2,500,000 bytes
                // gives 2441. It is only logged and doesn't limit the upload.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size "+file_size);
                upload_media(filePath);
            }
            else {
                Toaster.show(ProgressFilePostActivity.this, "Action canceled...");
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves pickerPath before calling super, so onCreate can restore it after the process or
        // activity is recreated.
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);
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
    public void onProgressFileSucceed(DtoProjectPerencanaanProgressFile body) {

    }

    @Override
    public void onProgressFileFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProgressFileLoading(Boolean isLoading) {

    }

    @Override
    public void onProgressFileDeleteSucceed(DtoProjectPerencanaanProgressFile body) {

    }

    @Override
    public void onProgressFileDeleteFailure(String errMsg, int responseCode) {

    }

    /**
     * The delete and add callbacks both drive the same loading dialog.
     */
    @Override
    public void onProgressFileDeleteLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * The server can answer normally yet flag an error; in that case its message is shown and the
     * screen stays open for corrections, and only a clean answer closes it.
     */
    @Override
    public void onProgressFileAddSucceed(DtoProjectPerencanaanProgressFile body) {
        if (body.isError()){

            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }
        else{
            finish();
        }

    }

    @Override
    public void onProgressFileAddFailure(String errMsg, int responseCode) {
        Toaster.show(ProgressFilePostActivity.this, errMsg);
    }

    @Override
    public void onProgressFileAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }


    /**
     * Builds a new camera picker on each tap and keeps the path pickImage returns in pickerPath,
     * which onSaveInstanceState preserves for the result. Without camera permission it requests
     * that permission with code 47 instead.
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
     * Gallery picking needs storage permission instead; if it is missing, the permission is
     * requested with code 36 and no picker opens.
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


    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if (list != null && !list.isEmpty()) {
            final Uri uri = Uri.parse(list.get(0).getOriginalPath());
            File actualImage = new File(getCacheDir(), uri.getLastPathSegment());
            String filePath = null;
            try {
                filePath = SiliCompressor.with(this).compress(uri.toString(), actualImage);
                upload_media(filePath);
            } catch (Exception e) {
                // compression failed, upload the original image instead
                upload_media(uri.getPath());
            }
        }
    }

    /**
     * Picker errors are shown as a long toast; no upload starts and dto_post is left unchanged.
     */
    @Override
    public void onError(String s) {
        Toast.makeText(ProgressFilePostActivity.this, s, Toast.LENGTH_LONG).show();
    }


}

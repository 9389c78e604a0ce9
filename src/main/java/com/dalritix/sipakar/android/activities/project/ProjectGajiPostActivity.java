/*
 * Screen for entering or updating the Pekerja, Tukang, Kepala Tukang and Mandor amounts of a
 * project and sending them through ProjectGajiPresenter. onCreate reads the project from
 * EXTRA_DATA, prefills the fields from the EXTRA_DATA_1 list through the hs map, and takes an
 * existing entry from EXTRA_DATA_2. The send button copies the fields into dto_post and calls edit
 * when it has an id and add when it does not; results come back through the ProjectGajiListener
 * callbacks. Separately, the image-picking methods route a chosen, cropped or picked file into
 * upload_media, which posts it as a multipart request behind a progress dialog.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectGaji;
import com.dalritix.sipakar.android.network.dto.DtoProjectGajiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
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
 * Acts as the listener for the presenter's request results and as the callback for images returned
 * by the pickers.
 */
public class ProjectGajiPostActivity extends BaseActivity implements ProjectGajiListener, ImagePickerCallback {

    /**
     * Intent key for the DtoProjectListData; callers must pass it because onCreate reads the
     * project id from it unconditionally.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Intent key for one existing entry; when given, its id makes the send button call edit
     * instead of add.
     */
    public static String EXTRA_DATA_2 = "extradata_2";
    /**
     * Intent key for an ArrayList of existing entries, used only to prefill the four fields.
     */
    public static String EXTRA_DATA_1 = "extradata_1";



    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pekerja)
    EditText pekerja;

    @BindView(R.id.tukang)
    EditText tukang;

    @BindView(R.id.mandor)
    EditText mandor;

    @BindView(R.id.kepala_tukang)
    EditText kepala_tukang;

    @BindView(R.id.action_send)
    Button action_send;

    protected Helper helper;

    private ProvincePresenter provincePresenter;
    private BankPresenter GajiPresenter;

    /**
     * Created at the end of onCreate, after initUi; this works because the click listener reads it
     * only when the button is pressed.
     */
    private ProjectGajiPresenter schedulePresenter;

    private static final String DELETE_TAG="delete";
    protected User user, userMe;

    private LoadingDialog loading;
    private ArrayList<DtoProjectGajiData> gajiData;
    private DtoProjectListData projectData;



    /**
     * Request codes compared against in onActivityResult; each one selects a different result
     * branch.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;
    /**
     * Output path returned by the camera picker. It is saved in onSaveInstanceState and restored
     * in onCreate, so the picker can be rebuilt if the activity is recreated while the camera is
     * open.
     */
    private String pickerPath;
    private String CONFIRM_TAG = "confirm";
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;


    /**
     * The request body. onCreate replaces it with the EXTRA_DATA_2 entry when given, otherwise with
     * a fresh object, before setting the project id, and setData fills in the four role values.
     */
    DtoProjectGajiData dto_post = new DtoProjectGajiData();


    List<String> list_status_text = new ArrayList<String>();
    final List<String> list_status_id = new ArrayList<String>();

    List<String> list_task_type_text = new ArrayList<String>();
    final List<String> list_task_type_id = new ArrayList<String>();


    private int MAP_BUTTON_REQUEST_CODE = 1006;

    /**
     * Maps each entry's type to its gaji string; if two entries share a type, HashMap.put keeps
     * the later one.
     */
    HashMap <String,String> hs = new HashMap<>();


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
        // The path is restored before anything else so a pending camera result can still find its
        // file.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_gaji_post);
        // Must follow setContentView so the layout's views exist when the @BindView fields are
        // assigned.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH GAJI");

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }

        if (intent.hasExtra(EXTRA_DATA_1)) {
            gajiData = (ArrayList<DtoProjectGajiData>) intent.getSerializableExtra(EXTRA_DATA_1);
            Timber.e(new Gson().toJson(gajiData));

            // Clearing first means the map holds only the entries passed in this intent.
            hs.clear();

            // For example, a single entry with type "Tukang" and gaji "150000" gives hs {"Tukang":
            // "150000"}, and initUi then puts 150000 into the tukang field.
            for (DtoProjectGajiData entry : gajiData){
                hs.put(entry.getType(),entry.getGaji());
            }
            setTitle("UPDATE GAJI");
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectGajiData) intent.getSerializableExtra(EXTRA_DATA_2);
            setTitle("UPDATE GAJI");
        } else {
            dto_post = new DtoProjectGajiData();
        }
        // The project id is set after dto_post is chosen, so new and existing entries alike carry
        // the current project.
        dto_post.setProject_id(projectData.getId());


        helper = new Helper(this);
        // The logged-in user supplies the token that is sent with each add or edit request.
        userMe = helper.getLoggedInUser();

        // Runs after the extras are parsed because it prefills the fields from hs.
        initUi(savedInstanceState);

        schedulePresenter = new ProjectGajiPresenter(this);

    }





    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);


        // Keys must match the entry types exactly, including case; a missing key leaves its field
        // empty.
        if (hs.containsKey("Pekerja"))
            pekerja.setText(hs.get("Pekerja"));

        if (hs.containsKey("Tukang"))
            tukang.setText(hs.get("Tukang"));

        if (hs.containsKey("Kepala Tukang"))
            kepala_tukang.setText(hs.get("Kepala Tukang"));

        if (hs.containsKey("Mandor"))
            mandor.setText(hs.get("Mandor"));

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setData runs first so dto_post holds the current text before it is sent.
                setData();
                // An id is present only when dto_post came from EXTRA_DATA_2, so existing entries
                // are edited and new ones are added.
                if (dto_post.getId() != null) {
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectGajiPostActivity.this), userMe.getToken(), dto_post);
                } else {
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProjectGajiPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });



    }



    /**
     * With camera permission it offers camera or gallery, and each choice leads to openImageClick
     * or openImagePick; otherwise it requests the permission with code 47.
     */
    private void selectFile() {
        if (permissionsAvailable(permissionsCamera) == true) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProjectGajiPostActivity.this);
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
        } else
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);

    }

    void openImageClick(){

        if (permissionsAvailable(permissionsCamera) == true){
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);
            // pickImage returns the path the photo will be written to, which is kept for
            // rebuilding the picker after recreation.
            pickerPath = cameraPicker.pickImage();
        }else{
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }


    public void openImagePick() {
        if (permissionsAvailable(permissionsStorage) == true) {
            imagePicker = new ImagePicker(this);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.setImagePickerCallback(this);
            imagePicker.pickImage();
        } else {
            // Without storage permission it asks for it with code 36 instead of opening the
            // gallery.
            ActivityCompat.requestPermissions(this, permissionsStorage, 36);
        }

    }



    /**
     * Builds a multipart request to the base URL's misc/file/upload path with the token as a query
     * parameter, then reports progress in a horizontal dialog. The random uploadId lets the
     * dialog's Cancel button stop exactly this upload. The server response is only logged.
     */
    public void upload_media(String filepath) {

        try {

            final String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl()+"misc/file/upload?token="+ServiceFactory.getToken())
                    .addFileToUpload(filepath, "file");

            // Failed attempts are retried up to 2 times before onError is reported.
            request.setMaxRetries(2);
            request.setNotificationConfig(new UploadNotificationConfig());

            final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            // Back presses cannot close the dialog, so only Cancel closes it, and Cancel also
            // stops the upload.
            progress.setCancelable(false);
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    UploadService.stopUpload(uploadId);
                    dialogInterface.dismiss();
                }
            });
            progress.show();

            request.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo1 : "+uploadInfo);
                    // The percent runs from 0 to 100, matching setMax(100).
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);

                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : "+uploadInfo + " , exception : "+exception);
                    progress.dismiss();
                    Toaster.show(ProjectGajiPostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Timber.e(serverResponse.getBodyAsString());

                    System.out.println("uploadInfo : "+uploadInfo +" , serverResponse : "+serverResponse);
                    progress.dismiss();
                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : "+uploadInfo);
                    progress.dismiss();
                }
            }).startUpload(); //Starting the upload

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
     * Copies the text verbatim, so an empty field becomes an empty string rather than null; no
     * numeric check is made here.
     */
    public void setData() {

        dto_post.setPekerja(pekerja.getText().toString());
        dto_post.setTukang(tukang.getText().toString());
        dto_post.setKepala_tukang(kepala_tukang.getText().toString());
        dto_post.setMandor(mandor.getText().toString());



    }



    public void loadUnit() {
    }

    public void loadPic() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    /**
     * The request-code checks below are separate if statements, not an else chain, so each branch
     * is tested on every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE)   {
                // The picker is null if the activity was recreated while the chooser was open, so
                // a new one is built to receive the result.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);

            }else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // Tells the rebuilt picker where the camera wrote the photo; the result then
                    // arrives in onImagesChosen.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }


        // A RESULT_CAMERA result is sent to the crop screen, and the crop result then triggers the
        // upload below.
        if(requestCode == RESULT_CAMERA) {

            if (resultCode == RESULT_OK) {

                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri).start(this);


            } else {
                Toaster.show(ProjectGajiPostActivity.this, "Action canceled...");
            }
        }



        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked because both branches use it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Any other non-OK code, such as a user cancel, is ignored without a message.
                Toaster.show(ProjectGajiPostActivity.this, "Crop failed: " + result.getError());
            }
        }



        if(requestCode == RESULT_MEDIA) {

            if (resultCode == RESULT_OK) {

                Uri fullPhotoUri = data.getData();
                String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath);
                // Converts the size to kilobytes by integer division, e.g. 2500 bytes gives 2; the
                // value is only logged.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size "+file_size);

                upload_media(filePath);
            } else {
                Toaster.show(ProjectGajiPostActivity.this, "Action canceled...");
            }
        }



    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so a camera result can still be processed after
        // recreation.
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
    public void onProjectGajiSucceed(DtoProjectGaji body) {

    }

    @Override
    public void onProjectGajiFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectGajiLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectGajiDeleteSucceed(DtoProjectGaji body) {

    }

    @Override
    public void onProjectGajiDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectGajiDeleteLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    @Override
    public void onProjectGajiAddSucceed(DtoProjectGaji body) {
        // On an error response the message is shown and the screen stays open so the user can
        // correct the values; on success the screen closes.
        if (body.isError()==true) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            messageDialogFragment.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            finish();
        }
    }

    @Override
    public void onProjectGajiAddFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectGajiAddLoading(Boolean isLoading) {
        // Add and delete share one loading dialog, so their loading states drive the same
        // indicator.
        loading.setLoading(isLoading);

    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {

        // Only the first chosen image is used.
        if(list != null && !list.isEmpty()) {
            Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath());
            // The compressed copy goes into the cache directory under the original file's last
            // path segment.
            File compressedFileTempPath = new File(this.getCacheDir(), originalFileUri.getLastPathSegment());
            try {
                String filePath = SiliCompressor.with(this).compress(originalFileUri.toString(), compressedFileTempPath);
                upload_media(filePath);
            }catch (Exception e){
                upload_media(originalFileUri.getPath());
            }

        }

    }

    @Override
    public void onError(String message) {
        // Picker errors are shown as a long toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}

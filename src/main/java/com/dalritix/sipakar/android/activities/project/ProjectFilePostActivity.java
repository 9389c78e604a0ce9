/*
 * Drives a screen that creates or edits a file entry for a project. onCreate reads the project and
 * an optional existing file record from the launching intent, and initUi fills the form and wires
 * the send, browse and date controls. A chosen file is uploaded on its own through upload_media,
 * whose completion writes the server's file reference and filename into dto_post. Pressing send
 * copies title, date and notes into the same dto_post through setData and passes it to the
 * presenter's add or edit call. dto_post is the state all these steps share, so the file fields
 * hold only what the latest successful upload set.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dalritix.sipakar.android.network.dto.DtoProjectFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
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
 * Acts as the presenter's listener and as the image picker's callback, so results from both reach
 * this activity.
 */
public class ProjectFilePostActivity extends BaseActivity implements
        ProjectFileListener,
        ImagePickerCallback
{

    /**
     * Intent extra key for the DtoProjectListData whose id onCreate copies onto dto_post; onCreate
     * reads projectData only from this extra.
     */
    public static String EXTRA_DATA = "extradata" ;
    /**
     * Intent extra key for an existing DtoProjectFileData; a non-null id in it switches the screen
     * to edit mode.
     */
    public static String EXTRA_DATA_2 = "extradata_2" ;

    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    private static final String DELETE_TAG = "delete";


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.action_send) Button action_send;
    @BindView(R.id.title) EditText title;
    @BindView(R.id.text_download) TextView text_download;
    @BindView(R.id.action_browse) LinearLayout action_browse;
    @BindView(R.id.notes) EditText notes;
    @BindView(R.id.date) DateView date;


    protected User user;
    protected User userMe;
    protected Helper helper;
    /**
     * Created after initUi, which is fine because the send listener reads it only when clicked.
     */
    private ProjectFilePresenter schedulePresenter;
    private DtoProjectListData projectData;
    private LoadingDialog loading;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraPicker;
    /**
     * Output path of the camera picker, kept across recreation through onSaveInstanceState so
     * cameraPicker can be rebuilt in onActivityResult.
     */
    private String pickerPath;
    /**
     * Request code whose result is routed to the crop screen, and the crop result is then
     * uploaded.
     */
    private int RESULT_CAMERA = 1000 ;
    /**
     * Request code of the document picker started by selectFile2; its result is uploaded as is.
     */
    private int RESULT_MEDIA = 1001 ;
    private String CONFIRM_TAG = "confirm" ;

    /**
     * The record sent to the server: the intent extra replaces it, upload completion fills file
     * and filename, and setData fills the form fields.
     */
    DtoProjectFileData dto_post = new DtoProjectFileData();


    // STATUS DATA
    List<String> list_status_text= new ArrayList<>();
    final List<String> list_status_id= new ArrayList<>();


    // JOB TYPE DATA
    List<String> list_task_type_text= new ArrayList<>();
    final List<String> list_task_type_id= new ArrayList<>();

    private int MAP_BUTTON_REQUEST_CODE = 1006 ;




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
        setTheme(R.style.ThemeLight) ;
        super.onCreate(savedInstanceState);
        // Restores the camera output path before anything else, so a camera result that arrives
        // after recreation can still be found.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_file_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH FILE");

        Intent intent = getIntent() ;
        if(intent.hasExtra(EXTRA_DATA)) {
            projectData=(DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        if(intent.hasExtra(EXTRA_DATA_2)) {
            dto_post=(DtoProjectFileData) intent.getSerializableExtra(EXTRA_DATA_2);
        }


        // getSerializableExtra can return null even when the key exists, so a fresh DTO keeps
        // later calls working.
        if(dto_post==null) {
            dto_post=new DtoProjectFileData();
        }


        // A stored id marks an existing record: the title changes here and the send button calls
        // edit instead of add.
        if(dto_post.getId()!=null) {
            setTitle("EDIT FILE");
        }

        // Every request carries the project id, whether it is an add or an edit.
        dto_post.setProject_id(projectData.getId());

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        initUi(savedInstanceState);
        // Builds the presenter with this activity as its listener, so its add and edit results
        // come back through the onProjectFile callbacks below.
        schedulePresenter = new ProjectFilePresenter(this);



    }

    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);

        // Defaults to now; in edit mode the stored date below replaces it.
        date.setDate(System.currentTimeMillis());

        // Only edit mode pre-fills the form; a new record starts with empty fields and today's
        // date.
        if(dto_post.getId()!=null)
        {
            title.setText(dto_post.getTitle());
            notes.setText(dto_post.getNotes());

            // filename
            text_download.setText(dto_post.getFilename());



            // SET DATE
            SimpleDateFormat yourFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // When the stored date cannot be parsed, the date stays at now.
            long start_millis=0 ;
            try {
                // The stored date is day-only text in yyyy-MM-dd form, so " 01:00:00" is appended
                // to match the full pattern; a stored day then shows as that day at 01:00 local
                // time.
                Date date_start = yourFormat.parse(dto_post.getDate()+" 01:00:00");
                start_millis=date_start.getTime();
                date.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }



        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();

                // The same dto_post goes to edit when it already has an id and to add otherwise,
                // both with the current online state and the user's token.
                if(dto_post.getId()!=null) {
                    schedulePresenter.edit(
                            ConnectivityUtil.isOnline(ProjectFilePostActivity.this),
                            userMe.getToken(),
                            dto_post
                    );
                }
                else {
                    schedulePresenter.add(
                            ConnectivityUtil.isOnline(ProjectFilePostActivity.this),
                            userMe.getToken(),
                            dto_post
                    );
                }
            }
        });

        // Browse opens the generic document picker, not the camera or gallery choice in
        // selectFile.
        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectFile2();
            }
        });





        // DATE

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                Calendar calendar = Calendar.getInstance();

                // An empty date field falls back to the current time, so the picker opens on
                // today.
                if(date.getText().toString().length()==0) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                else {
                    calendar.setTimeInMillis(date.getDate());
                }


                Date dts = calendar.getTime();
                Timber.e("DATE_PARSE CAL YEAR "+calendar.get(Calendar.YEAR)) ;
                Timber.e("DATE_PARSE CAL MONTH "+calendar.get(Calendar.MONTH)) ;
                Timber.e("DATE_PARSE CAL DAY "+calendar.get(Calendar.DAY_OF_MONTH)) ;
                Timber.e("DATE_PARSE CAL TIME "+dts.getTime()) ;

                // The DateView itself is passed as the dialog's callback target, and
                // Calendar.MONTH is zero-based as the dialog expects.
                CalendarDatePickerDialog calendarDatePickerDialog = CalendarDatePickerDialog.newInstance(date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                calendarDatePickerDialog.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });

    }

    /**
     * Opens the system document picker for any MIME type once the camera permission set is
     * granted; otherwise it asks for those permissions with request code 47 and does nothing more.
     */
    private void selectFile2()
    {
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
     * Offers a choice between taking a photo and picking from the gallery, each going through its
     * own picker method below; without the camera permissions it only asks for them.
     */
    private void selectFile()
    {
        if (permissionsAvailable(permissionsCamera)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder( this);
            alertDialog.setMessage(R.string.get_image_title);
            alertDialog.setPositiveButton(R.string.get_image_camera,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            openImageClick();
                        }
                    });

            alertDialog.setNegativeButton(R.string.get_image_gallery,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface,
                                            int i) {
                            dialogInterface.dismiss();
                            openImagePick();
                        }
                    });
            alertDialog.create().show();
            Toaster.show(ProjectFilePostActivity.this, "Pick image");
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(ProjectFilePostActivity.this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(ProjectFilePostActivity.this);
            // pickImage returns the file path the camera will write to, which is stored so it
            // survives recreation.
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    public void openImagePick() {
        // The gallery route checks the storage permissions and uses request code 36 instead of 47.
        if (permissionsAvailable(permissionsStorage)) {
            imagePicker = new ImagePicker(ProjectFilePostActivity.this);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.setImagePickerCallback(ProjectFilePostActivity.this);
            imagePicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsStorage, 36);
        }
    }



    /**
     * Sends the file at filepath as the "file" part of a multipart POST to the base URL's
     * misc/file/upload with the token in the query, retrying at most twice. A progress dialog that
     * can only be closed by its Cancel button tracks the upload. On success the parsed DtoMiscFile
     * sets dto_post's file and filename and shows the name. Errors thrown while building the
     * request become a toast and a log line.
     */
    public void upload_media(String filepath) {
        try {
            // A random id names this upload so the Cancel button can stop exactly this one.
            String uploadId = UUID.randomUUID().toString();

            MultipartUploadRequest request = new MultipartUploadRequest(this,
                    uploadId, ServiceFactory.getBaseUrl() +"misc/file/upload?token="+ServiceFactory.getToken()) ;

            request.addFileToUpload(filepath, "file");
            request.setMaxRetries(2);
            request.setNotificationConfig(new UploadNotificationConfig());



            ProgressDialog progress = new ProgressDialog(ProjectFilePostActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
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
                    System.out.println("uploadInfo1 : "+uploadInfo);
                    // getProgressPercent runs from 0 to 100, which matches setMax(100) on the
                    // dialog.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : "+uploadInfo+" , exception : "+ exception);
                    progress.dismiss();
                    Toaster.show(ProjectFilePostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

                    Timber.e(serverResponse.getBodyAsString());

                    System.out.println("uploadInfo : "+uploadInfo+" , serverResponse : "+ serverResponse);

                    progress.dismiss();

                    Gson gson = new Gson();
                    final DtoMiscFile uploadResult = gson.fromJson(
                            serverResponse.getBodyAsString(), DtoMiscFile.class);


                    // When the server reports an error, dto_post and the label keep their earlier
                    // values and no message is shown.
                    if(!uploadResult.isError())
                    {
                        dto_post.setFile(uploadResult.getData().getFile());
                        dto_post.setFilename(uploadResult.getData().getFilename());


                        // filename
                        String fileNameWithoutExtn = uploadResult.getData().getFilename();
                        text_download.setText(fileNameWithoutExtn);

                    }

                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : "+uploadInfo);
                    progress.dismiss();
                }
            }).startUpload(); //Starting the upload


        } catch (FileNotFoundException exc) {
            Toaster.show(ProjectFilePostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Toaster.show(ProjectFilePostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (MalformedURLException exc) {
            Toaster.show(ProjectFilePostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        }
    }








    /**
     * Copies the form into dto_post just before sending. The date is written as yyyy-MM-dd, only
     * when the DateView holds a value, so an empty picker leaves whatever date dto_post already
     * had.
     */
    public void setData() {
        dto_post.setTitle(title.getText().toString());


        // add data obj

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if(date.getDT()!=null) {
            calendar.setTimeInMillis(date.getDate());
            dto_post.setDate(formatter.format(calendar.getTime()));
        }

        dto_post.setNotes(notes.getText().toString());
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image picked from the device gallery
                case Picker.PICK_IMAGE_DEVICE:
                    // After recreation the pickers are null, so they are rebuilt here with this
                    // activity as the callback before the data is submitted.
                    if (imagePicker == null) {
                        imagePicker = new ImagePicker(ProjectFilePostActivity.this);
                        imagePicker.setImagePickerCallback(ProjectFilePostActivity.this);
                    }
                    imagePicker.submit(data);
                    break;
                // image taken with the camera
                case Picker.PICK_IMAGE_CAMERA:
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(ProjectFilePostActivity.this);
                        cameraPicker.setImagePickerCallback(ProjectFilePostActivity.this);
                        // A rebuilt camera picker needs the saved output path to find the photo it
                        // took.
                        cameraPicker.reinitialize(pickerPath);
                    }
                    cameraPicker.submit(data);
                    break;
            }
        }






        if (requestCode == RESULT_CAMERA) {



            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // The photo goes to the crop screen first; its result arrives under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE and is uploaded there.
                CropImage.activity(fullPhotoUri).start(this); ;

            } else {
                Toaster.show(ProjectFilePostActivity.this, "Action canceled...");
            }
        }

        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Only a successful crop is uploaded; a crop error shows its message, and other result
            // codes are ignored.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                upload_media(resultUri.getPath());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toaster.show(this, "Crop failed: " + result.getError());
            }
        }


        if (requestCode == RESULT_MEDIA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();

                // Turns the content URI from the document picker into a file path that
                // upload_media can read.
                String filePath = FileUtils.getPath(ProjectFilePostActivity.this, fullPhotoUri);
                File file = new File(filePath);
                // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
                int file_size = Integer.parseInt(String.valueOf(file.length()/1024));

                Timber.e("File size "+file_size) ;




                upload_media(filePath);

            } else {
                Toaster.show(ProjectFilePostActivity.this, "Action canceled...");
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path that onCreate reads back under the same key.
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
    public void onProjectFileSucceed(DtoProjectFile body) {

    }

    @Override
    public void onProjectFileFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectFileLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectFileDeleteSucceed(DtoProjectFile body) {

    }

    @Override
    public void onProjectFileDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectFileDeleteLoading(Boolean isLoading) {
        // Shows or hides the shared loading dialog while a delete request runs.
        loading.setLoading(isLoading);
    }

    @Override
    public void onProjectFileAddSucceed(DtoProjectFile body) {
        /*
        * dilarang action, hanya info
        * */

        if(body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO",
                    body.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }
            );
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }
        else {

            finish();
        }
    }

    @Override
    public void onProjectFileAddFailure(String errMsg, int responseCode) {
        Toaster.show(ProjectFilePostActivity.this, errMsg);
    }

    @Override
    public void onProjectFileAddLoading(Boolean isLoading) {
        // Shows or hides the shared loading dialog while an add request runs.
        loading.setLoading(isLoading);
    }






    @Override
    public void onImagesChosen(List<ChosenImage> list) {



        // Only the first chosen image is used, and an empty or null list is ignored.
        if (list != null && !list.isEmpty()) {


            Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath()) ;

            // The compressed copy is written to the cache directory under the original file's last
            // path segment.
            File tempFile = new File(getCacheDir(), originalFileUri.getLastPathSegment());

            try {
                // If compression throws anything, the original file is uploaded instead, so a
                // picked image is uploaded either way.
                String path = SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile);
                upload_media(path);
            }
            catch (Exception e) {
                upload_media(originalFileUri.getPath());
            }

        }
    }




    @Override
    public void onError(String message) {
        // Errors from either image picker are shown as a long toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


}

/*
 * Screen for adding or editing one planning file entry of a project. The caller passes the
 * project, and optionally an existing entry and a parent task, as serialized extras, and the form
 * shows title, notes and the current filename. Tapping browse opens the system document picker,
 * the chosen file's path is uploaded through a multipart request, and on success the returned file
 * and filename are stored in dto_post. Tapping send copies title and notes into dto_post and hands
 * it to FilePresenter, which calls edit when the entry has an id and add otherwise. Both results
 * come back through the add callbacks, and a non-error result closes the screen.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.Activity;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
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
 * Implements FileListener so FilePresenter can report back; of its callbacks only
 * onFileAddSucceed, onFileAddFailure, onFileAddLoading and onFileDeleteLoading have bodies here.
 */
public class FilePostActivity extends BaseActivity implements FileListener {
    /**
     * Intent extra keys: EXTRA_DATA carries the DtoProjectListData project, EXTRA_DATA_1 an
     * existing DtoProjectPerencanaanFileData to edit, EXTRA_DATA_PARENT the parent
     * DtoProjectTaskData.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_1 = "extradata_1";
    public static String EXTRA_DATA_PARENT = "extradata_2";
    private static final String DELETE_TAG = "delete";
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    private FilePresenter schedulePresenter;
    private DtoProjectListData projectData;
    /**
     * Request codes matched in onActivityResult; selectFile starts the document picker with
     * RESULT_MEDIA.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.action_send)
    Button action_send;
    @BindView(R.id.action_browse)
    LinearLayout action_browse;
    @BindView(R.id.text_download)
    TextView text_download;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.notes)
    EditText notes;

    /**
     * Entry being built and sent; starts empty and is replaced by the EXTRA_DATA_1 value when
     * given, and its id decides add versus edit.
     */
    DtoProjectPerencanaanFileData dto_post = new DtoProjectPerencanaanFileData();
    /**
     * Parent task; only its id is read, and copied into the entry's task_id when present.
     */
    DtoProjectTaskData dto_parent = new DtoProjectTaskData();
    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();
    protected User userMe;
    protected User user;
    private LoadingDialog loading;
    protected Helper helper;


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
        // The theme is set before super.onCreate so it is in force when the layout is inflated.
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perencanaan_file_post);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH PHOTO GALLERY");

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        if (intent.hasExtra(EXTRA_DATA_1)) {
            dto_post = (DtoProjectPerencanaanFileData) intent.getSerializableExtra(EXTRA_DATA_1);
        }
        if (intent.hasExtra(EXTRA_DATA_PARENT)) {
            dto_parent = (DtoProjectTaskData) intent.getSerializableExtra(EXTRA_DATA_PARENT);
        }

        // getSerializableExtra can return null even when the key exists, so both objects fall back
        // to empty instances.
        if (dto_post == null) dto_post = new DtoProjectPerencanaanFileData();
        if (dto_parent == null) dto_parent = new DtoProjectTaskData();

        // The project id is always written, replacing whatever the edited entry carried, while the
        // task id is written only when the parent has one.
        dto_post.setProject_id(projectData.getId());
        if (dto_parent.getId() != null) {
            dto_post.setTask_id(dto_parent.getId());
        }
        // An existing id means edit mode: an entry passed with an id gets the EDIT title here and
        // its title, notes and filename prefilled in initUi.
        if (dto_post.getId() != null) {
            setTitle("EDIT PHOTO GALLERY");
        }
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        initUi(savedInstanceState);
        // The presenter is created after initUi; this works because it is only read inside the
        // send click listener.
        schedulePresenter = new FilePresenter(this);

    }


    private void initUi(Bundle savedInstanceState) {
        // Shown and hidden by the presenter's add and delete loading callbacks.
        loading = new LoadingDialog(this);

        if (dto_post.getId() != null) {
            title.setText(dto_post.getTitle());
            notes.setText(dto_post.getNotes());
            text_download.setText(dto_post.getFilename());
        }

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setData runs first so the JSON the presenter sends holds the text currently
                // typed, not the values from the intent.
                setData();
                if (dto_post.getId() != null) {
                    schedulePresenter.edit(ConnectivityUtil.isOnline(FilePostActivity.this), userMe.getToken(), dto_post);
                } else {
                    schedulePresenter.add(ConnectivityUtil.isOnline(FilePostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });

        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFile();
            }
        });
    }

    private void selectFile() {
        // Without the permissionsCamera permissions they are requested with code 47, and the
        // picker is not opened on this tap.
        if (permissionsAvailable(permissionsCamera)) {
            //open media
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // Any MIME type is accepted; CATEGORY_OPENABLE limits the picker to documents that can
            // be opened as a stream.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, RESULT_MEDIA);
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    public void upload_media(String filepath) {
        try {
            // A random id names this upload so the Cancel button can stop exactly this request
            // through UploadService.
            final String uploadId = UUID.randomUUID().toString();
            //Creating a multi part request
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                    .addFileToUpload(filepath, "file"); //Adding file
            // The request posts to misc/file/upload on the service base URL with the token as a
            // query parameter, and allows up to two retries.
            request.setMaxRetries(2);
            request.setNotificationConfig(new UploadNotificationConfig());
            //creating a process dialog
            final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            // Back presses and outside taps do not close it, so besides the upload callbacks only
            // the Cancel button dismisses it, after stopping the upload by its id.
            progress.setCancelable(false);

            progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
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
                    // The library reports a percentage, which fits the 0 to 100 range set by
                    // setMax.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    // On error the dialog closes, and dto_post keeps its previous file.
                    progress.dismiss();
                    Toaster.show(FilePostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();
                    Gson gson = new Gson();
                    // The body is parsed as DtoMiscFile, and its error flag, not the completed
                    // HTTP exchange, decides whether the file is taken.
                    DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                    if (!uploadResult.isError()) {
                        Toaster.show(FilePostActivity.this, "File uploaded...");
                        // Only file and filename are stored; they travel with the next send, and
                        // the label shows the filename exactly as the server returned it.
                        dto_post.setFile(uploadResult.getData().getFile());
                        dto_post.setFilename(uploadResult.getData().getFilename());

                        String fileNameWithoutExtn = uploadResult.getData().getFilename();

                        text_download.setText(fileNameWithoutExtn);
                    } else {
                        Toaster.show(FilePostActivity.this, uploadResult.getMessage());
                    }
                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : " + uploadInfo);
                    progress.dismiss();
                }
            }).startUpload();
        } catch (FileNotFoundException exc) {
            // Each failure while building or starting the request is shown as a toast with the
            // exception message and logged.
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
     * Copies the form's title and notes into dto_post; the file fields are set separately by a
     * successful upload.
     */
    public void setData() {
        dto_post.setTitle(title.getText().toString());
        dto_post.setNotes(notes.getText().toString());
    }

    public void loadUnit() {

    }


    public void loadPic() {


    }


    @Override
    public boolean onSupportNavigateUp() {
        // Goes back and also calls finish, then returns true to mark the up navigation as handled.
        onBackPressed();
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK RESULT_CAMERA result hands the returned URI to the image cropper activity; any
        // other result code shows a cancel toast.
        if (requestCode == RESULT_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri)
                        .start(this);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        if (requestCode == RESULT_MEDIA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // FileUtils turns the content URI into a file path, and that path is what the
                // multipart upload reads.
                String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath); //Create a new file object
                // The size is only logged; for example a 2560-byte file logs 2, because the
                // integer division drops the remainder.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024)); //Convert the length in bytes to Kilobytes (1 KB = 1024 Bytes)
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
    public void onFileSucceed(DtoProjectPerencanaanFile body) {

    }

    @Override
    public void onFileFailure(String errMsg, int responseCode) {
    }

    @Override
    public void onFileLoading(Boolean isLoading) {

    }


    @Override
    public void onFileDeleteSucceed(DtoProjectPerencanaanFile body) {

    }

    @Override
    public void onFileDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onFileDeleteLoading(Boolean isLoading) {
        // Delete loading drives the same dialog as add loading.
        loading.setLoading(isLoading);
    }


    /**
     * Fragment tag for the error dialog shown by onFileAddSucceed.
     */
    private String CONFIRM_TAG = "confirm";

    @Override
    public void onFileAddSucceed(DtoProjectPerencanaanFile body) {
        // Handles both add and edit results: a body flagged as error shows its message in a dialog
        // whose button does nothing, keeping the form open for changes; otherwise the screen
        // closes.
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);

        } else {
            finish();

        }
    }

    @Override
    public void onFileAddFailure(String errMsg, int responseCode) {
        // Request failures only show the message, and the form stays open for another try.
        Toaster.show(this, errMsg);
    }

    @Override
    public void onFileAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }
}

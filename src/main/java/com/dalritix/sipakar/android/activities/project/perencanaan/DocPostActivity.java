/*
 * Screen for creating or editing one planning document of a project. onCreate builds dto_post from
 * intent extras, and initUi wires the browse and send buttons. A picked file is uploaded right
 * away: the picker result flows through onActivityResult into upload_media, whose completion
 * writes the server's file and filename into dto_post. Send copies title and notes into dto_post
 * and passes it to DocPresenter, as an edit when it has an id and as an add otherwise. The
 * onDocAdd callbacks then either show the server's message or close the screen.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDocData;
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

public class DocPostActivity extends BaseActivity implements DocListener {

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
     * Intent extra keys: EXTRA_DATA carries the project, EXTRA_DATA_1 an existing document to
     * edit, and EXTRA_DATA_PARENT the task the document belongs to.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_1 = "extradata_1";
    public static String EXTRA_DATA_PARENT = "extradata_2";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    EditText title;

    @BindView(R.id.notes)
    EditText notes;

    @BindView(R.id.action_browse)
    LinearLayout action_browse;

    @BindView(R.id.action_send)
    Button action_send;

    @BindView(R.id.text_download)
    TextView text_download;

    //variable
    protected Helper helper;
    protected User user;
    protected User userMe;
    private DocPresenter schedulePresenter;
    private DtoProjectListData projectData;
    private LoadingDialog loading;
    /**
     * onActivityResult compares incoming results against these request codes to tell a camera
     * result from a file-picker result.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;
    private String CONFIRM_TAG = "confirm";
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private static final String DELETE_TAG = "delete";
    /**
     * The document being written. It starts empty, may be replaced by the EXTRA_DATA_1 extra, and
     * collects title, notes, file and ids before it is sent.
     */
    DtoProjectPerencanaanDocData dto_post = new DtoProjectPerencanaanDocData();
    DtoProjectTaskData dto_parent = new DtoProjectTaskData();
    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();

    @Override
    protected boolean permissionsAvailable(String[] PERMISSIONS) {
        return super.permissionsAvailable(PERMISSIONS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perencanaan_doc_post);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH DOC");

        // get intent data
        Intent i = getIntent();

        // Each extra is optional, but projectData has no fallback and its id is read below, so
        // callers must pass EXTRA_DATA.
        if (i.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) i.getSerializableExtra(EXTRA_DATA);
        }
        if (i.hasExtra(EXTRA_DATA_1)) {
            dto_post = (DtoProjectPerencanaanDocData) i.getSerializableExtra(EXTRA_DATA_1);
        }
        if (i.hasExtra(EXTRA_DATA_PARENT)) {
            dto_parent = (DtoProjectTaskData) i.getSerializableExtra(EXTRA_DATA_PARENT);
        }

        // getSerializableExtra returns null when the key is present with a null value, so empty
        // objects replace nulls before their getters are used.
        if (dto_post == null) {
            dto_post = new DtoProjectPerencanaanDocData();
        }

        if (dto_parent == null) {
            dto_parent = new DtoProjectTaskData();
        }

        // The project id is always taken from projectData. The task id keeps the edited record's
        // value unless a parent with an id was passed.
        dto_post.setProject_id(projectData.getId());
        if (dto_parent.getId() != null) {
            dto_post.setTask_id(dto_parent.getId());
        }

        // A non-null id marks edit mode; the send handler uses the same check to choose edit over
        // add.
        if (dto_post.getId() != null) {
            setTitle("EDIT DOC");
        }

        // The logged-in user supplies the token that the send handler passes to DocPresenter.
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();

        //ui initialization
        initUi(savedInstanceState);

        //assign
        schedulePresenter = new DocPresenter(this);
    }

    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);

        // LOAD DATA
        if (dto_post.getId() != null) {

            // Fields are prefilled only in edit mode; text_download shows the stored filename
            // until a new upload replaces it.
            this.title.setText(dto_post.getTitle());
            this.notes.setText(dto_post.getNotes());
            this.text_download.setText(dto_post.getFilename());

        }

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setData must run first so the typed title and notes are in dto_post before it is
                // serialized. The file fields are already there from any finished upload.
                setData();
                if (dto_post.getId() != null) {
                    schedulePresenter.edit(ConnectivityUtil.isOnline(DocPostActivity.this), userMe.getToken(), dto_post);
                } else {
                    schedulePresenter.add(ConnectivityUtil.isOnline(DocPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });

        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });

    }


    private void selectFile() {
        // ask permissions and pick a file
        if (permissionsAvailable(permissionsCamera)) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, RESULT_MEDIA);
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    public void upload_media(String filepath) {

        try {
            // A random upload id ties this request to the Cancel button, which stops the upload by
            // that id through UploadService.
            final String uploadId =
                    UUID.randomUUID().toString();

            // The endpoint takes the token as a query parameter and the file under the multipart
            // field name "file"; a failed transfer is retried up to twice.
            MultipartUploadRequest request = new MultipartUploadRequest(
                    this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());
            request.addFileToUpload(filepath, "file");
            request.setMaxRetries(2);
            request.setNotificationConfig(new UploadNotificationConfig());

            // upload progress dialog
            final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            progress.setCancelable(false);
            progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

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
                    System.out.println("uploadInfo1 : " + uploadInfo);
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    progress.dismiss();
                    Toaster.show(DocPostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();


                    // The response body is parsed as a DtoMiscFile. On success, its file and
                    // filename go into dto_post so the next send links the uploaded file, and the
                    // filename is shown to the user; otherwise the server's message is toasted.
                    Gson gson = new Gson();
                    DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                    if (!uploadResult.isError()) {
                        Toaster.show(DocPostActivity.this, "File uploaded...");

                        dto_post.setFile(uploadResult.getData().getFile());
                        dto_post.setFilename(uploadResult.getData().getFilename());

                        String fileNameWithoutExtn = uploadResult.getData().getFilename();
                        text_download.setText(fileNameWithoutExtn);


                    } else {
                        Toaster.show(DocPostActivity.this, uploadResult.getMessage());
                    }

                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : " + uploadInfo);
                    progress.dismiss();
                }
            }).startUpload();

        } catch (FileNotFoundException exc) {
            // A missing file or a malformed upload URL is shown to the user as a toast with the
            // exception's own message, and is logged.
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

    public void setData() {
        // Copies only the two text fields. Project, task and file fields are set elsewhere, so
        // calling this never clears an uploaded file.
        dto_post.setTitle(title.getText().toString());
        dto_post.setNotes(notes.getText().toString());
    }

    public void loadUnit() {
    }

    public void loadPic() {
    }

    //toolbar back button
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back; finish is also called, and returning true tells the toolbar
        // the navigation was handled.
        onBackPressed();
        finish();
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {

                // A camera result sends the returned image URI to the cropping screen; this method
                // does not handle the cropped output.
                Uri fullPhotoUri = data.getData();

                // start cropping activity for pre-acquired image saved on the device
                CropImage.activity(fullPhotoUri).start(this);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        if (requestCode == RESULT_MEDIA) {
            if (resultCode == RESULT_OK) {

                Uri fullPhotoUri = data.getData();

                // The picked content URI is turned into a file path because the upload request
                // takes a path. The size is logged in whole kilobytes, so a 5,000-byte file logs
                // 4.
                final String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath);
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
    public void onDocSucceed(DtoProjectPerencanaanDoc data) {

    }

    @Override
    public void onDocFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onDocLoading(Boolean isLoading) {

    }

    @Override
    public void onDocDeleteSucceed(DtoProjectPerencanaanDoc data) {

    }

    @Override
    public void onDocDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onDocDeleteLoading(Boolean isLoading) {
        // Delete progress and add/edit progress both drive the single loading dialog created in
        // initUi.
        loading.setLoading(isLoading);
    }

    @Override
    public void onDocAddSucceed(DtoProjectPerencanaanDoc data) {
        // The server can set an error flag inside a successful response. In that case the screen
        // stays open and shows the message in an INFO dialog whose button does nothing more; any
        // other answer closes the screen.
        if (data.isError() == true) {
            MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("INFO",
                    data.getMessage(),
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
    public void onDocAddFailure(String errMsg, int responseCode) {
        // Transport or HTTP failures show only the message; the response code is not used here.
        Toaster.show(this, errMsg);
    }

    @Override
    public void onDocAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }
}

/*
 * Lets the user create or edit a file record attached to a planning progress entry. The screen
 * reads the project, an existing document and its parent progress entry from intent extras. It is
 * in edit mode when the document already has an id. Picking a document starts a multipart upload,
 * and the server's file and filename are stored in dto_post. Send copies the title and notes into
 * dto_post and passes it to the presenter's add or edit. The result comes back through the
 * listener callbacks, so the upload has to finish before Send for the new file to be included.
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
import android.widget.ImageView;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDocData;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.DownloadUtil;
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

public class ProgressDocPostActivity extends BaseActivity implements ProgressDocListener{

    /**
     * Fragment tag for a delete confirmation; no code in this class uses it.
     */
    private static final String DELETE_TAG = "delete";
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";

    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_1 = "extradata_1";
    public static String EXTRA_DATA_EVENT = "extradata_2";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) EditText title;
    @BindView(R.id.notes) EditText notes;
    @BindView(R.id.action_send) Button action_send;
    @BindView(R.id.action_browse) LinearLayout action_browse;
    @BindView(R.id.action_download) LinearLayout action_download;
    @BindView(R.id.photo) ImageView photo;
    @BindView(R.id.text_download) TextView text_download;

    private DtoProjectListData projectData;
    /**
     * Request code for an image pick whose result is passed to the cropper in onActivityResult;
     * nothing in this class starts a request with it.
     */
    private int RESULT_CAMERA = 1000;
    /**
     * Request code for the document picker started by selectFile and handled in onActivityResult.
     */
    private int RESULT_MEDIA = 1001;

    private String CONFIRM_TAG = "confirm";
    protected Helper helper;
    protected User user;
    protected User userMe;
    private ProgressDocPresenter schedulePresenter;
    private LoadingDialog loading;

    /**
     * The record that is sent. It starts empty, is replaced by the EXTRA_DATA_1 extra when one is
     * present, and then gets its file from a finished upload and its title and notes from setData.
     */
    DtoProjectPerencanaanProgressDocData dto_post = new DtoProjectPerencanaanProgressDocData();
    /**
     * Parent progress entry; only its id is used, copied into dto_post in onCreate.
     */
    DtoProjectPerencanaanProgressData dto_parent = new DtoProjectPerencanaanProgressData();

    List<String> list_task_type_text = new ArrayList<String>();
    final List<String> list_task_type_id = new ArrayList<String>();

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
        setContentView(R.layout.activity_perencanaan_progress_doc_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("TAMBAH FILE");

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        if (intent.hasExtra(EXTRA_DATA_1)) {
            dto_post = (DtoProjectPerencanaanProgressDocData) intent.getSerializableExtra(EXTRA_DATA_1);
        }
        if (intent.hasExtra(EXTRA_DATA_EVENT)) {
            dto_parent = (DtoProjectPerencanaanProgressData) intent.getSerializableExtra(EXTRA_DATA_EVENT);
        }
        // A missing extra, or one that deserializes to null, falls back to an empty object so the
        // id reads below cannot throw.
        if(dto_post==null) dto_post = new DtoProjectPerencanaanProgressDocData();
        if(dto_parent==null) dto_parent = new DtoProjectPerencanaanProgressData();
        // The parent's id overwrites any progress id carried in the document extra, in both add
        // and edit mode.
        dto_post.setProgress_id(dto_parent.getId());
        // A non-null id marks an existing record. The same check picks the edit endpoint in the
        // Send handler and fills the form in initUi.
        if(dto_post.getId()!=null){
            setTitle("EDIT FILE");
        }

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();

        initUi(savedInstanceState);

        schedulePresenter = new ProgressDocPresenter(this);
    }

    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);

        // In edit mode the form is filled from the record, and the shown name is taken from its
        // stored filename.
        if(dto_post.getId()!=null){
            title.setText(dto_post.getTitle());
            notes.setText(dto_post.getNotes());

            String filename = "";
            String url = dto_post.getFilename();
            if(url!=null) {
                if(!url.equals("")) {
                    // The name is the text after the last slash with the extension removed. For
                    // example, "docs/2/report.pdf" becomes "report.pdf" and then "report". If
                    // there is no slash, lastIndexOf gives -1, so the whole string is kept.
                    filename = url.substring(url.lastIndexOf('/') + 1, url.length());
                    try {
                        // With no dot, lastIndexOf returns -1 and substring(0, -1) throws. The
                        // catch then leaves the full last segment, for example "report".
                        filename = filename.substring(0, filename.lastIndexOf('.'));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    filename = "";
                }
            }

            Timber.e(url);
            text_download.setText(filename);
        }

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The form text has to be copied into dto_post before the request, because the
                // presenter serializes dto_post as it is at this moment.
                setData();

                if(dto_post.getId()!=null){
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProgressDocPostActivity.this), userMe.getToken(), dto_post);
                } else {
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProgressDocPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });

        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });

        action_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads whatever file dto_post holds right now, either the one from the extra
                // or one just uploaded.
                DownloadUtil.download(ProgressDocPostActivity.this, dto_post.getFile());
            }
        });

    }

    private void selectFile(){

        // If the needed permissions are missing, the picker is not opened; the permissions are
        // requested under code 47 instead.
        if (permissionsAvailable(permissionsCamera)) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, RESULT_MEDIA);
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }

    }

    public void upload_media(String filepath){

        try {

            // The random id lets the Cancel button stop this specific upload through
            // UploadService.
            final String uploadId = UUID.randomUUID().toString();

            // The token goes in the query string of the upload URL, which is built from the
            // ServiceFactory base URL; the file part is sent under the field name "file".
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());
            request.addFileToUpload(filepath, "file");

            // optional parameters

            // set the number of maximum retries in case of upload failures to 2
            request.setMaxRetries(2);

            request.setNotificationConfig(new UploadNotificationConfig());

            final ProgressDialog progress = new ProgressDialog(this,3);

            progress.setMessage("Uploading...");

            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            progress.setIndeterminate(false);

            progress.setMax(100);

            progress.setCancelable(false);

            // Cancel stops the upload by its id. The library's onCancelled callback then dismisses
            // the dialog as well.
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
                    // Uses the library's percent value, 0 to 100, which matches setMax(100) above.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    // On failure the dialog is dismissed. dto_post keeps whatever file it had
                    // before.
                    progress.dismiss();
                    Toaster.show(ProgressDocPostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();

                    Gson gson = new Gson();
                    // The response body is parsed as a DtoMiscFile. Only when its error flag is
                    // false are the returned file and filename copied into dto_post.
                    DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                    if(!uploadResult.isError()){
                        Toaster.show(ProgressDocPostActivity.this, "File uploaded...");
                        dto_post.setFile(uploadResult.getData().getFile());
                        dto_post.setFilename(uploadResult.getData().getFilename());

                        uploadResult.getData().getFilename();

                        String filename = uploadResult.getData().getFilename();
                        // The shown name comes from the file URL using the same slash-and-dot rule
                        // as initUi. It falls back to the server filename only when the URL is
                        // null. For example, "up/abc.docx" shows "abc", while an empty URL shows
                        // nothing.
                        String url = dto_post.getFile();
                        if(url!=null) {
                            if(!url.equals("")) {
                                filename = url.substring(url.lastIndexOf('/') + 1, url.length());
                                try {
                                    filename = filename.substring(0, filename.lastIndexOf('.'));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                filename = "";
                            }
                        }

                        // The download action is shown only when the derived name is non-empty, so
                        // an empty file URL hides it.
                        if(!filename.equals("")) action_download.setVisibility(View.VISIBLE);
                        else action_download.setVisibility(View.GONE);

                        text_download.setText(filename);
                    } else {
                        // When the server reports an error, its message is shown and dto_post
                        // keeps its previous file.
                        Toaster.show(ProgressDocPostActivity.this, uploadResult.getMessage());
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
     * Copies the two text fields into dto_post; the file fields are set only by a finished upload.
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
        // finish() runs after onBackPressed, so the screen closes on the Up arrow.
        onBackPressed();
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CAMERA) {
            if(resultCode == RESULT_OK){
                // The chosen image is passed to the cropper; the cropped result is not handled in
                // this method.
                final Uri fullPhotoUri = data.getData();

                CropImage.activity(fullPhotoUri)
                        .start(this);

            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        if (requestCode == RESULT_MEDIA) {
            if(resultCode == RESULT_OK){
                final Uri fullPhotoUri = data.getData();

                // The picked URI is converted into a path that is both measured and uploaded.
                String filePath = FileUtils.getPath(this, fullPhotoUri);

                File file = new File(filePath);
                // The size in kilobytes uses integer division, so 2500 bytes gives 2; the value is
                // only logged.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size "+file_size);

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
    public void onProgressDocSucceed(DtoProjectPerencanaanProgressDoc body) {

    }

    @Override
    public void onProgressDocFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProgressDocLoading(Boolean isLoading) {

    }

    @Override
    public void onProgressDocDeleteSucceed(DtoProjectPerencanaanProgressDoc body) {

    }

    @Override
    public void onProgressDocDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProgressDocDeleteLoading(Boolean isLoading) {
        // Delete loading uses the same loading dialog as add and edit.
        loading.setLoading(isLoading);
    }

    @Override
    public void userAdded(User valueUser) {

    }

    @Override
    public void userUpdated(User valueUser) {

    }

    @Override
    public void myUsersResult(ArrayList<User> myUsers) {

    }

    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {

    }

    @Override
    public void onProgressDocAddSucceed(DtoProjectPerencanaanProgressDoc body) {
        // A response body flagged as an error shows the server message in a dialog and keeps the
        // screen open so the user can change the form. Otherwise the screen closes. Edit responses
        // also come here, because the presenter reports edit through the add callbacks.
        if (body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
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
    public void onProgressDocAddFailure(String errMsg, int responseCode) {
        // Transport or HTTP failures from add or edit only show a toast; the form stays as it is.
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProgressDocAddLoading(Boolean isLoading) {
        // Drives the loading dialog during add and edit, since the presenter forwards their
        // loading changes here.
        loading.setLoading(isLoading);
    }

}

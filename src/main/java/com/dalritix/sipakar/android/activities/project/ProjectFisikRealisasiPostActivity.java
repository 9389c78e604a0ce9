/*
 * Lets the user create or edit one progress record for a project item: a date, notes, hok,
 * panjang, an STA chosen from a list, one attached document and up to three photos. onCreate takes
 * the project, the parent item and an optional existing record from the intent extras, and whether
 * dto_post has an id decides between add and edit throughout. Every picked file goes through
 * upload_media. Online, it uploads the file and keeps the server's file URL; offline, it keeps the
 * local path. UPLOAD_MODE, set by the tapped control before picking, decides which field gets the
 * result. On send, setData copies the form into dto_post, which then goes to the presenter or,
 * offline, into the local database.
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
import android.widget.LinearLayout;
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
import com.bumptech.glide.request.RequestOptions;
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
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceSta;
import com.dalritix.sipakar.android.network.dto.DtoReferenceStaData;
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

public class ProjectFisikRealisasiPostActivity extends BaseActivity implements ProjectFisikRealisasiListener, StaListener, ImagePickerCallback {
    /**
     * Intent keys read in onCreate: EXTRA_DATA holds the project, EXTRA_DATA_1 the parent item and
     * EXTRA_DATA_2 an existing record to edit. onCreate calls getId on the first two without a
     * null check, so callers must always supply both.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_1 = "extradata_1";
    public static String EXTRA_DATA_2 = "extradata_2";
    private final static String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.date)
    DateView date;
    @BindView(R.id.notes)
    EditText notes;
    @BindView(R.id.sta_id)
    TextView sta_id;
    @BindView(R.id.photo_1)
    ImageView photo_1;
    @BindView(R.id.photo_2)
    ImageView photo_2;
    @BindView(R.id.photo_3)
    ImageView photo_3;
    @BindView(R.id.action_browse)
    LinearLayout action_browse;
    @BindView(R.id.text_download)
    TextView text_download;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * not clash with the picker and cropper codes handled there.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;
    private ProjectFisikRealisasiPresenter schedulePresenter;
    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    private LoadingDialog loading;
    @BindView(R.id.hok)
    EditText hok;
    @BindView(R.id.panjang)
    EditText panjang;
    @BindView(R.id.action_send)
    Button action_send;
    private String CONFIRM_TAG = "confirm";
    /**
     * The record being built. It collects the form values, the STA choice and the upload results,
     * and the same object is sent to the presenter or written offline; onCreate replaces it when
     * an existing record is passed in.
     */
    DtoProjectFisikRealisasiData dto_post = new DtoProjectFisikRealisasiData();
    private static final String DELETE_TAG = "delete";
    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();
    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();
    /**
     * Output path from CameraImagePicker.pickImage. It is saved in onSaveInstanceState so that, if
     * the activity is recreated while the camera is open, onActivityResult can rebuild the picker
     * with it.
     */
    private String pickerPath;
    private ProvincePresenter provincePresenter;
    private DtoProjectListData projectData;
    private int current_provinsi;
    private int current_kota;
    private int MAP_BUTTON_REQUEST_CODE = 1006;
    protected User user;
    protected User userMe;
    protected Helper helper;
    DtoProjectRealisasiData itemData;
    private ItemPresenter ItemPresenter;
    /**
     * This field has the same name as its type. In expressions such as StaPresenter.task_list,
     * Java resolves the name to this field, so the calls go to the instance created in onCreate.
     */
    private StaPresenter StaPresenter;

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

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean permissionsAvailable(String[] permissions) {
        return super.permissionsAvailable(permissions);
    }

    /**
     * setTheme runs before super.onCreate so the theme applies before any view is inflated, and
     * ButterKnife.bind must follow setContentView so the bound views exist.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_realisasi_fisik_post);
        ButterKnife.bind(this);
        // Restores the camera output path and the pending upload target, so a photo that returns
        // after the activity was recreated still lands in the field that was tapped.
        if (savedInstanceState != null) {
            pickerPath = savedInstanceState.getString("picker_path");
            UPLOAD_MODE = savedInstanceState.getString("upload_mode", "");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH PROGRESS FISIK");

        Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_DATA)) {
            this.projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);

        }

        if (intent.hasExtra(EXTRA_DATA_1)) {
            this.itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_1);

        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            this.dto_post = (DtoProjectFisikRealisasiData) intent.getSerializableExtra(EXTRA_DATA_2);

        }

        // A new record (no EXTRA_DATA_2, so no id) gets empty file and photo fields rather than
        // null: the fisik list and the edit form call equals/contains on them, also for rows
        // saved offline.
        if(dto_post == null || dto_post.getId() == null)
        {
            dto_post = new DtoProjectFisikRealisasiData();
            dto_post.setFilename("");
            dto_post.setFile("");
            dto_post.setPhoto_1("");
            dto_post.setPhoto_2("");
            dto_post.setPhoto_3("");
        }

        // These run after the possible replacement above, so both new and edited records always
        // carry the parent item's id and the project's id.
        dto_post.setParent_id(itemData.getId());

        if(dto_post.getId() != null)
        {
            setTitle("EDIT PROGRESS FISIK");
        }

        dto_post.setProject_id(projectData.getId());

        // userMe supplies the token for every presenter call; the presenters below are created
        // after initUi, which is fine because the listeners only use them when tapped.
        this.helper = new Helper(this);
        this.userMe = helper.getLoggedInUser();

        initUi(savedInstanceState);
        schedulePresenter = new ProjectFisikRealisasiPresenter(this);
        StaPresenter = new StaPresenter(this);

    }

    private void initUi(Bundle savedInstanceState) {

        // Online, the STA list comes from the presenter and arrives in onStaSucceed. Offline, the
        // rows cached for this project are turned into the same DtoReferenceStaData type, so
        // openStaModal handles both cases alike.
        sta_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    StaPresenter.task_list(
                            ConnectivityUtil.isOnline(ProjectFisikRealisasiPostActivity.this),
                            userMe.getToken(),
                            ProjectFisikRealisasiPostActivity.this.projectData.getId()
                    );
                } else {
                    List<DtoProjectStaData> data_offline = db.staDAO().loadByProjectId(ProjectFisikRealisasiPostActivity.this.projectData.getId(), "name");
                    List<DtoReferenceStaData> data_sta = new ArrayList<>();

                    for (DtoProjectStaData entry : data_offline) {
                        DtoReferenceStaData data = new DtoReferenceStaData();
                        data.setId(entry.getId());
                        data.setCode(entry.getTitle());
                        // Cached rows only carry a title, so the title fills both code and title;
                        // openStaModal uses only id and title.
                        data.setTitle(entry.getTitle());
                        data_sta.add(data);
                    }

                    openStaModal(data_sta);
                }
            }
        });

        loading = new LoadingDialog(this);

        // The picker opens on the field's current date, or on now when the field is empty, and
        // receives the DateView itself as its listener, so the chosen day is written straight back
        // into the field.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getSupportFragmentManager();
                Calendar calendar = Calendar.getInstance();

                if (date.getText().toString().length() == 0) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                } else {
                    calendar.setTimeInMillis(date.getDate());
                }

                java.util.Date dts = calendar.getTime();

                Timber.e("DATE_PARSE CAL YEAR " + calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH " + calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY " + calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME " + dts.getTime());

                // Calendar months are zero-based, so a March date passes 2 here; the picker
                // receives the values exactly as Calendar returns them.
                CalendarDatePickerDialog.newInstance(date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(fm, FRAG_TAG_DATE_PICKER);
            }
        });

        // Defaults the form to now; in edit mode the stored date below overwrites this if it
        // parses.
        date.setDate(System.currentTimeMillis());

        // Edit mode: fills the form from the record that was passed in, so unchanged fields are
        // resent as they were.
        if(this.dto_post.getId() != null)
        {
            text_download.setText(dto_post.getFilename());
            hok.setText(dto_post.getHok());
            panjang.setText(dto_post.getPanjang());
            notes.setText(dto_post.getNotes());
            sta_id.setText(dto_post.getSta_name());

            // A photo value is either a server URL stored after an online upload (it contains
            // "http") or a local path stored by an offline pick, so it is loaded as a URL or as a
            // File. The same test is repeated for each of the three photos.
            if(dto_post.getPhoto_1().contains("http")) {
                Glide.with(this)
                        .load(dto_post.getPhoto_1())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(photo_1);
            }
            else
            {
                Glide.with(this)
                        .load(new File(dto_post.getPhoto_1()))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(photo_1);
            }

            if(dto_post.getPhoto_2().contains("http")) {
                Glide.with(this)
                        .load(dto_post.getPhoto_2())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(photo_2);
            }
            else
            {
                Glide.with(this)
                        .load(new File(dto_post.getPhoto_2()))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(photo_2);
            }

            if(dto_post.getPhoto_3().contains("http")) {
                Glide.with(this)
                        .load(dto_post.getPhoto_3())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(photo_3);
            }
            else
            {
                Glide.with(this)
                        .load(new File(dto_post.getPhoto_3()))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(photo_3);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long start_millis = 0;

            try {
                // The stored date is date-only, in the same "yyyy-MM-dd" form that setData writes,
                // so a fixed time is appended to fit this pattern. If parsing fails, the picker
                // keeps today's date.
                java.util.Date date_start = sdf.parse(dto_post.getDate() + " 01:00:00");
                start_millis = date_start.getTime();
                date.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // setData runs first so dto_post holds the latest form values whichever path follows.
        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();

                if (isOnline()) {
                    // With an id this is an edit, otherwise an add; the screen stays open until a
                    // presenter callback below reacts.
                    if(dto_post.getId() != null)
                    {
                        schedulePresenter.edit(
                                ConnectivityUtil.isOnline(ProjectFisikRealisasiPostActivity.this),
                                userMe.getToken(),
                                dto_post
                        );
                    }
                    else
                    {
                        schedulePresenter.add(
                                ConnectivityUtil.isOnline(ProjectFisikRealisasiPostActivity.this),
                                userMe.getToken(),
                                dto_post
                        );
                    }
                } else {
                    // Offline, the record is saved locally and the screen closes at once. A new
                    // record first gets a random UUID as its id; this comes before the Gson
                    // snapshot, so the JSON stored in post_data contains the id too.
                    if(dto_post.getId() != null) {
                        dto_post.setPost_data(new Gson().toJson(dto_post));
                        db.fisikDAO().insert(dto_post);
                    }
                    else
                    {
                        dto_post.setId(UUID.randomUUID().toString());
                        dto_post.setPost_data(new Gson().toJson(dto_post));
                        db.fisikDAO().insert(dto_post);
                    }

                    finish();
                }
            }
        });


        // Each control sets UPLOAD_MODE before picking. upload_media reads it once the file is
        // ready to decide which field gets the result; "ABSENSI" means the attached document.
        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectFisikRealisasiPostActivity.this.UPLOAD_MODE = "ABSENSI";
                selectFile2();
            }
        });


        photo_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectFisikRealisasiPostActivity.this.UPLOAD_MODE = "PHOTO_1";
                selectFile();
            }
        });


        photo_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectFisikRealisasiPostActivity.this.UPLOAD_MODE = "PHOTO_2";
                selectFile();
            }
        });


        photo_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectFisikRealisasiPostActivity.this.UPLOAD_MODE = "PHOTO_3";
                selectFile();
            }
        });

    }

    /**
     * Opens the system document picker for any MIME type. If the camera permission set is missing,
     * it only requests it (request code 47) and returns without opening the picker.
     */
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
     * Asks whether to take a photo or choose one from the gallery; both choices end in
     * onImagesChosen.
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
            alertDialog.create().show();
            Toaster.show(this, "Pick image");
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }


    /**
     * The camera picker writes to a path it returns, which is kept in pickerPath. The photo comes
     * back through onActivityResult with Picker.PICK_IMAGE_CAMERA, then submit, then
     * onImagesChosen.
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
     * Unlike the camera path, this checks the storage permission set and uses request code 36.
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
     * One of "", "ABSENSI", "PHOTO_1", "PHOTO_2" or "PHOTO_3". Any value that the switches in
     * upload_media don't match, including the empty default, leaves dto_post unchanged.
     */
    String UPLOAD_MODE = "";

    /**
     * Online, sends the file as the multipart part "file" to the misc/file/upload endpoint with
     * the token in the query, retrying up to two times. A modal progress dialog blocks the form,
     * and its Cancel button stops the upload by its id. Offline, the local path is stored
     * directly.
     */
    public void upload_media(String filepath) {
        if (isOnline()) {
            try {
                final String uploadId = UUID.randomUUID().toString();
                MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());

                request.addFileToUpload(filepath, "file");
                request.setMaxRetries(2);
                request.setNotificationConfig(new UploadNotificationConfig());

                ProgressDialog progress = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // show progress bar
                progress.setIndeterminate(false);
                progress.setMax(100);
                progress.setCancelable(false);
                progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UploadService.stopUpload(uploadId);
                                dialog.dismiss();
                            }
                        });
                progress.show();

                // The delegate callbacks drive the dialog: onProgress maps the percentage onto the
                // 0–100 bar, and each other outcome dismisses it.
                request.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo1 : " + uploadInfo);
                        progress.setProgress(uploadInfo.getProgressPercent());
                        progress.setIndeterminate(false);
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                        // On failure only a toast is shown; dto_post keeps its previous value for
                        // the targeted field.
                        System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                        progress.dismiss();
                        Toaster.show(ProjectFisikRealisasiPostActivity.this, "Upload failed...");
                    }

                    // UPLOAD_MODE is read at completion, not at start; the modal dialog keeps the
                    // user from changing it while the upload runs. If the parsed response has no
                    // error flag, the server's file URL goes into the targeted field and the
                    // preview is reloaded from that URL.
                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                        Timber.e(serverResponse.getBodyAsString());

                        System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                        progress.dismiss();

                        Gson gson = new Gson();

                        switch (ProjectFisikRealisasiPostActivity.this.UPLOAD_MODE) {
                            case "ABSENSI":
                                DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                                // The document keeps both the server file URL and its name, and
                                // the name is shown unchanged in text_download; a response with
                                // the error flag set is ignored silently.
                                if (!uploadResult.isError()) {
                                    dto_post.setFile(uploadResult.getData().getFile());
                                    dto_post.setFilename(uploadResult.getData().getFilename());
                                    String fileNameWithoutExtn = uploadResult.getData().getFilename();
                                    text_download.setText(fileNameWithoutExtn);
                                }
                                break;

                            case "PHOTO_1":
                                uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                                if (!uploadResult.isError()) {
                                    dto_post.setPhoto_1(uploadResult.getData().getFile());
                                    Glide.with(ProjectFisikRealisasiPostActivity.this)
                                            .load(uploadResult.getData().getFile())
                                            .into(photo_1);
                                }
                                break;

                            case "PHOTO_2":
                                uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                                if (!uploadResult.isError()) {
                                    dto_post.setPhoto_2(uploadResult.getData().getFile());
                                    Glide.with(ProjectFisikRealisasiPostActivity.this)
                                            .load(uploadResult.getData().getFile())
                                            .into(photo_2);
                                }
                                break;

                            case "PHOTO_3":
                                uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);

                                if (!uploadResult.isError()) {
                                    dto_post.setPhoto_3(uploadResult.getData().getFile());
                                    Glide.with(ProjectFisikRealisasiPostActivity.this)
                                            .load(uploadResult.getData().getFile())
                                            .into(photo_3);
                                }
                                break;

                        }
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                        System.out.println("uploadInfo : " + uploadInfo);
                        progress.dismiss();
                    }
                }).startUpload();
            } catch (final FileNotFoundException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final IllegalArgumentException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            } catch (final MalformedURLException exc) {
                Toaster.show(this, exc.getMessage());
                Timber.e(exc.getMessage());
            }
        } else {
            // Offline, the local path itself is stored. Edit mode later tells these values apart
            // from server URLs by the missing "http".
            switch (ProjectFisikRealisasiPostActivity.this.UPLOAD_MODE) {
                case "ABSENSI":
                    dto_post.setFile(filepath);
                    // The shown name is the text after the last slash, so
                    // "/storage/docs/report.pdf" gives "report.pdf". A path with no slash gives
                    // lastIndexOf -1, so the whole string is kept.
                    String fileNameWithoutExtn = filepath.substring(filepath.lastIndexOf("/") + 1);
                    dto_post.setFilename(fileNameWithoutExtn);
                    text_download.setText(fileNameWithoutExtn);
                    break;

                case "PHOTO_1":
                    dto_post.setPhoto_1(filepath);
                    Glide.with(this)
                            .load(new File(filepath))
                            .into(photo_1);
                    break;

                case "PHOTO_2":
                    dto_post.setPhoto_2(filepath);
                    Glide.with(this)
                            .load(new File(filepath))
                            .into(photo_2);
                    break;

                case "PHOTO_3":
                    dto_post.setPhoto_3(filepath);
                    Glide.with(this)
                            .load(new File(filepath))
                            .into(photo_3);
                    break;

            }
        }
    }

    /**
     * Copies the text fields into dto_post as typed, empty strings included. The date is stored as
     * "yyyy-MM-dd", so the time of day is dropped, which is why the edit form adds a fixed time to
     * parse it back.
     */
    public void setData() {
        dto_post.setPanjang(panjang.getText().toString());
        dto_post.setHok(hok.getText().toString());
        dto_post.setNotes(notes.getText().toString());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        // If the DateView has no value, dto_post keeps whatever date it already had: the stored
        // one when editing, none for a new record.
        if(date.getDT() != null) {
            calendar.setTimeInMillis(date.getDate());
            dto_post.setDate(formatter.format(calendar.getTime()));
        }
    }

    public void loadUnit() {

    }

    public void loadPic() {

    }


    /**
     * The toolbar's up arrow behaves like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    /**
     * The checks below are independent ifs, so each request code is matched on its own. Picker
     * results are handled only on RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // After recreation the picker fields are null, so a new picker is built and given
                // this activity as callback. The camera picker also gets the saved pickerPath so
                // it can find the photo it wrote.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }

        // This code's result URI goes to the cropper; the crop comes back below with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE and its file path is uploaded.
        if (requestCode == RESULT_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri)
                        .start(this);


            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                ProjectFisikRealisasiPostActivity.this.upload_media(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toaster.show(this, "Crop failed: " + result.getError());
            }
        }

        // The document's content URI is turned into a file system path by FileUtils.getPath before
        // uploading. The size is logged in whole kilobytes by integer division, so a 5000-byte
        // file logs 4.
        if (requestCode == RESULT_MEDIA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                final String filePath = FileUtils.getPath(ProjectFisikRealisasiPostActivity.this, fullPhotoUri);
                File file = new File(filePath);
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size " + file_size);
                ProjectFisikRealisasiPostActivity.this.upload_media(filePath);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }
    }

    /**
     * The keys must match the ones onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picker_path", pickerPath);
        outState.putString("upload_mode", UPLOAD_MODE);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onProjectFisikRealisasiSucceed(DtoProjectFisikRealisasi body) {

    }

    @Override
    public void onProjectFisikRealisasiFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectFisikRealisasiLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectFisikRealisasiDeleteSucceed(DtoProjectFisikRealisasi body) {

    }

    @Override
    public void onProjectFisikRealisasiDeleteFailure(String errMsg, int responseCode) {

    }

    /**
     * Both delete and add loading states drive the same LoadingDialog created in initUi.
     */
    @Override
    public void onProjectFisikRealisasiDeleteLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * The request went through, but the body can still carry an error flag. In that case its
     * message is shown and the form stays open so the user can correct it and resend; otherwise
     * the screen closes.
     */
    @Override
    public void onProjectFisikRealisasiAddSucceed(DtoProjectFisikRealisasi body) {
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

    /**
     * Transport or HTTP failures only show a toast; the form and dto_post stay as they were.
     */
    @Override
    public void onProjectFisikRealisasiAddFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectFisikRealisasiAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * Only the first chosen image is used. It is compressed into the cache directory under its
     * original file name and that copy is uploaded; if compression throws, the original path is
     * uploaded instead.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if (list != null && !list.isEmpty()) {
            Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath());
            File tempFile = new File(getCacheDir(), originalFileUri.getLastPathSegment());
            try {
                String result = SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile);

                upload_media(result);
            } catch (Exception e) {
                upload_media(originalFileUri.getPath());
            }
        }
    }

    /**
     * Picker errors are shown as a long toast; UPLOAD_MODE is left set, so the next pick still
     * targets the same field.
     */
    @Override
    public void onError(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }


    /**
     * Shows a searchable list of STAs in a dialog. Picking one stores its id and title in dto_post
     * and shows the title. autoDismiss is off, so only Cancel or a selection closes the dialog.
     */
    public void openStaModal(List<DtoReferenceStaData> list) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter fastAdapter = new FastItemAdapter();
        RecyclerView mRecyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);

        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is filtered on each keystroke with the predicate set below.
                fastAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        fastAdapter.clear();

        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();

        AdapterSimpleListVIew.SimpleItem item;
        for (DtoReferenceStaData entry : list) {
            item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getTitle())
                    .withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Select STA")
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

        // The click listener is attached after the dialog is built because it needs the dialog
        // reference to dismiss it.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                dto_post.setSta_id(item.getId());
                dto_post.setSta_name(item.getTitle());
                sta_id.setText(item.title);
                return true;
            }
        });

        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                // Case-insensitive substring match on the title, so typing "km" keeps an item
                // titled "KM 12"; an empty query keeps every item.
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        dialog.show();
    }

    /**
     * An error flag in the body shows the server message instead of the list; otherwise the
     * server's STAs are shown.
     */
    @Override
    public void onStaSucceed(DtoReferenceSta body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            openStaModal(body.getData());
        }
    }

    @Override
    public void onStaFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onStaLoading(Boolean isLoading) {

    }


}

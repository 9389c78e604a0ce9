/*
 * Builds one DtoProjectPekerjaData record from a form and sends it through
 * ProjectPekerjaPresenter. It sends an edit when the record passed in EXTRA_DATA_2 already has an
 * id, and an add otherwise. Text fields are copied into dto_post only when send is pressed, while
 * spinner choices and uploaded file URLs are written into it as soon as they happen. Four spinners
 * load in a chain: the provinsi_kota reply fills provinsi and kota, each kota choice requests
 * kecamatan, and each kecamatan choice requests kelurahan, with stored ids preselected in edit
 * mode. Images from the camera, gallery or a document picker are uploaded by upload_media, and the
 * reply goes to the dto_post field chosen by UPLOAD_MODE.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.activities.KecamatanListener;
import com.dalritix.sipakar.android.activities.KecamatanPresenter;
import com.dalritix.sipakar.android.activities.KelurahanListener;
import com.dalritix.sipakar.android.activities.KelurahanPresenter;
import com.dalritix.sipakar.android.activities.ProvinsiListener;
import com.dalritix.sipakar.android.activities.ProvinsiPresenter;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.Kecamatan;
import com.dalritix.sipakar.android.models.Kelurahan;
import com.dalritix.sipakar.android.models.Kota;
import com.dalritix.sipakar.android.models.Provinsi;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoKecamatan;
import com.dalritix.sipakar.android.network.dto.DtoKelurahan;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerja;
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerjaData;
import com.dalritix.sipakar.android.network.dto.DtoProvinsi;
import com.dalritix.sipakar.android.network.dto.DtoProvinsiKota;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.FileUtils;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Static;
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
 * Serves as the listener for its presenters and for the image pickers; several of those callbacks
 * have empty bodies, so only the ones with code take part in the form flow.
 */
public class ProjectPekerjaPostActivity extends BaseActivity implements ProjectPekerjaListener, ImagePickerCallback, ProvinsiListener, KecamatanListener, KelurahanListener {

    /**
     * Key for the DtoProjectListData this record belongs to; onCreate reads projectData.getId()
     * without a check, so callers must always supply it.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Key for an existing DtoProjectPekerjaData to edit; when it is absent, dto_post stays a fresh
     * record and the screen works in add mode.
     */
    public static String EXTRA_DATA_2 = "extradata_2";
    private static final String DELETE_TAG = "delete";
    /**
     * Request code that onActivityResult answers by sending the returned Uri to the crop screen.
     */
    private int RESULT_CAMERA = 1000;
    /**
     * Request code of the document picker opened by selectFile2; its result is uploaded directly,
     * without cropping or compressing.
     */
    private int RESULT_MEDIA = 1001;
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fullname)
    EditText fullname;

    @BindView(R.id.ibu_kandung)
    EditText ibu_kandung;

    @BindView(R.id.kota_lahir)
    EditText kota_lahir;

    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.address_2)
    EditText address_2;

    @BindView(R.id.no_hp)
    EditText no_hp;

    @BindView(R.id.no_ktp)
    EditText no_ktp;

    @BindView(R.id.no_rek)
    EditText no_rek;

    @BindView(R.id.an_no_rek)
    EditText an_no_rek;

    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.ktp)
    ImageView ktp;

    @BindView(R.id.suket_domisili)
    ImageView suket_domisili;

    @BindView(R.id.sp_provinsi)
    AppCompatSpinner provinsi;

    @BindView(R.id.sp_kota)
    AppCompatSpinner kota;

    @BindView(R.id.sp_kecamatan)
    AppCompatSpinner kecamatan;

    @BindView(R.id.sp_kelurahan)
    AppCompatSpinner kelurahan;

    @BindView(R.id.tanggal_lahir)
    DateView tanggal_lahir;

    @BindView(R.id.spinner_kelamin)
    Spinner spinner_kelamin;

    @BindView(R.id.action_browse)
    LinearLayout action_browse;

    @BindView(R.id.action_browse_2)
    LinearLayout action_browse_2;

    @BindView(R.id.text_download)
    TextView text_download;

    @BindView(R.id.text_download_2)
    TextView text_download_2;

    @BindView(R.id.action_send)
    Button action_send;

    @BindView(R.id.kode_pos)
    EditText kode_pos;

    /**
     * The record being built. Every listener writes into it, and its id decides the title, whether
     * stored values are shown, and whether send calls edit or add.
     */
    DtoProjectPekerjaData dto_post = new DtoProjectPekerjaData();
    private DtoProjectListData projectData;

    private ProjectPekerjaPresenter schedulePresenter;

    protected User user;
    protected User userMe;
    protected Helper helper;

    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    /**
     * File path returned by CameraImagePicker.pickImage. It is saved in onSaveInstanceState and
     * restored in onCreate, so a camera result that arrives after the activity is recreated can
     * still be given to a rebuilt picker.
     */
    private String pickerPath;

    /**
     * Parallel lists filled from Static.getListKelamin: spinner position i shows
     * list_status_text[i] and stores list_status_id[i].
     */
    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();

    /**
     * Emptied or filled nowhere in this class.
     */
    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();

    private int MAP_BUTTON_REQUEST_CODE = 1006;
    private String CONFIRM_TAG = "confirm";

    private LoadingDialog loading;
    private ProvincePresenter provincePresenter;
    private ProvinsiPresenter provinsiPresenter;
    private KecamatanPresenter kecamatanPresenter;
    private KelurahanPresenter kelurahanPresenter;
    /**
     * Provinsi entries shown in the provinsi spinner, with the "-PILIH-" placeholder at index 0
     * followed by the server's list.
     */
    ArrayList<Provinsi> list_provinsi = new ArrayList<>();
    /**
     * Kota lists keyed by provinsi id; each list starts with its own "-PILIH-" placeholder.
     */
    HashMap<String, ArrayList<Kota>> list_kota = new HashMap<>();
    /**
     * The list currently behind the kota spinner; the kota listener indexes it by position, so it
     * must be replaced whenever the kota adapter is.
     */
    private ArrayList<Kota> list_kota_filtered;

    /**
     * Positions to preselect in the provinsi and kota spinners; 0 points to the "-PILIH-"
     * placeholder.
     */
    private int current_provinsi;
    private int current_kota;
    private ItemPresenter ItemPresenter;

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
        // The theme is set before the layout is inflated so that the views pick it up.
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        // Restores the camera picker's output path when the activity is rebuilt, for example after
        // a rotation while the camera app was open.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }

        setContentView(R.layout.activity_project_pekerja_post);

        // Binds the @BindView fields; it must run after setContentView and before initUi, which
        // uses every bound view.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("TAMBAH PEKERJA");

        Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectPekerjaData) intent.getSerializableExtra(EXTRA_DATA_2);
        }

        // Falls back to a blank record so the setters below never see null; a record without an id
        // counts as new.
        if (dto_post == null) dto_post = new DtoProjectPekerjaData();
        if (dto_post.getId() != null) {
            setTitle("EDIT PEKERJA");
        }

        // The record is always tied to the project passed in EXTRA_DATA, overwriting any project
        // id it carried.
        dto_post.setProject_id(projectData.getId());

        // These presenters must exist before initUi, which starts the provinsi_kota request and
        // wires the spinner listeners that call them.
        provinsiPresenter = new ProvinsiPresenter(this);
        kecamatanPresenter = new KecamatanPresenter(this);
        kelurahanPresenter = new KelurahanPresenter(this);

        helper = new Helper(ProjectPekerjaPostActivity.this);
        userMe = helper.getLoggedInUser();

        // schedulePresenter is created after this call; that is fine because initUi only uses it
        // inside the send button's click listener.
        initUi(savedInstanceState);

        schedulePresenter = new ProjectPekerjaPresenter(this);
    }

    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);

        // The map holds an "ids" list and a "texts" list of equal length, and they are copied into
        // the parallel lists above.
        HashMap<String, ArrayList<String>> hs_status = Static.getListKelamin();
        list_status_text.clear();
        list_status_id.clear();
        list_status_id.addAll(hs_status.get("ids"));
        list_status_text.addAll(hs_status.get("texts"));

        ArrayAdapter<String> adapter_status = new ArrayAdapter<String>(ProjectPekerjaPostActivity.this, android.R.layout.simple_spinner_item,
                list_status_text);
        adapter_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_kelamin.setAdapter(adapter_status);

        // Writes the chosen id into dto_post. Spinners usually report their initial position as
        // well, so a new record gets the first entry's id without any tap.
        spinner_kelamin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (position >= 0) {
                    dto_post.setKelamin(list_status_id.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the date picker at the field's current date, or at today when the field text is
        // empty; tanggal_lahir itself is passed as the dialog's listener, so the chosen date goes
        // straight into the view.
        tanggal_lahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();

                Calendar calendar = Calendar.getInstance();
                if (tanggal_lahir.getText().toString().length() == 0) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                } else {
                    calendar.setTimeInMillis(tanggal_lahir.getDate());
                }
                Date dts = calendar.getTime();
                Timber.e("DATE_PARSE CAL YEAR " + calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH " + calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY " + calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME " + dts.getTime());
                // Calendar.MONTH is zero-based and is passed on unchanged, so May is given as 4.
                CalendarDatePickerDialog.newInstance(tanggal_lahir, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(fm, FRAG_TAG_DATE_PICKER);
            }
        });
        // Defaults to today for a new entry; edit mode sets the stored date below.
        if (dto_post.getId() == null)
            tanggal_lahir.setDate(System.currentTimeMillis());

        // Starts the provinsi/kota load. The reply goes to onProvinsiKotaSucceed, which builds the
        // spinners and uses dto_post ids to preselect them, so in edit mode the stored record must
        // already be in dto_post here.
        provinsiPresenter.provinsi_kota(ConnectivityUtil.isOnline(
                ProjectPekerjaPostActivity.this), userMe.getToken());

        // Edit mode: fills every field from the stored record.
        if (dto_post.getId() != null) {
            // indexOf gives -1 for a kelamin that is not in the list, including null; in that case
            // the spinner keeps its default position.
            if(list_status_id.indexOf(dto_post.getKelamin()) >= 0)
                spinner_kelamin.setSelection(list_status_id.indexOf(dto_post.getKelamin()));

            fullname.setText(dto_post.getFullname());
            no_hp.setText(dto_post.getNo_hp());
            no_ktp.setText(dto_post.getNo_ktp());
            no_rek.setText(dto_post.getNo_rek());
            an_no_rek.setText(dto_post.getAn_no_rek());
            address.setText(dto_post.getAddress());
            address_2.setText(dto_post.getAddress_2());
            kota_lahir.setText(dto_post.getKota_lahir());
            ibu_kandung.setText(dto_post.getIbu_kandung());
            kode_pos.setText(dto_post.getKode_pos());

            // Paired with the "yyyy-MM-dd" formatter in setData; the fixed time appended below
            // lets the stored date match this pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            long start_millis = 0;

            try {
                // Stored birth dates use "yyyy-MM-dd", so a fixed time is appended to match the
                // pattern: "1990-05-17" parses to 17 May 1990 01:00 in the device's zone. If
                // parsing fails, the field stays empty and the stored value is sent back as is.
                Date date_start = sdf.parse(dto_post.getTanggal_lahir() + " 01:00:00");
                start_millis = date_start.getTime();
                tanggal_lahir.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Shows the stored file URLs, with a placeholder until each image loads or when it
            // cannot load.
            Glide.with(ProjectPekerjaPostActivity.this)
                    .load(dto_post.getFile_ktp())
                    .apply(new RequestOptions()
                    .placeholder(R.drawable.bg_image_placeholder)
                    .fitCenter())
                    .into(ktp);

            Glide.with(ProjectPekerjaPostActivity.this)
                    .load(dto_post.getSuket_domisili())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bg_image_placeholder)
                            .fitCenter())
                    .into(suket_domisili);
        }

        // setData copies the text fields and the date before the record is sent. An add reply goes
        // to onProjectPekerjaAddSucceed or onProjectPekerjaAddFailure.
        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
                if (dto_post.getId() != null) {
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectPekerjaPostActivity.this), userMe.getToken(), dto_post);
                } else {
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProjectPekerjaPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });

        // Each image target first sets UPLOAD_MODE, which is read only when an upload completes,
        // so the mode must hold its value until then.
        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPLOAD_MODE = "KTP";
                selectFile();
            }
        });

        action_browse_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "REK" uses the document picker, which accepts any file type; on success the
                // upload shows the returned filename in text_download_2 instead of loading an
                // image.
                UPLOAD_MODE = "REK";
                selectFile2();
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPLOAD_MODE = "PHOTO";
                selectFile();
            }
        });

        ktp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPLOAD_MODE = "KTP";
                selectFile();
            }
        });

        suket_domisili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UPLOAD_MODE = "SUKET";
                selectFile();
            }
        });
    }

    /**
     * Opens the system document picker for any MIME type, and the result comes back under
     * RESULT_MEDIA. If the camera permissions are missing, it requests them with code 47 and opens
     * nothing.
     */
    private void selectFile2() {
        if (permissionsAvailable(permissionsCamera)) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, RESULT_MEDIA);
        } else {
            ActivityCompat.requestPermissions(ProjectPekerjaPostActivity.this, permissionsCamera, 47);
        }
    }

    /**
     * Offers the camera (positive button) or the gallery (negative button). Each path checks its
     * own permission again before it starts a picker.
     */
    private void selectFile() {
        if (permissionsAvailable(permissionsCamera)) {
            AlertDialog.Builder AlertDialog = new AlertDialog.Builder(
                    ProjectPekerjaPostActivity.this);
            AlertDialog.setMessage(R.string.get_image_title);

            AlertDialog.setPositiveButton(R.string.get_image_camera,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface,
                                            int which) {
                            dialogInterface.dismiss();
                            openImageClick();
                        }
                    });
            AlertDialog.setNegativeButton(R.string.get_image_gallery,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface,
                                            int which) {
                            dialogInterface.dismiss();
                            openImagePick();
                        }
                    });
            AlertDialog.create().show(); // Showing Alert Message
            Toaster.show(ProjectPekerjaPostActivity.this, "Pick image");
        } else {
            ActivityCompat.requestPermissions(ProjectPekerjaPostActivity.this, permissionsCamera, 47);
        }
    }

    /**
     * The returned path is kept in pickerPath so the photo can still be found if the activity is
     * recreated before the result arrives; the image then reaches onImagesChosen.
     */
    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(ProjectPekerjaPostActivity.this, permissionsCamera, 47);
        }
    }

    /**
     * Gallery selection needs the storage permissions; when they are missing, they are requested
     * with code 36 and no picker opens.
     */
    public void openImagePick() {
        if (permissionsAvailable(permissionsStorage)) {
            imagePicker = new ImagePicker(ProjectPekerjaPostActivity.this);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.setImagePickerCallback(this);
            imagePicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(ProjectPekerjaPostActivity.this, permissionsStorage, 36);
        }
    }

    /**
     * Target of the next completed upload: "PHOTO", "KTP", "REK" or "SUKET" as set by the click
     * listeners, and "" before any pick.
     */
    String UPLOAD_MODE = "";
    /**
     * Uploads one file to misc/file/upload with up to 2 retries behind a modal progress dialog.
     * The JSON reply is parsed as DtoMiscFile and routed by UPLOAD_MODE; an error dismisses the
     * dialog and shows a toast, and a cancel only dismisses it.
     */
    public void upload_media(String filepath) {
        try {
            // A random id identifies this upload, so the Cancel button stops only this one.
            final String uploadId = UUID.randomUUID().toString();

            // The token goes in the query string, and the file is sent as the multipart part named
            // "file"; a failed attempt is retried at most twice.
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken())
                    .addFileToUpload(filepath, "file")
                    .setMaxRetries(2)
                    .setNotificationConfig(new UploadNotificationConfig());

            final ProgressDialog progress = new ProgressDialog(ProjectPekerjaPostActivity.this, ProgressDialog.THEME_HOLO_LIGHT);

            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            // Not cancelable, so back presses and outside taps do not close it; only the Cancel
            // button or a delegate callback dismisses it.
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
                    System.out.println("uploadInfo1 : "+ uploadInfo);
                    // The library reports a percentage, which matches the 0–100 range set by
                    // setMax above.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : "+ uploadInfo+" , exception : "+exception);
                    progress.dismiss();
                    Toaster.show(ProjectPekerjaPostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    String url = serverResponse.getBodyAsString();
                    Timber.e(url);
                    System.out.println("uploadInfo : "+ uploadInfo+" , serverResponse : "+serverResponse);
                    progress.dismiss();
                    Gson gson = new Gson();
                    // Any mode other than KTP, REK or SUKET is treated as the profile photo
                    switch (UPLOAD_MODE) {
                        default:
                            DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                            if (!uploadResult.isError()) {
                                dto_post.setPhoto(uploadResult.getData().getFile());
                                Glide.with(ProjectPekerjaPostActivity.this)
                                        .load(uploadResult.getData().getFile())
                                        .into(photo);
                            }
                            break;
                        case "KTP":
                            DtoMiscFile uploadResultKtp = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                            if (!uploadResultKtp.isError()) {
                                dto_post.setFile_ktp(uploadResultKtp.getData().getFile());
                                Glide.with(ProjectPekerjaPostActivity.this)
                                        .load(uploadResultKtp.getData().getFile())
                                        .into(ktp);
                            }
                            break;
                        case "REK":
                            DtoMiscFile uploadResultRek = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                            if (!uploadResultRek.isError()) {
                                dto_post.setFile_rek(uploadResultRek.getData().getFile());
                                // For documents, the server's filename is shown as text instead of
                                // an image preview.
                                String fileNameWithoutExtn = uploadResultRek.getData().getFilename();
                                text_download_2.setText(fileNameWithoutExtn);
                            }
                            break;
                        case "SUKET":
                            DtoMiscFile uploadResultSuket = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                            if (!uploadResultSuket.isError()) {
                                dto_post.setSuket_domisili(uploadResultSuket.getData().getFile());
                                Glide.with(ProjectPekerjaPostActivity.this)
                                        .load(uploadResultSuket.getData().getFile())
                                        .into(suket_domisili);
                            }
                            break;
                    }
                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : "+ uploadInfo);
                    progress.dismiss();
                }

            }).startUpload();

        } catch (FileNotFoundException exc) {
            Toaster.show(ProjectPekerjaPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Toaster.show(ProjectPekerjaPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (MalformedURLException exc) {
            Toaster.show(ProjectPekerjaPostActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        }
    }

    /**
     * Copies only the free-text fields and the date; spinner ids and file URLs are already in
     * dto_post because their listeners and upload callbacks wrote them.
     */
    public void setData() {
        dto_post.setFullname(fullname.getText().toString());
        dto_post.setNo_hp(no_hp.getText().toString());
        dto_post.setNo_rek(no_rek.getText().toString());
        dto_post.setAn_no_rek(an_no_rek.getText().toString());
        dto_post.setAddress(address.getText().toString());
        dto_post.setAddress_2(address_2.getText().toString());
        dto_post.setNo_ktp(no_ktp.getText().toString());
        dto_post.setIbu_kandung(ibu_kandung.getText().toString());
        dto_post.setKota_lahir(kota_lahir.getText().toString());
        dto_post.setKode_pos(kode_pos.getText().toString());

        // Reverses the parse in initUi; for example, 17 May 1990 01:00 formats as "1990-05-17".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        // A null date means none was set, and then the tanggal_lahir already in dto_post is sent
        // unchanged.
        if (tanggal_lahir.getDT() != null) {
            calendar.setTimeInMillis(tanggal_lahir.getDate());
            dto_post.setTanggal_lahir(formatter.format(calendar.getTime()));
        }
    }

    public void loadUnit() {

    }

    public void loadPic() {

    }

    /**
     * The Up arrow acts like back and returns true to mark the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    /**
     * Routes results by request code: picker codes go to the image pickers, RESULT_CAMERA goes to
     * the crop screen, crop results and RESULT_MEDIA results go to upload_media. Several of the
     * checks below run one after another, not as else branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hand gallery and camera results back to the image pickers
        if (resultCode == RESULT_OK) {

            // The picker field can be null if the activity was recreated while the gallery was
            // open, so a new one is built with this activity as its callback.
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(ProjectPekerjaPostActivity.this);
                    imagePicker.setImagePickerCallback(ProjectPekerjaPostActivity.this);
                }
                imagePicker.submit(data);

            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(ProjectPekerjaPostActivity.this);
                    cameraPicker.setImagePickerCallback(ProjectPekerjaPostActivity.this);
                    // A rebuilt camera picker needs the saved output path to find the photo it
                    // asked the camera to write.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }

        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();

                CropImage.activity(fullPhotoUri)
                        .start(ProjectPekerjaPostActivity.this);
            } else {
                Toaster.show(ProjectPekerjaPostActivity.this, "Action canceled...");
            }
        }

        // The crop result is read before resultCode is checked, so that the error branch can
        // report result.getError().
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                upload_media(resultUri.getPath());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toaster.show(this, "Crop failed: " + error);
            }
        }

        // FileUtils.getPath turns the returned content Uri into a file path for the upload
        // request.
        if (requestCode == RESULT_MEDIA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();

                String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath);
                // The size is logged in whole kilobytes; for example, 2,560,000 bytes gives 2500.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                Timber.e("File size " + file_size);

                upload_media(filePath);

            } else {
                Toaster.show(ProjectPekerjaPostActivity.this, "Action canceled...");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the camera output path so that onCreate can restore it after recreation.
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
    public void onProjectPekerjaSucceed(DtoProjectPekerja body) {

    }

    @Override
    public void onProjectPekerjaFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPekerjaLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectPekerjaDeleteSucceed(DtoProjectPekerja body) {

    }

    @Override
    public void onProjectPekerjaDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPekerjaDeleteLoading(Boolean isLoading) {
        // Delete, add and the location requests all toggle the same LoadingDialog.
        loading.setLoading(isLoading);
    }

    @Override
    public void onProjectPekerjaAddSucceed(DtoProjectPekerja body) {
        // A reply flagged as an error shows the server message and keeps the form open with its
        // input; a good reply closes the screen.
        if (body.isError()) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            finish();
        }
    }

    @Override
    public void onProjectPekerjaAddFailure(String errMsg, int responseCode) {
        // Network or HTTP failures of add appear as a toast with the presenter's message.
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectPekerjaAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * Only the first chosen image is used. It is compressed into the cache directory under the
     * original file's last path segment, and if compression throws anything, the uncompressed
     * original is uploaded instead.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        if (images != null && !images.isEmpty()) {

            final Uri originalFileUri = Uri.parse(images.get(0).getOriginalPath());
            File tempFile = new File(getCacheDir(), originalFileUri.getLastPathSegment());
            try {
                final String compressedFilePath = SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile);

                upload_media(compressedFilePath);

            } catch (Exception e) {
                upload_media(originalFileUri.getPath());
            }
        }
    }

    @Override
    public void onError(String message) {
        // Errors reported by the image pickers are shown as a long toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProvinsiSucceed(DtoProvinsi body) {

    }

    @Override
    public void onProvinsiFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProvinsiLoading(Boolean isLoading) {

    }

    @Override
    public void onProvinsiKotaSucceed(DtoProvinsiKota body) {
        // Both positions are reset so that a previous reply's positions do not carry over when no
        // stored id matches.
        current_provinsi = 0;
        current_kota = 0;
        list_kota.clear();
        // Groups kota by provinsi id, and the first kota seen for a provinsi creates its list with
        // a placeholder in front. For example, A(p1), B(p2), C(p1) gives p1: [-PILIH-, A, C] and
        // p2: [-PILIH-, B].
        for (Kota entry : body.getData().getKota()) {
            if (!list_kota.containsKey(entry.getProvinsi())) {
                list_kota.put(entry.getProvinsi(), new ArrayList<Kota>());

                Kota new_entry = new Kota();
                new_entry.setCode("");
                new_entry.setName("-PILIH-");
                new_entry.setId("");
                new_entry.setProvinsi(entry.getProvinsi());
                list_kota.get(entry.getProvinsi()).add(new_entry);
                list_kota.get(entry.getProvinsi()).add(entry);
            } else {
                list_kota.get(entry.getProvinsi()).add(entry);
            }
        }

        // The provinsi spinner starts with the "-PILIH-" placeholder, whose id is "", followed by
        // the server's order.
        Provinsi new_entry = new Provinsi();
        new_entry.setCode("");
        new_entry.setName("-PILIH-");
        new_entry.setId("");
        list_provinsi.add(new_entry);
        list_provinsi.addAll(body.getData().getProvinsi());

        // Finds the stored province id; when there is no match, as with a new record, the position
        // stays at 0, the placeholder.
        int pos = 0;
        for(Provinsi entry : list_provinsi){
            if(entry.getId().equals(dto_post.getProvince_id())){
                current_provinsi = pos;
                break;
            }
            pos++;
        }

        ArrayAdapter<Provinsi> myAdapter = new ArrayAdapter<Provinsi>(ProjectPekerjaPostActivity.this, R.layout.item_country_spinner, list_provinsi);
        provinsi.setAdapter(myAdapter);
        // Each provinsi choice swaps in that provinsi's kota list, saves the province id and
        // preselects the stored kota.
        provinsi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                list_kota_filtered = new ArrayList<>();

                // A provinsi with no kota, including the placeholder whose id is "", gets a list
                // holding only a "-PILIH-" entry.
                if(list_kota.containsKey(list_provinsi.get(position).getId())) {
                    list_kota_filtered = list_kota.get(list_provinsi.get(position).getId());
                }else{
                    Kota new_entry = new Kota();
                    new_entry.setCode("");
                    new_entry.setName("-PILIH-");
                    new_entry.setId("");
                    new_entry.setProvinsi("");
                    list_kota_filtered.add(new_entry);
                }

                // A new adapter is set on every provinsi change, so the kota spinner always
                // matches list_kota_filtered.
                ArrayAdapter<Kota> myAdapter = new ArrayAdapter<Kota>(ProjectPekerjaPostActivity.this, R.layout.item_country_spinner, list_kota_filtered);
                kota.setAdapter(myAdapter);

                if(list_provinsi.get(position).getId().equals("")){
                    dto_post.setProvince_id("");
                }else{
                    dto_post.setProvince_id(list_provinsi.get(position).getId());
                }

                // When the saved kota id is not in this province, current_kota falls back to 0,
                // the "-PILIH-" entry; the size check below keeps that value inside the list.
                current_kota = 0;
                int pos = 0;
                for(Kota entry : list_kota_filtered){
                    if(entry.getId().equals(dto_post.getKota_id())){
                        current_kota = pos;
                        break;
                    }
                    pos++;
                }

                if (list_kota_filtered.size() > current_kota) {
                    kota.setSelection(current_kota);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Selecting the provinsi makes its listener fill the kota spinner, which in turn starts
        // the kecamatan load.
        if (list_provinsi.size() > current_provinsi) {
            provinsi.setSelection(current_provinsi);
        }

        // Every kota choice, including the placeholder with id "", saves its id and requests the
        // kecamatan list for that id.
        kota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                dto_post.setKota_id(list_kota_filtered.get(position).getId());

                kecamatanPresenter.kecamatan(ConnectivityUtil.isOnline(ProjectPekerjaPostActivity.this), userMe.getToken(),
                        list_kota_filtered.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Failures of the provinsi_kota load appear in an INFO dialog; the spinners then stay empty.
     */
    @Override
    public void onProvinsiKotaFailure(String errMsg, int responseCode) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onProvinsiKotaLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * The list is rebuilt for each reply, with "-PILIH-" first, and is local and final so that the
     * listener below reads the list behind the current adapter.
     */
    @Override
    public void onKecamatanSucceed(DtoKecamatan body) {
        final ArrayList<Kecamatan> list_kecamatan = new ArrayList<Kecamatan>();

        Kecamatan new_entry = new Kecamatan();
        new_entry.setCode("");
        new_entry.setName("-PILIH-");
        new_entry.setId("");
        list_kecamatan.add(new_entry);
        list_kecamatan.addAll(body.getData());

        int current_kecamatan = 0;

        ArrayAdapter<Kecamatan> myAdapter = new ArrayAdapter<Kecamatan>(ProjectPekerjaPostActivity.this, R.layout.item_country_spinner, list_kecamatan);
        kecamatan.setAdapter(myAdapter);

        // Saves the kecamatan id and requests that kecamatan's kelurahan list, so each kecamatan
        // change refreshes the kelurahan spinner.
        kecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                dto_post.setKecamatan_id(list_kecamatan.get(position).getId());

                kelurahanPresenter.kelurahan(ConnectivityUtil.isOnline(ProjectPekerjaPostActivity.this), userMe.getToken(),
                        list_kecamatan.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Preselects the stored kecamatan id, or the placeholder when there is no match, which
        // also triggers the kelurahan load for that choice.
        int pos = 0;

        for(Kecamatan entry : list_kecamatan){
            if(entry.getId().equals(dto_post.getKecamatan_id())){
                current_kecamatan = pos;
                break;
            }
            pos++;
        }
        if (list_kecamatan.size() > current_kecamatan) {
            kecamatan.setSelection(current_kecamatan);
        }
    }

    /**
     * Failures of the kecamatan load appear in an INFO dialog, and the spinner keeps its previous
     * adapter.
     */
    @Override
    public void onKecamatanFailure(String errMsg, int responseCode) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onKecamatanLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * Built like the kecamatan list, with "-PILIH-" first followed by the server's entries.
     */
    @Override
    public void onKelurahanSucceed(DtoKelurahan body) {
        final ArrayList<Kelurahan> list_kelurahan = new ArrayList<Kelurahan>();

        Kelurahan new_entry = new Kelurahan();
        new_entry.setCode("");
        new_entry.setName("-PILIH-");
        new_entry.setId("");
        list_kelurahan.add(new_entry);
        list_kelurahan.addAll(body.getData());

        int current_kelurahan = 0;

        ArrayAdapter<Kelurahan> myAdapter = new ArrayAdapter<Kelurahan>(ProjectPekerjaPostActivity.this, R.layout.item_country_spinner, list_kelurahan);
        kelurahan.setAdapter(myAdapter);

        // Kelurahan is the last level, so a choice only saves its id and starts no further
        // request.
        kelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                dto_post.setKelurahan_id(list_kelurahan.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Preselects the stored kelurahan id, or position 0 when there is no match, whose id "" is
        // then written to dto_post.
        int pos = 0;

        for(Kelurahan entry : list_kelurahan){
            if(entry.getId().equals(dto_post.getKelurahan_id())){
                current_kelurahan = pos;
                break;
            }
            pos++;
        }
        if (list_kelurahan.size() > current_kelurahan) {
            kelurahan.setSelection(current_kelurahan);
        }
    }

    /**
     * Failures of the kelurahan load appear in an INFO dialog.
     */
    @Override
    public void onKelurahanFailure(String errMsg, int responseCode) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onKelurahanLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }
}

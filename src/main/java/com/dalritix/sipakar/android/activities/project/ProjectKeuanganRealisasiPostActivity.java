/*
 * Shows a form for one amount, notes, date and attached-file entry under a parent item of a
 * project, for creating a new entry or editing one passed in. onCreate reads the project, the
 * parent item and an optional existing entry from intent extras into dto_post, and initUi binds
 * the views and click handlers. Picking a file goes through onActivityResult to upload_media,
 * whose upload callback writes the server's file and filename back into dto_post. The send button
 * first copies the form into dto_post with setData. It then either hands it to the presenter when
 * online or stores it in the local database and closes when offline.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasi;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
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
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadStatusDelegate;

import timber.log.Timber;

/**
 * Acts as both the presenter's result listener and the image picker's callback. Presenter results
 * arrive through the onProjectKeuanganRealisasi* methods and picked images through onImagesChosen.
 */
public class ProjectKeuanganRealisasiPostActivity extends BaseActivity implements
        ProjectKeuanganRealisasiListener,
        ImagePickerCallback {

    /**
     * Extra key for the project. onCreate dereferences it, so callers must always supply it.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Extra key for the parent item. Its id becomes the entry's parent_id, so this extra is also
     * required.
     */
    public static String EXTRA_DATA_1 = "extradata_1";
    /**
     * Extra key for an existing entry to edit. When it is absent, the field initializer's empty
     * object is used and the screen creates a new entry.
     */
    public static String EXTRA_DATA_2 = "extradata_2";
    private static final String DELETE_TAG = "delete";
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";

    private ItemPresenter ItemPresenter;
    /**
     * Created when the camera is chosen. It is rebuilt in onActivityResult if the activity was
     * recreated while the camera app was open.
     */
    private CameraImagePicker cameraPicker;
    private int current_kota;
    private int current_provinsi;

    @BindView(R.id.action_browse)
    LinearLayout action_browse;
    @BindView(R.id.action_send)
    Button action_send;
    @BindView(R.id.anggaran)
    EditText anggaran;
    @BindView(R.id.date)
    DateView date;

    protected Helper helper;
    private ImagePicker imagePicker;

    /**
     * Parent item read from EXTRA_DATA_1. Only its id is used.
     */
    DtoProjectRealisasiData itemData;
    private LoadingDialog loading;
    @BindView(R.id.notes)
    EditText notes;

    /**
     * Output path returned by the camera picker. It is saved in onSaveInstanceState and restored
     * in onCreate so that reinitialize can find the photo after process or activity recreation.
     */
    private String pickerPath;
    private DtoProjectListData projectData;
    private ProvincePresenter provincePresenter;
    /**
     * Created at the end of onCreate, after initUi. This is fine because the send handler only
     * touches it on a click.
     */
    private ProjectKeuanganRealisasiPresenter schedulePresenter;
    @BindView(R.id.text_download)
    TextView text_download;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    protected User user;
    protected User userMe;
    /**
     * Request codes passed to startActivityForResult, not result codes. onActivityResult compares
     * them with requestCode next to the picker and cropper library codes.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;
    private String CONFIRM_TAG = "confirm";


    /**
     * The single entry object that the whole screen edits. onCreate, setData, the upload callback
     * and the offline save all mutate this same instance, which is then sent or stored.
     */
    DtoProjectKeuanganRealisasiData dto_post = new DtoProjectKeuanganRealisasiData();

    List<String> list_status_text = new ArrayList<>();
    final List<String> list_status_id = new ArrayList<>();

    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();
    private int MAP_BUTTON_REQUEST_CODE = 1006;

    /**
     * Listener callbacks this screen does not act on. They stay empty.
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

    /**
     * Only the value "ABSENSI" makes onCompleted copy the uploaded file into dto_post. It starts
     * empty and is set by the browse button before the document picker opens.
     */
    String UPLOAD_MODE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }

        setContentView(R.layout.activity_project_realisasi_keuangan_post);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("TAMBAH PROGRESS KEUANGAN");
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }

        if (intent.hasExtra(EXTRA_DATA_1)) {
            itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_1);
        }

        // getSerializableExtra can return null when the key exists with a null value. The check
        // below then restores a fresh object with empty file fields.
        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectKeuanganRealisasiData) intent.getSerializableExtra(EXTRA_DATA_2);
        }

        if (dto_post == null) {
            dto_post = new DtoProjectKeuanganRealisasiData();
            dto_post.setFile("");
            dto_post.setFilename("");
        }


        // parent_id and project_id are overwritten on every launch, so an edited entry is always
        // re-attached to the item and project passed in.
        dto_post.setParent_id(itemData.getId());
        // A non-null id marks edit mode. The same test picks prefilling in initUi and edit versus
        // add on send.
        if (dto_post.getId() != null) {
            setTitle("EDIT PROGRESS KEUANGAN");
        }

        dto_post.setProject_id(projectData.getId());

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // initUi needs dto_post fully prepared, because it prefills the fields from it in edit
        // mode.
        initUi(savedInstanceState);
        schedulePresenter = new ProjectKeuanganRealisasiPresenter(this);

    }

    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);

        // Opens a date picker seeded with the date currently shown, or with today when the view is
        // still empty.
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = ProjectKeuanganRealisasiPostActivity.this.getSupportFragmentManager();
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
                // The DateView itself is passed as the picker's date-set listener, so the chosen
                // date lands directly in the view that setData later reads.
                CalendarDatePickerDialog calendarDatePickerDialog = CalendarDatePickerDialog.newInstance(date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                calendarDatePickerDialog.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });

        // New entries default to today. Edit mode overrides this below when the stored date
        // parses.
        date.setDate(System.currentTimeMillis());

        // Edit mode prefill. The attachment name, amount and notes come straight from the existing
        // entry.
        if (dto_post.getId() != null) {
            text_download.setText(dto_post.getFilename());
            anggaran.setText(dto_post.getAnggaran());
            notes.setText(dto_post.getNotes());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long start_millis = 0;
            try {
                // The stored date is yyyy-MM-dd, so a fixed 01:00:00 is appended to make it parse
                // with the full pattern. The result is that day at 01:00 local time. If parsing
                // fails, the picker keeps today's date.
                Date date_start = sdf.parse(dto_post.getDate() + " 01:00:00");
                start_millis = date_start.getTime();
                date.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // setData must run first so dto_post holds what is on screen before it is sent or saved.
        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();

                // The branch uses isOnline. The presenter is also given ConnectivityUtil's own
                // online result.
                if (isOnline()) {
                    if (dto_post.getId() != null) {
                        schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectKeuanganRealisasiPostActivity.this), userMe.getToken(), dto_post);
                    } else {
                        schedulePresenter.add(ConnectivityUtil.isOnline(ProjectKeuanganRealisasiPostActivity.this), userMe.getToken(), dto_post);
                    }
                } else {
                    // Offline: store the entry locally for later sync
                    if (dto_post.getId() != null) {
                        // An existing entry keeps its id, so the local row is written under the
                        // same id it already had.
                        Locale localeID = new Locale("in", "ID");
                        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(localeID);
                        // The amount is also stored preformatted in Indonesian currency style for
                        // offline display. Text that Double.parseDouble rejects is stored as
                        // typed.
                        dto_post.setAnggaran_formatted(formatAnggaran(formatRupiah, dto_post.getAnggaran()));
                        // post_data captures the entry as JSON after the formatted amount is set,
                        // so the stored snapshot includes it.
                        dto_post.setPost_data(new Gson().toJson(dto_post));
                        db.anggaranDAO().insert(dto_post);
                    } else {
                        Locale localeID = new Locale("in", "ID");
                        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(localeID);
                        dto_post.setAnggaran_formatted(formatAnggaran(formatRupiah, dto_post.getAnggaran()));
                        // A new offline entry gets a random UUID as its id before serialization,
                        // so the JSON snapshot and the database row carry the same id.
                        dto_post.setId(UUID.randomUUID().toString());
                        dto_post.setPost_data(new Gson().toJson(dto_post));
                        db.anggaranDAO().insert(dto_post);
                    }
                    // Offline saves close the screen at once. Online sends stay open until the
                    // presenter reports success.
                    finish();
                }


            }
        });

        action_browse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode must be set before the picker opens, because the upload callback checks
                // it only when the upload completes.
                UPLOAD_MODE = "ABSENSI";
                selectFile2();
            }
        });
    }


    /**
     * Formats the typed amount with the given currency formatter. For example, "1500000" parses to
     * 1500000.0 and is formatted. "1.500" is read by Double.parseDouble as 1.5, not fifteen
     * hundred. "" or "abc" throws NumberFormatException and is returned unchanged.
     */
    private String formatAnggaran(NumberFormat formatRupiah, String value) {
        try {
            return formatRupiah.format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Opens the system document picker for any MIME type and returns under RESULT_MEDIA. Without
     * the camera permission set it only requests those permissions with code 47.
     */
    private void selectFile2() {
        if (permissionsAvailable(permissionsCamera)) {
            Intent intent;
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, RESULT_MEDIA);

        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    /**
     * Lets the user choose between the camera (openImageClick) and the gallery (openImagePick) in
     * a dialog, but only once the camera permissions are granted.
     */
    private void selectFile() {
        if (permissionsAvailable(permissionsCamera)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(R.string.get_image_title);
            alertDialog.setPositiveButton(R.string.get_image_camera,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openImageClick();
                        }
                    });
            alertDialog.setNegativeButton(R.string.get_image_gallery,
                    new DialogInterface.OnClickListener() {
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
     * Launches the camera through the picker library. The returned output path is kept in
     * pickerPath for the recreation case in onActivityResult.
     */
    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(ProjectKeuanganRealisasiPostActivity.this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(ProjectKeuanganRealisasiPostActivity.this);
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }

    public void loadUnit() {

    }

    public void loadPic() {

    }

    /**
     * Up navigation runs the back handling and then also calls finish.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }


    /**
     * Opens the gallery picker when storage permissions are present, otherwise requests them with
     * code 36. The result comes back under Picker.PICK_IMAGE_DEVICE and ends in onImagesChosen.
     */
    public void openImagePick() {
        if (permissionsAvailable(permissionsStorage)) {
            imagePicker = new ImagePicker(ProjectKeuanganRealisasiPostActivity.this);
            imagePicker.shouldGenerateMetadata(true);
            imagePicker.shouldGenerateThumbnails(true);
            imagePicker.setImagePickerCallback(ProjectKeuanganRealisasiPostActivity.this);
            imagePicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsStorage, 36);
        }
    }

    /**
     * When online, uploads the file as a multipart request and shows a modal progress dialog. The
     * result is applied to dto_post asynchronously in the delegate. When offline, it only records
     * the local path and name so the entry can be stored with them.
     */
    public void upload_media(String filepath) {
        if (isOnline()) {
            try {
                final String uploadId = UUID.randomUUID().toString();
                // The session token goes in the URL query, and the file is sent under the form
                // field "file" by the next line.
                final MultipartUploadRequest request = new MultipartUploadRequest(ProjectKeuanganRealisasiPostActivity.this, uploadId,
                        ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());

                request.addFileToUpload(filepath, "file");
                // The request is retried at most twice before onError fires.
                request.setMaxRetries(2);
                request.setNotificationConfig(new UploadNotificationConfig());
                final ProgressDialog progress = new ProgressDialog(this, 3);
                progress.setMessage("Uploading...");
                progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progress.setIndeterminate(false);
                progress.setMax(100);
                // The dialog cannot be dismissed by back or an outside tap, so only the Cancel
                // button or an upload callback closes it.
                progress.setCancelable(false);
                progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stopping the upload leads to onCancelled, which dismisses the dialog.
                        UploadService.stopUpload(uploadId);
                        dialog.dismiss();
                    }
                });
                progress.show();
                request
                        .setDelegate(new UploadStatusDelegate() {
                            @Override
                            public void onProgress(Context context, UploadInfo uploadInfo) {
                                System.out.println("uploadInfo1 : " + uploadInfo);
                                // getProgressPercent runs from 0 to 100, which matches the
                                // dialog's max of 100.
                                progress.setProgress(uploadInfo.getProgressPercent());
                                progress.setIndeterminate(false);
                            }

                            @Override
                            public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                                System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                                progress.dismiss();
                                Toaster.show(ProjectKeuanganRealisasiPostActivity.this, "Upload failed...");
                            }

                            @Override
                            public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

                                Timber.e(serverResponse.getBodyAsString());
                                System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                                progress.dismiss();

                                Gson gson = new Gson();
                                switch (UPLOAD_MODE) {
                                    case "ABSENSI":
                                        // The body is parsed as a DtoMiscFile. When the server
                                        // flags an error, nothing is changed and no message is
                                        // shown.
                                        DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                                        if (!uploadResult.isError()) {
                                            // These stored file values are what the send or
                                            // offline save later carries with the entry.
                                            dto_post.setFile(uploadResult.getData().getFile());
                                            dto_post.setFilename(uploadResult.getData().getFilename());
                                            String fileNameWithoutExtn = uploadResult.getData().getFilename();
                                            text_download.setText(fileNameWithoutExtn);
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
            // Offline: keep the local path so the file can be sent later
            dto_post.setFile(filepath);
            // Takes the part after the last slash, so "/storage/emulated/0/Download/nota.pdf"
            // gives "nota.pdf". A path without a slash gives lastIndexOf −1 + 1 = 0, which keeps
            // the whole string.
            String filename = filepath.substring(filepath.lastIndexOf("/") + 1);
            dto_post.setFilename(filename);
            text_download.setText(filename);
        }
    }

    /**
     * Copies the amount and notes text and the day-only date into dto_post. If the date view has
     * no date, dto_post keeps whatever date it already had.
     */
    public void setData() {
        dto_post.setAnggaran(anggaran.getText().toString());
        dto_post.setNotes(notes.getText().toString());

        // Only the day is kept and the time of day is dropped. This matches initUi, which parses
        // the stored day back with a fixed 01:00:00 time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if (date.getDT() != null) {
            calendar.setTimeInMillis(date.getDate());
            dto_post.setDate(formatter.format(calendar.getTime()));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Library picker results are only forwarded on RESULT_OK. The remaining checks are
        // separate ifs, so each request code is handled on its own.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                // A null picker means the activity was recreated while the camera was open. The
                // picker is rebuilt from the saved pickerPath so submit can find the captured
                // file.
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            }
        }
        // A successful result is sent on to the cropper, whose result comes back under CropImage's
        // request code below.
        if (requestCode == RESULT_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri).start(this);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

        // A successful crop uploads the cropped file's path. A crop error is reported as a toast,
        // and a plain cancel does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {

                Uri resultUri = result.getUri();
                upload_media(resultUri.getPath());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toaster.show(this, "Crop failed: " + error);
            }
        }

        if (requestCode == RESULT_MEDIA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // FileUtils turns the content Uri into a file path, because both upload_media and
                // the offline fallback expect a path.
                String filePath = FileUtils.getPath(this, fullPhotoUri);
                File file = new File(filePath);
                // Size in whole kilobytes, used only for the log. For example, 2,560,000 bytes /
                // 1024 gives 2500.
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
        // Persists the camera output path so onCreate can restore it after recreation.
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
     * Result callbacks for loading and deleting that this screen does not act on.
     */
    @Override
    public void onProjectKeuanganRealisasiSucceed(DtoProjectKeuanganRealisasi body) {

    }

    @Override
    public void onProjectKeuanganRealisasiFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectKeuanganRealisasiLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectKeuanganRealisasiDeleteSucceed(DtoProjectKeuanganRealisasi body) {

    }

    @Override
    public void onProjectKeuanganRealisasiDeleteFailure(String errMsg, int responseCode) {

    }

    /**
     * Shares the same loading dialog as the add flow.
     */
    @Override
    public void onProjectKeuanganRealisasiDeleteLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * A response flagged as an error shows its message in a dialog and keeps the form open for
     * correction. Any other response closes the screen.
     */
    @Override
    public void onProjectKeuanganRealisasiAddSucceed(DtoProjectKeuanganRealisasi body) {
        if (body.isError()) {
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(
                    "INFO", body.getMessage(), new View.OnClickListener() {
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
     * Transport or HTTP failures only show a toast, and the form stays open.
     */
    @Override
    public void onProjectKeuanganRealisasiAddFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectKeuanganRealisasiAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * Uses only the first chosen image. It tries to compress it into the cache directory under the
     * same file name and uploads the result. If compression throws anything, the original file
     * path is uploaded instead.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath());
                File tempFile = new File(getCacheDir(), originalFileUri.getLastPathSegment());
                try {
                    upload_media(SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile));
                } catch (Exception exc) {
                    upload_media(originalFileUri.getPath());
                }
            }

        }
    }

    /**
     * Picker library errors are shown as a long toast.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}

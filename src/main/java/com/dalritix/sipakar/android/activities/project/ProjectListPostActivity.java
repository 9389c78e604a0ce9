/*
 * Creates or edits one project record and sends it to the server through the presenter's add or
 * edit call. The record lives in dto_post, which comes from the EXTRA_DATA intent extra or starts
 * empty; a non-null id switches the screen to edit mode, which changes the title, fills the form
 * and picks edit over add on submit. Status, bank, province, photo and GPS location are written
 * into dto_post as the user picks them. Bank and province lists are fetched by presenters on each
 * tap and shown in searchable dialogs. A photo goes through the image picker, is compressed, and
 * is uploaded; the returned file URL is stored in dto_post. Text fields and dates are copied in by
 * setData just before submit.
 */
package com.dalritix.sipakar.android.activities.project;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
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
import com.schibstedspain.leku.LocationPickerActivity;
import com.schibstedspain.leku.locale.SearchZoneRect;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.adapters.AdapterSimpleListVIew;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoPost;
import com.dalritix.sipakar.android.network.dto.DtoProjectList;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceBank;
import com.dalritix.sipakar.android.network.dto.DtoReferenceBankData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProvince;
import com.dalritix.sipakar.android.network.dto.DtoReferenceProvinceData;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.FileUtils;
import com.dalritix.sipakar.android.utils.GeneralUtils;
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
 * Acts as the listener for the project, bank and province presenters and as the image picker
 * callback, so results from all of them come back into the methods below; many of the required
 * callbacks are left empty.
 */
public class ProjectListPostActivity extends BaseActivity implements ProjectListListener,BankListener,ProvinceListener,ImagePickerCallback {

    /**
     * Intent extra key under which callers pass a serialized DtoProjectListData; with no extra,
     * the screen creates a new record.
     */
    public static String EXTRA_DATA= "extradata";
    /**
     * The same fragment tag is used for both the start and the end date picker dialogs.
     */
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Each DateView is passed as the date-set listener to its picker dialog, so the picked date is
     * written straight back into the view and read later by setData.
     */
    @BindView(R.id.start) DateView start;
    @BindView(R.id.end) DateView end;
    @BindView(R.id.panjang) EditText panjang;
    @BindView(R.id.sta_panjang) EditText sta_panjang;
    @BindView(R.id.location) EditText location;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.tahun) EditText tahun;
    @BindView(R.id.photo) ImageView photo;
    /**
     * Shows the chosen bank's name; the bank id itself is kept only in dto_post.
     */
    @BindView(R.id.bank_id) TextView bank_id;
    /**
     * Shows the chosen province's name; the province id is kept in dto_post.
     */
    @BindView(R.id.province_id) TextView province_id;
    @BindView(R.id.spinner_status) Spinner spinner_status;
    @BindView(R.id.action_send) Button action_send;
    @BindView(R.id.gps_location) ImageView gps_location;
    /**
     * All three presenters are built at the end of onCreate with this activity as listener; click
     * handlers only reach them at click time, after they exist.
     */
    private ProjectListPresenter schedulePresenter;
    private BankPresenter bankPresenter;
    private ProvincePresenter provincePresenter;
    /**
     * Progress dialog toggled by the add and delete loading callbacks.
     */
    private LoadingDialog loading ;
    /**
     * Request codes checked in onActivityResult for a plain camera result and a plain media
     * result; both lead to an upload.
     */
    private int RESULT_CAMERA=1000;
    private int RESULT_MEDIA=1001;

    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    /**
     * Output path returned by the camera picker; it is saved in onSaveInstanceState and restored
     * in onCreate, so that a recreated activity can rebuild the camera picker with it when the
     * photo result arrives.
     */
    private String pickerPath;
    private String CONFIRM_TAG = "confirm";
    protected Helper helper;
    protected User user,userMe;
    private DtoProjectListData projectData;
    /**
     * The single record the form edits and submits; every input writes into this object, and it is
     * replaced in onCreate when an extra is passed.
     */
    DtoProjectListData dto_post = new DtoProjectListData();
    /**
     * Status labels shown in the spinner, index-aligned with list_status_id, so a spinner position
     * maps directly to the status id at the same index.
     */
    List<String> list_status_text = new ArrayList<String>();
    final List<String> list_status_id = new ArrayList<String>();
    List<String> list_task_type_text = new ArrayList<String>();
    final List<String> list_task_type_id = new ArrayList<String>();

    /**
     * Request code for the location picker; its result sets the record's coordinates and address.
     */
    private int MAP_BUTTON_REQUEST_CODE = 1006;

    /**
     * Required user and contact callbacks, left empty because this screen uses neither.
     */
    @Override public void myUsersResult(ArrayList<User> myUsers) {}
    @Override public void myContactsResult(HashMap<String, Contact> myContacts) {}
    @Override public void userAdded(User valueUser) {}
    @Override public void userUpdated(User valueUser) { }

    @Override protected void onResume() { super.onResume(); }
    @Override protected void onPause() { super.onPause(); }

    @Override protected boolean permissionsAvailable(String[] permissions) { return super.permissionsAvailable(permissions); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        // Restores the camera output path after recreation; without it a photo taken before
        // recreation could not be picked up.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_list_post);
        ButterKnife.bind(this);setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH PAKET");
        Intent intent = getIntent();
        // A record passed in by the caller replaces the empty default created with the field.
        if(intent.hasExtra(EXTRA_DATA)){
            dto_post = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }
        // Keeps dto_post non-null for all later code, even if the extra key exists but holds null.
        if(dto_post==null){
            dto_post = new DtoProjectListData();
        }
        // A non-null id marks edit mode; the same test decides the map preview, the form fill in
        // initUi and edit versus add on submit.
        if(dto_post.getId()!=null){
            setTitle("EDIT PAKET");
        }

        // On grant, reads the last known location and shows it as a static map preview; denial
        // only shows a toast.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted()
            {
                FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(ProjectListPostActivity.this);
                // Returns with no preview unless fine or coarse location has actually been granted
                // at this point.
                if (ActivityCompat.checkSelfPermission(ProjectListPostActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ProjectListPostActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                fusedLocationClient.getLastLocation().addOnSuccessListener(ProjectListPostActivity.this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // The last location is null when the device has no cached fix, and then
                        // nothing is shown. Edit mode is skipped so the stored location's preview
                        // is kept. This preview does not set dto_post's coordinates; only the
                        // location picker does.
                        if (location != null && dto_post.getId() == null) {
                            // Builds a static map image URL centred on the fix, with a marker at
                            // the same point, at zoom 15 and 800x400 pixels.
                            String url = "https://maps.googleapis.com/maps/api/staticmap?" +
                                    "satellite=0&" +
                                    "center="+location.getLatitude()+","+location.getLongitude()+"" +
                                            "&zoom=15&size=800x400&maptype=roadmap&sensor=false" +
                                            "&markers=color:red|label:none|"+location.getLatitude()+","+location.getLongitude()+"" +
                                            "&key=YOUR_GOOGLE_MAPS_API_KEY";
                            Timber.e(url);
                            Glide.with(ProjectListPostActivity.this)
                                    .load(url)
                                    .into(gps_location);
                        }
                    }
                });
            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions)
            {
                Toaster.show(ProjectListPostActivity.this, "Permission location denied");
            }
        };
        // The permission request runs asynchronously; the listener above fires later with the
        // outcome.
        GeneralUtils.CheckPermissionWithLisner(this, permissionlistener, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);

        // userMe must be loaded here because every presenter call reads its token.
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();
        // initUi runs before the presenters are created; this is safe because its handlers only
        // reference the presenters when clicked.
        initUi(savedInstanceState);
        this.schedulePresenter = new ProjectListPresenter(this);
        this.bankPresenter = new BankPresenter(this);
        this.provincePresenter = new ProvincePresenter(this);
    }
    /**
     * Wires every form control to dto_post and, in edit mode, fills the controls from the stored
     * record.
     */
    private void initUi(Bundle savedInstanceState) {
        this.loading = new LoadingDialog(this);
        // Opens a date picker seeded with the view's current date, or today if the view is empty;
        // the picked date goes back into the view.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                Calendar calendar = Calendar.getInstance();
                // Empty text means no date is shown yet, so the picker starts at the current time
                // instead of reading getDate.
                if(start.getText().toString().length()==0){
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }else{
                    calendar.setTimeInMillis(start.getDate());
                }
                Date dts = calendar.getTime();
                Timber.e("DATE_PARSE CAL YEAR "+calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH "+calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY "+calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME "+dts.getTime());
                // Calendar's zero-based month is passed through unchanged along with year and day.
                CalendarDatePickerDialog calendarDatePickerDialog = CalendarDatePickerDialog.newInstance(start, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                calendarDatePickerDialog.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });start.setDate(System.currentTimeMillis());

        // Same picker logic as for the start date, for the end date.
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                Calendar calendar = Calendar.getInstance();
                if(end.getText().toString().length()==0){
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }else{
                    calendar.setTimeInMillis(end.getDate());
                }
                Date dts = calendar.getTime();
                Timber.e("DATE_PARSE CAL YEAR "+calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH "+calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY "+calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME "+dts.getTime());
                CalendarDatePickerDialog calendarDatePickerDialog = CalendarDatePickerDialog.newInstance(end, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                calendarDatePickerDialog.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });end.setDate(System.currentTimeMillis());

        // Tapping the photo starts the choice between camera and gallery.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });

        // Each tap fetches the province list again; a successful result arrives in
        // onProvinceSucceed, which opens the selection dialog.
        province_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                provincePresenter.task_list(ConnectivityUtil.isOnline(ProjectListPostActivity.this),userMe.getToken());
            }
        });

        // Each tap fetches the bank list; onBankSucceed opens the selection dialog with it.
        bank_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankPresenter.task_list(ConnectivityUtil.isOnline(ProjectListPostActivity.this),userMe.getToken());
            }
        });

        // The map carries parallel "ids" and "texts" lists; both local lists are cleared first so
        // that they stay index-aligned.
        HashMap<String, ArrayList<String>> hs_status = Static.getListProjectStatus();
        list_status_text.clear();list_status_id.clear();
        list_status_id.addAll(hs_status.get("ids"));
        list_status_text.addAll(hs_status.get("texts"));
        ArrayAdapter<String> adapter_status = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,list_status_text);
        adapter_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_status.setAdapter(adapter_status);
        // Writes the status id at the selected position into dto_post. The spinner also reports
        // its initial selection, so a new record starts with the first status.
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position>=0){
                    dto_post.setStatus(list_status_id.get(position));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Checks location permission, then opens the location picker centred on the record's
        // stored coordinates.
        gps_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted()
                    {

                        {
                            // Coordinates default to 0,0 when the record has none; stored values
                            // are strings and are parsed with Double.parseDouble.
                            double lat = 0;
                            double lng = 0;
                            if(dto_post.getGps_lat()!=null){
                                lat = (Double.parseDouble(dto_post.getGps_lat())*1.0);
                            }
                            if(dto_post.getGps_lng()!=null){
                                lng = (Double.parseDouble(dto_post.getGps_lng())*1.0);
                            }
                            // shouldReturnOkOnBackPressed makes leaving the picker with back still
                            // return RESULT_OK, so the shown point is taken as the result. The
                            // search is limited to the given locale and to the rectangle built
                            // from two corner points.
                            Intent locationPickerIntent = new LocationPickerActivity.Builder()
                                    .withLocation(lat, lng)
                                    .withGeolocApiKey("YOUR_GOOGLE_MAPS_API_KEY")
                                    .withDefaultLocaleSearchZone()
                                    .shouldReturnOkOnBackPressed()
                                    .withSearchZone("id_ID")
                                    .withSearchZone(new SearchZoneRect(
                                            new LatLng(5.500073,94.38241),
                                            new LatLng(-9.37423,140.285526)
                                    ))
                                    .withGooglePlacesEnabled()
                                    .withGoogleTimeZoneEnabled()
                                    .build(ProjectListPostActivity.this);
                            // The result is handled in onActivityResult under
                            // MAP_BUTTON_REQUEST_CODE.
                            startActivityForResult(locationPickerIntent, MAP_BUTTON_REQUEST_CODE);
                        }
                    }
                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions)
                    {
                        Toast.makeText(ProjectListPostActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
                    }
                };
                GeneralUtils.CheckPermissionWithLisner(ProjectListPostActivity.this, permissionlistener, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        });

        // Edit mode: copies the stored record into the form controls.
        if(dto_post.getId()!=null){
            name.setText(dto_post.getName());
            panjang.setText(dto_post.getLength());
            sta_panjang.setText(dto_post.getSta_length());
            tahun.setText(dto_post.getYear());
            // Loads the stored photo URL, showing a placeholder until the image arrives.
            Glide.with(this).load(dto_post.getFile()).apply(new RequestOptions().placeholder(R.drawable.bg_image_placeholder).fitCenter()).into(photo);
            bank_id.setText(dto_post.getBank_name());
            province_id.setText(dto_post.getProvince_name());
            // indexOf gives -1 for an unknown status; the selection is then left at the first
            // entry, whose id the spinner listener writes into dto_post.
            if(list_status_id.indexOf(dto_post.getStatus())>=0){
                spinner_status.setSelection(list_status_id.indexOf(dto_post.getStatus()));
            }
            location.setText(dto_post.getLocation());

            // Builds the map preview from the stored latitude and longitude strings, in the same
            // form used for the live GPS fix.
            String url = "https://maps.googleapis.com/maps/api/staticmap?" +
                    "satellite=0&" +
                    "center="+dto_post.getGps_lat()+","+dto_post.getGps_lng()+"" +
                    "&zoom=15&size=800x400&maptype=roadmap&sensor=false" +
                    "&markers=color:red|label:none|"+dto_post.getGps_lat()+","+dto_post.getGps_lng()+"" +
                    "&key=YOUR_GOOGLE_MAPS_API_KEY";
            Timber.e(url);
            Glide.with(ProjectListPostActivity.this)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.bg_map_picker).fitCenter())
                    .into(gps_location);

            // Stored start and end are date-only strings in the yyyy-MM-dd form that setData
            // writes, so a fixed time is appended to fit this date-time pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date_start = null;
            long start_millis = 0;
            // A date that does not parse leaves its view at today.
            try {
                // The appended " 01:00:00" makes the parsed instant fall at one in the morning
                // local time on the stored day, and the view shows that day.
                date_start = sdf.parse(dto_post.getStart()+" 01:00:00");
                start_millis = date_start.getTime();
                start.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // The same local variables are reused to parse the end date.
                date_start = sdf.parse(dto_post.getEnd()+" 01:00:00");
                start_millis = date_start.getTime();
                end.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Copies the form into dto_post first, because text fields and dates are only read at this
        // point; a non-null id then chooses edit, otherwise add, and the outcome arrives through
        // the presenter callbacks.
        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
                if(dto_post.getId()!=null){
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectListPostActivity.this),userMe.getToken(),dto_post);
                }else{
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProjectListPostActivity.this),userMe.getToken(),dto_post);
                }
            }
        });
    }
    /**
     * When camera permissions are present, asks whether to use the camera or the gallery;
     * otherwise only requests the permissions, and the user has to tap again after granting them.
     */
    private void selectFile(){
        if (permissionsAvailable(permissionsCamera)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(R.string.get_image_title);
            alertDialog.setPositiveButton(R.string.get_image_camera, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    openImageClick();
                }
            });
            alertDialog.setNegativeButton(R.string.get_image_gallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    openImagePick();
                }
            });
            alertDialog.create().show();
            Toaster.show(this, "Pick image");
        } else {
            // Requests the camera permissions with request code 47.
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }
    /**
     * Starts a camera capture. The returned path is kept in pickerPath because the result may
     * arrive after the activity has been recreated; the chosen image comes back through
     * onImagesChosen.
     */
    void openImageClick() {
        if (permissionsAvailable(permissionsCamera)) {
            cameraPicker = new CameraImagePicker(this);
            cameraPicker.shouldGenerateMetadata(true);
            cameraPicker.shouldGenerateThumbnails(true);
            cameraPicker.setImagePickerCallback(this);
            // pickImage launches the camera and returns the file path it will write to.
            pickerPath = cameraPicker.pickImage();
        } else {
            ActivityCompat.requestPermissions(this, permissionsCamera, 47);
        }
    }
    /**
     * Starts a gallery pick when storage permissions are present, otherwise requests them with
     * code 36; the picked image comes back through onImagesChosen.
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
     * Uploads one file as a multipart request, with the session token as a query parameter, while
     * a progress dialog shows the percentage. On success the returned file URL is stored in
     * dto_post and shown in the photo view; it reaches the server only when the form is submitted.
     */
    public void upload_media(String filepath){
        try {
            // A random upload id identifies this upload, so that the Cancel button can stop
            // exactly this one.
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken());
            // The file is sent under the form field name "file".
            request.addFileToUpload(filepath, "file");
            // The library retries a failed upload up to two more times before onError.
            request.setMaxRetries(2);
            request.setNotificationConfig(new UploadNotificationConfig());
            // The dialog cannot be dismissed by back or outside taps; it closes through Cancel or
            // one of the delegate callbacks.
            final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            progress.setCancelable(false);
            // Cancel stops the upload by its id and closes the dialog; onCancelled then dismisses
            // it again.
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
                public void onProgress(final Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo1 : " + uploadInfo);
                    // getProgressPercent is 0 to 100, matching setMax(100); for example 512 KB
                    // sent of 2048 KB shows 25.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    progress.dismiss();
                    Toaster.show(ProjectListPostActivity.this,"Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();
                    Gson gson = new Gson();
                    // The server reply is expected as DtoMiscFile JSON; its error flag decides
                    // between storing the file URL and showing the server message.
                    DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                    if(!uploadResult.isError()){
                        Toaster.show(ProjectListPostActivity.this,"File uploaded...");
                        // Only the URL is kept; the record's file changes on the server when the
                        // form is next submitted.
                        dto_post.setFile(uploadResult.getData().getFile());
                        Glide.with(ProjectListPostActivity.this).load(uploadResult.getData().getFile()).into(photo);
                        Timber.e(uploadResult.getData().getFile());
                    }else{
                        Toaster.show(ProjectListPostActivity.this,uploadResult.getMessage());
                    }
                }
                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : " + uploadInfo);
                    progress.dismiss();
                }
            }).startUpload();

        } catch (FileNotFoundException exc) {
            Toaster.show(ProjectListPostActivity.this,exc.getMessage());;
            Timber.e(exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Toaster.show(ProjectListPostActivity.this,exc.getMessage());;
            Timber.e(exc.getMessage());
        } catch (MalformedURLException exc) {
            Toaster.show(ProjectListPostActivity.this,exc.getMessage());;
            Timber.e(exc.getMessage());
        }
    }
    /**
     * Copies the text fields and both dates into dto_post; status, bank, province, coordinates,
     * address and photo are already written there as they are chosen.
     */
    public void setData(){
        dto_post.setName(name.getText().toString());
        dto_post.setLength(panjang.getText().toString());
        dto_post.setYear(tahun.getText().toString());
        dto_post.setLocation(location.getText().toString());
        dto_post.setSta_length(sta_panjang.getText().toString());

        // Formats only the date part, so any time of day is dropped; initUi appends a fixed time
        // when it parses these strings back.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // A date is written only when the view holds one; otherwise the record keeps its previous
        // value.
        if(start.getDT()!=null){
            // One Calendar is reused for both dates; each is set from its view's milliseconds
            // before formatting.
            calendar.setTimeInMillis(start.getDate());
            dto_post.setStart(formatter.format(calendar.getTime()));
        }
        if(end.getDT()!=null){
            calendar.setTimeInMillis(end.getDate());
            dto_post.setEnd(formatter.format(calendar.getTime()));
        }
    }
    /**
     * Both methods are empty and have no callers in this screen.
     */
    public void loadUnit(){}
    public void loadPic(){}
    /**
     * Runs the back handling and then finish, and returns true to report the up action as handled.
     */
    @Override public boolean onSupportNavigateUp() { onBackPressed(); finish(); return true; }

    /**
     * Shows provinces in a searchable list dialog; tapping one stores its id in dto_post, puts its
     * name in the province view and closes the dialog.
     */
    public void openProvinceModal(List<DtoReferenceProvinceData> list) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter<AdapterSimpleListVIew.SimpleItem> fastAdapter = new FastItemAdapter<>();
        RecyclerView mRecyclerView = convertView.findViewById(R.id.recycler_view);
        EditText search = convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Every keystroke re-filters the list with the predicate set below.
            public void onTextChanged(CharSequence s, int start, int before, int count) { fastAdapter.filter(s); }
            public void afterTextChanged(Editable s) {}
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);
        // Clears the adapter before it is filled.
        fastAdapter.clear();

        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();
        for (DtoReferenceProvinceData entry: list) {
            // Each item carries the province name as its title and the province id as its id; both
            // are read back on click.
            AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle(entry.getName()).withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);

        // autoDismiss(false) keeps the buttons from closing the dialog on their own, so the cancel
        // callback closes it explicitly.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).title("Select Province").customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel)).autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        // Registered after the dialog is built because the handler needs the dialog to dismiss it;
        // returning true marks the click as consumed.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                dto_post.setProvince_id(item.getId());
                province_id.setText(item.title);
                return true;
            }
        });
        // Keeps items whose title contains the typed text, ignoring case; for example typing "AN"
        // keeps a title "Bank" because both sides are lower-cased first.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Same searchable dialog as for provinces, but a tap stores the bank id in dto_post and the
     * bank name in the bank view.
     */
    public void openBankModal(List<DtoReferenceBankData> list) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);
        final FastItemAdapter<AdapterSimpleListVIew.SimpleItem> fastAdapter = new FastItemAdapter<>();
        RecyclerView mRecyclerView = convertView.findViewById(R.id.recycler_view);
        EditText search = convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { fastAdapter.filter(s); }
            public void afterTextChanged(Editable s) {}
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);
        fastAdapter.clear();

        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();
        for (DtoReferenceBankData entry: list) {
            AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem().withContext(this).withTitle(entry.getName()).withId(entry.getId());
            items.add(item);
        }
        fastAdapter.add(items);

        // Cancel closes the dialog explicitly because autoDismiss is off.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).title("Select Bank").customView(convertView, false)
                .negativeText(getResources().getString(R.string.misc_widget_label_cancel)).autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) { dialog.dismiss(); }
                })
                .build();
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                dto_post.setBank_id(item.getId());
                bank_id.setText(item.title);
                return true;
            }
        });
        // Case-insensitive substring match on the bank name, as in the province dialog.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });
        dialog.show();
    }

    /**
     * Routes each result by request code. The checks are separate ifs, not a chain, so every
     * handler sees every result, and each one tests both the code and the result it needs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are only passed on for RESULT_OK.
        if (resultCode == RESULT_OK) {
            // The picker field is null if the activity was recreated while the gallery was open,
            // so a new one with this callback is made before submit passes the result on.
            if(requestCode==Picker.PICK_IMAGE_DEVICE){
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            }else if(requestCode==Picker.PICK_IMAGE_CAMERA){
                // A recreated activity has no camera picker; reinitialize with the saved
                // pickerPath tells the new one where the captured file is, so that submit can
                // deliver it to onImagesChosen.
                if(cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }
        // A plain camera result is sent to the crop screen first; the cropped file is uploaded
        // when the crop result arrives.
        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri).start(this);
            } else {
                Toaster.show(ProjectListPostActivity.this,"Action canceled...");
            }
        }

        // A successful crop uploads the cropped file by its path; a crop error shows the exception
        // text.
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
        // Resolves the picked media to a file path, logs its size in KB and uploads it; for
        // example 2048000 bytes / 1024 gives 2000.
        if (requestCode == RESULT_MEDIA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                String filePath = FileUtils.getPath(this,fullPhotoUri);
                File file = new File(filePath);
                int file_size = Integer.parseInt(String.valueOf(file.length()/1024));
                Timber.e("File size "+file_size);
                upload_media(filePath);
            } else {
                Toaster.show(ProjectListPostActivity.this,"Action canceled...");
            }
        }
        // Takes coordinates and address from the picker result, with latitude and longitude
        // falling back to 0.0 when missing; the postal code is only logged.
        if(requestCode == MAP_BUTTON_REQUEST_CODE){
            if (resultCode == RESULT_OK) {
                double latitude = data.getDoubleExtra("latitude", 0.0);
                Log.d("LATITUDE****", String.valueOf(latitude));

                double longitude = data.getDoubleExtra("longitude", 0.0);
                Log.d("LONGITUDE****", String.valueOf(longitude));

                String address = data.getStringExtra("location_address");
                String postalcode = data.getStringExtra("zipcode");
                Log.d("POSTALCODE****", String.valueOf(postalcode));

                // Coordinates are stored as their decimal string form, for example -6.25 becomes
                // "-6.25", and they are parsed back when the picker is reopened.
                dto_post.setGps_lat(String.valueOf(latitude));
                dto_post.setGps_lng(String.valueOf(longitude));
                dto_post.setLocation(address);
                location.setText(address);

                // Rebuilds the preview URL from the newly stored coordinates, so the map matches
                // what will be submitted.
                String url = "https://maps.googleapis.com/maps/api/staticmap?" +
                        "satellite=0&" +
                        "center="+dto_post.getGps_lat()+","+dto_post.getGps_lng()+"" +
                        "&zoom=15&size=800x400&maptype=roadmap&sensor=false" +
                        "&markers=color:red|label:none|"+dto_post.getGps_lat()+","+dto_post.getGps_lng()+"" +
                        "&key=YOUR_GOOGLE_MAPS_API_KEY";
                Timber.e(url);
                Glide.with(ProjectListPostActivity.this)
                        .load(url)
                        .into(gps_location);
            } else {
                Toaster.show(ProjectListPostActivity.this,"Action canceled...");
            }
        }
    }

    /**
     * Keeps the camera output path across recreation; onCreate reads it back under the same
     * "picker_path" key.
     */
    @Override protected void onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); outState.putString("picker_path", pickerPath); }
    @Override protected void onDestroy() { super.onDestroy(); }

    @Override public void onBackPressed() { super.onBackPressed(); }

    /**
     * List, delete and favourite result callbacks are required by the listener but unused here;
     * only the delete loading state is shown.
     */
    @Override public void onProjectListSucceed(DtoProjectList body) {}
    @Override public void onProjectListFailure(String errMsg, int responseCode) {}
    @Override public void onProjectListLoading(Boolean isLoading) {}

    @Override public void onProjectListDeleteSucceed(final DtoProjectList body) {}
    @Override public void onProjectListDeleteFailure(String errMsg, int responseCode) {}
    @Override public void onProjectListDeleteLoading(Boolean isLoading) {this.loading.setLoading(isLoading);}

    /**
     * A reply can arrive with its error flag set; its message is then shown in a dialog and the
     * form stays open, otherwise the screen closes.
     */
    @Override public void onProjectListAddSucceed(DtoProjectList body) {
        if(body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {@Override public void onClick(View view) {}});
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            finish();
        }
    }
    /**
     * Shows the failure message as a toast; the form stays open for another try.
     */
    @Override public void onProjectListAddFailure(String errMsg, int responseCode) {Toaster.show(this, errMsg);}
    @Override public void onProjectListAddLoading(Boolean isLoading) {this.loading.setLoading(isLoading);}

    @Override public void onProjectListFavouriteSucceed(DtoPost body) {}
    @Override public void onProjectListFavouriteFailure(String errMsg, int responseCode) {}
    @Override public void onProjectListFavouriteLoading(Boolean isLoading) {}

    /**
     * On an error reply the server message is shown; otherwise the bank list opens in the
     * selection dialog.
     */
    @Override
    public void onBankSucceed(DtoReferenceBank body) {
        if(body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {@Override public void onClick(View view) {}});
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            openBankModal(body.getData());
        }
    }

    @Override
    public void onBankFailure(String errMsg, int responseCode) {}

    @Override
    public void onBankLoading(Boolean isLoading) {}

    /**
     * On an error reply the server message is shown; otherwise the province list opens in the
     * selection dialog.
     */
    @Override
    public void onProvinceSucceed(DtoReferenceProvince body) {
        if(body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {@Override public void onClick(View view) {}});
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{
            openProvinceModal(body.getData());
        }
    }

    @Override
    public void onProvinceFailure(String errMsg, int responseCode) {}

    @Override
    public void onProvinceLoading(Boolean isLoading) {}

    /**
     * Uses only the first chosen image. It is compressed into a cache file named after the
     * original's last path segment, and the compressed file is what gets uploaded.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        if (images != null && !images.isEmpty()) {
            // The original path is parsed as a Uri so that its last segment can name the cache
            // file and its string form can be handed to the compressor.
            Uri originalFileUri = Uri.parse(images.get(0).getOriginalPath());
            File tempFile =  new File(getCacheDir(), originalFileUri.getLastPathSegment());
            // Fall back to the original file when compression fails
            try {
                String filePath = SiliCompressor.with(this).compress(originalFileUri.toString(), tempFile);
                upload_media(filePath);
            } catch (Exception exc) {
                upload_media(originalFileUri.getPath());
            }
        }
    }

    /**
     * Picker errors are shown as a long toast, and no upload starts.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Runs the screen that adds or edits one planning work item of a project. onCreate reads the
 * project from one intent extra and an optional existing item from another, and shows the item's
 * values in the form when it already has an id. Tapping the item label asks ItemPresenter for the
 * project's reference items; its success callback opens a searchable picker, and the choice is
 * written into dto_post. Tapping send copies the text fields into dto_post, then calls the
 * presenter's edit when dto_post has an id and add when it has none. Image picking, cropping,
 * compression and multipart upload are also handled here, and the camera output path is kept
 * across recreation through the saved state.
 */
package com.dalritix.sipakar.android.activities.project;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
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
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaan;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;
import com.dalritix.sipakar.android.network.dto.DtoReferenceItem;
import com.dalritix.sipakar.android.network.dto.DtoReferenceItemData;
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
 * Acts as the callback target for the planning item presenter, the reference item presenter and
 * the image picker; several of these callbacks have empty bodies.
 */
public class ProjectPerencanaanPostActivity extends BaseActivity implements
        ProjectPerencanaanListener, ItemListener,
        ImagePickerCallback {

    protected User user;
    protected Helper helper;
    protected User userMe;
    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;
    /**
     * Output path returned by the camera picker. It is saved in onSaveInstanceState and restored
     * in onCreate, so reinitialize can still find the photo if the activity is recreated while the
     * camera is open.
     */
    private String pickerPath;
    /**
     * Key for the DtoProjectListData whose id becomes the item's project_id; onCreate needs this
     * extra to be present.
     */
    public static String EXTRA_DATA = "extradata";
    /**
     * Key for an optional DtoProjectPerencanaanData to edit; without it a new item is created.
     */
    public static String EXTRA_DATA_2 = "extradata_2";
    /**
     * Request code matched in onActivityResult; a successful result there is sent to the cropper.
     */
    private int RESULT_CAMERA = 1000;
    /**
     * Request code matched in onActivityResult; a successful result there is resolved to a file
     * path and uploaded directly.
     */
    private int RESULT_MEDIA = 1001;
    private String CONFIRM_TAG = "confirm";
    private final static String DELETE_TAG = "delete";
    private LoadingDialog loading;
    private DtoProjectListData projectData;

    @BindView(R.id.notes)
    EditText notes;

    @BindView(R.id.panjang)
    EditText panjang;

    @BindView(R.id.hok)
    EditText hok;

    @BindView(R.id.anggaran)
    EditText anggaran;

    @BindView(R.id.jangka_waktu)
    EditText jangka_waktu;

    @BindView(R.id.km_start)
    EditText km_start;

    @BindView(R.id.km_end)
    EditText km_end;

    @BindView(R.id.item_id)
    TextView item_id;

    @BindView(R.id.action_send)
    Button action_send;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private ProjectPerencanaanPresenter schedulePresenter;

    /**
     * The one request object behind the form. It comes from EXTRA_DATA_2 or starts new, gets the
     * project id in onCreate, and is updated by the item picker and setData before add or edit
     * sends it. A non-null id means edit mode.
     */
    DtoProjectPerencanaanData dto_post = new DtoProjectPerencanaanData();

    List<String> list_status_text = new ArrayList<String>();
    final List<String> list_status_id = new ArrayList<String>();

    List<String> list_task_type_text = new ArrayList<String>();
    final List<String> list_task_type_id = new ArrayList<String>();

    /**
     * The field has the same name as its type, and Java resolves the name to the variable. So
     * ItemPresenter.task_list in initUi calls this instance, which must be assigned before the
     * label is clicked.
     */
    private ItemPresenter ItemPresenter;
    private ProvincePresenter provincePresenter;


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
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        super.setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        // Restores the camera output path saved before recreation, so a camera result that arrives
        // afterwards can be resolved.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_project_perencanaan_post);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH ITEM PEKERJAAN");

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData)
                    intent.getSerializableExtra(EXTRA_DATA);
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            dto_post = (DtoProjectPerencanaanData)
                    intent.getSerializableExtra(EXTRA_DATA_2);
        }

        // If the extra held null, a fresh object is used so later setters still have a target.
        if (dto_post == null) {
            dto_post = new DtoProjectPerencanaanData();
        }

        if(dto_post.getId()!=null){
            setTitle("EDIT ITEM PEKERJAAN");
        }

        // The project id is reapplied on both add and edit. projectData is dereferenced here, so
        // EXTRA_DATA is required.
        dto_post.setProject_id(projectData.getId());

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();

        // initUi registers listeners that use schedulePresenter and ItemPresenter only when
        // clicked, which is after the next two lines have assigned them.
        initUi(savedInstanceState);
        schedulePresenter = new ProjectPerencanaanPresenter(this);
        ItemPresenter = new ItemPresenter(this);

    }



    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(ProjectPerencanaanPostActivity.this);

        // The fetched list arrives in onItemSucceed, which passes it to openItemModal.
        item_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemPresenter.task_list
                        (ConnectivityUtil.isOnline(ProjectPerencanaanPostActivity.this),
                                userMe.getToken(),
                                projectData.getId()
                        );
            }
        });

        // Fills the form only in edit mode. The label shows the stored item name, while dto_post
        // already carries the matching item id.
        if(dto_post.getId() != null){
            panjang.setText(dto_post.getPanjang());
            hok.setText(dto_post.getHok());
            anggaran.setText(dto_post.getAnggaran());
            jangka_waktu.setText(dto_post.getJangka_waktu());
            km_start.setText(dto_post.getKm_start());
            km_end.setText(dto_post.getKm_end());
            notes.setText(dto_post.getNotes());

            item_id.setText(dto_post.getItem_name());


        }

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setData runs first so the request carries what is currently typed, not the
                // values loaded at start.
                setData();

                if(dto_post.getId() != null){
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProjectPerencanaanPostActivity.this),
                            userMe.getToken(),
                            dto_post
                    );
                } else {
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProjectPerencanaanPostActivity.this),
                            userMe.getToken(),
                            dto_post
                    );
                }
            }
        });




    }




    /**
     * Offers camera or gallery once the camera permissions are granted; otherwise it requests them
     * with code 47 and shows no dialog.
     */
    private void selectFile() {
        if (permissionsAvailable(permissionsCamera)) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(R.string.get_image_title);
            alertDialog.setPositiveButton(R.string.get_image_camera, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    openImageClick();
                }
            });
            alertDialog.setNegativeButton(R.string.get_image_gallery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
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
     * pickImage returns the output file path kept in pickerPath. The photo comes back through
     * onActivityResult under Picker.PICK_IMAGE_CAMERA and then reaches onImagesChosen.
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
     * Uses the storage permissions and request code 36. The picked image reaches onImagesChosen
     * through onActivityResult under Picker.PICK_IMAGE_DEVICE.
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
     * Posts the file as a multipart part named "file" to the base URL's upload path, with the
     * token as a query parameter. A progress dialog follows the upload, and onCompleted only logs
     * the server's response body.
     */
    public void upload_media(String filepath) {
        try {

            // A random id names this upload to the service, and the Cancel button uses it to stop
            // the same upload.
            final String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(this,
                    uploadId,
                    ServiceFactory.getBaseUrl()+"misc/file/upload?token="+ServiceFactory.getToken());
            request.addFileToUpload(filepath, "file");
            // The upload service retries a failed upload up to two times.
            request.setMaxRetries(2);

            request.setNotificationConfig(new UploadNotificationConfig());
            final ProgressDialog progress = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Determinate scale 0 to 100, matching getProgressPercent from onProgress.
            progress.setIndeterminate(false);
            progress.setMax(100);
            // Not cancelable, so only the Cancel button or an upload callback closes it.
            progress.setCancelable(false);
            progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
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
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {

                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    // Error, completion and cancellation each dismiss the progress dialog.
                    progress.dismiss();
                    Toaster.show(ProjectPerencanaanPostActivity.this, "Upload failed...");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();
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
     * Copies raw text without validation or number parsing; an empty field is stored as an empty
     * string. The item id is not set here, because the picker sets it directly.
     */
    public void setData(){
        dto_post.setHok(hok.getText().toString());
        dto_post.setAnggaran(anggaran.getText().toString());
        dto_post.setPanjang(panjang.getText().toString());
        dto_post.setKm_start(km_start.getText().toString());
        dto_post.setKm_end(km_end.getText().toString());
        dto_post.setJangka_waktu(jangka_waktu.getText().toString());
        dto_post.setNotes(notes.getText().toString());
    }



    public void loadUnit() {

    }



    public void loadPic() {

    }


    /**
     * Returning true tells the toolbar the up navigation was handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;

    }

    /**
     * Shows the reference items in a dialog with a search box. Each row uses the item's name as
     * its title and the item's id as its id. Choosing a row stores the id in dto_post and the
     * title in the label.
     */
    public void openItemModal(List<DtoReferenceItemData> list) {

        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_select_unit, null);

        FastItemAdapter<AdapterSimpleListVIew.SimpleItem> fastAdapter = new FastItemAdapter<>();
        RecyclerView mRecyclerView = convertView.findViewById(R.id.recycler_view);

        EditText search = (EditText) convertView.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fastAdapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fastAdapter);

        // The adapter was just created, so this only makes sure it starts empty before the items
        // are added.
        fastAdapter.clear();

        List<AdapterSimpleListVIew.SimpleItem> items = new ArrayList<>();
        for (DtoReferenceItemData entry : list) {
            AdapterSimpleListVIew.SimpleItem item = new AdapterSimpleListVIew.SimpleItem()
                    .withContext(this)
                    .withTitle(entry.getName())
                    .withId(entry.getId());
            items.add(item);
        }

        fastAdapter.add(items);

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("Select Item")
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



        // Returning true consumes the click. dto_post is updated here without a request; the item
        // is sent only when send is tapped.
        fastAdapter.withOnClickListener(new OnClickListener<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<AdapterSimpleListVIew.SimpleItem> adapter, AdapterSimpleListVIew.SimpleItem item, int position) {
                dialog.dismiss();
                dto_post.setItem_id(item.getId());
                item_id.setText(item.title);

                return true;

            }
        });

        // The match is a case-insensitive substring test. For example, the query "TANAH" matches
        // the title "Galian Tanah", since both are lowercased before contains runs.
        fastAdapter.getItemFilter().withFilterPredicate(new IItemAdapter.Predicate<AdapterSimpleListVIew.SimpleItem>() {
            @Override
            public boolean filter(AdapterSimpleListVIew.SimpleItem item, CharSequence constraint) {
                return item.title.toLowerCase().contains(constraint.toString().toLowerCase());
            }
        });

        dialog.show();

    }




    /**
     * Each block below checks its own request code, and they are not chained with else. The picker
     * library's codes are handled first, then the camera code, the crop result and the media code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // The picker is null when the activity was recreated after the picker was
                // launched, so a new one is built with this activity as its callback.
                if (imagePicker == null) {
                    imagePicker = new ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    // Points the new camera picker at the output path restored from the saved
                    // state, so submit can find the photo it wrote.
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            }
        }



        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // The crop result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE, handled below,
                // which uploads the cropped file.
                CropImage.activity(fullPhotoUri)
                        .start(ProjectPerencanaanPostActivity.this);
            } else {
                Toaster.show(this, "Action canceled...");
            }
        }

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


        if (requestCode == RESULT_MEDIA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();

                String filePath = FileUtils.getPath(this, fullPhotoUri);

                File file = new File(filePath);
                // The size is computed in whole kilobytes by integer division, so 2,560,000 bytes
                // gives 2500. It is only logged.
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
        // Keeps the camera output path for onCreate to restore after recreation.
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
    public void onProjectPerencanaanSucceed(DtoProjectPerencanaan body) {

    }

    @Override
    public void onProjectPerencanaanFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPerencanaanLoading(Boolean isLoading) {

    }

    @Override
    public void onProjectPerencanaanDeleteSucceed(DtoProjectPerencanaan body) {

    }

    @Override
    public void onProjectPerencanaanDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProjectPerencanaanDeleteLoading(Boolean isLoading) {
        // Shows or hides the shared loading dialog while a delete runs.
        loading.setLoading(isLoading);
    }

    /**
     * A response flagged as an error shows the server message in a dialog whose button does
     * nothing, and the form stays open for changes. Otherwise the screen closes.
     */
    @Override
    public void onProjectPerencanaanAddSucceed(DtoProjectPerencanaan body) {
        if (body.isError()) {
            final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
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
    public void onProjectPerencanaanAddFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProjectPerencanaanAddLoading(Boolean isLoading) {
        // Shows or hides the same loading dialog while the request runs.
        loading.setLoading(isLoading);
    }

    private int MAP_BUTTON_REQUEST_CODE = 1006;

    /**
     * On success the returned list opens the picker. A response flagged as an error shows the
     * server message instead, and no picker opens.
     */
    @Override
    public void onItemSucceed(DtoReferenceItem body) {
        if (body.isError()) {
            final MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            openItemModal(body.getData());
        }
    }

    @Override
    public void onItemFailure(String errMsg, int responseCode) {
        Toaster.show(this, errMsg);
    }

    @Override
    public void onItemLoading(Boolean isLoading) {

    }

    /**
     * Only the first chosen image is used. It is compressed into the cache directory under the
     * original file name, and the compressed path is uploaded.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {

        if (list == null || list.isEmpty()) {
            return;
        }

        Uri originalFileUri = Uri.parse(list.get(0).getOriginalPath());
        File file = new File(getCacheDir(), originalFileUri.getLastPathSegment());
        String filePath = originalFileUri.toString();
        try {
            final String compressedFilePath = SiliCompressor.with(this).compress(filePath, file);
            upload_media(compressedFilePath);
        } catch (Exception e) {
            //this means compression failed. Use the original file here.
            upload_media(originalFileUri.getPath());
        }
    }

    @Override
    public void onError(String s) {

        // Errors reported by the picker are shown as a long toast.
        Toast.makeText(ProjectPerencanaanPostActivity.this, s, Toast.LENGTH_LONG).show();

    }
}

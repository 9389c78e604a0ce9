/*
 * Lets the logged-in user edit name, email, phone, password and avatar, then sends the changes
 * through UpdateProfilePresenter. onCreate loads the stored user from Helper into dto_post and
 * fills the fields from it. Picking an avatar runs a chain of activity results: the document
 * picker, then CropImage, then a multipart upload of the cropped file. A successful upload only
 * records the returned file URL in dto_post, so the new photo reaches the server when the user
 * later taps send. The presenter answers through the UpdateProfileListener callbacks, and a
 * success without an error flag stores the returned user and closes the screen.
 */
package com.dalritix.sipakar.android.activities.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoMiscFile;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadStatusDelegate;

import timber.log.Timber;

public class UpdateProfileActivity extends BaseActivity implements UpdateProfileListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_fullname)
    EditText et_fullname;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_re_password)
    EditText et_re_password;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_hp)
    EditText et_hp;

    @BindView(R.id.add_avatar)
    TextView add_avatar;

    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.action_send)
    TextView action_send;

    protected User user;
    protected User userMe;
    private LoadingDialog loading;
    private UpdateProfilePresenter updateProfilePresenter;
    protected Helper helper;
    /**
     * Request code for the document picker. onActivityResult checks it and the CropImage request
     * code in two separate ifs, so the two codes must differ or both branches would run.
     */
    private int RESULT_CAMERA = 1000;
    private String CONFIRM_TAG = "confirm";
    private int current_provinsi = 0;
    private int current_kota = 0;

    /**
     * Holds the profile that postData sends. onCreate replaces this initial empty User with the
     * logged-in user object.
     */
    User dto_post = new User();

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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("UPDATE PROFILE");

        helper = new Helper(this);
        // A logged-in user must already be stored, as UserLoginActivity does, because initUi reads
        // from the result without a null check.
        userMe = helper.getLoggedInUser();

        // dto_post becomes the same object as userMe, not a copy. The setters in postData and the
        // upload callback therefore also change userMe, whose token is read when posting.
        dto_post = userMe;

        updateProfilePresenter = new UpdateProfilePresenter(this);

        // initUi must run after dto_post is set, because it fills the fields and the avatar from
        // it.
        initUi(savedInstanceState);

    }

    private void initUi(Bundle savedInstanceState) {
        loading = new LoadingDialog(this);

        add_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Opens the system picker limited to openable image files. The chosen URI comes
                // back to onActivityResult under RESULT_CAMERA.
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, RESULT_CAMERA);
            }
        });

        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });

        // The password fields are not prefilled, so postData sends whatever the user typed there,
        // including empty strings.
        et_fullname.setText(dto_post.getFullname());
        et_email.setText(dto_post.getEmail());
        et_hp.setText(dto_post.getPhone());


        // Shows the stored photo URL without Glide's fade-in, so the avatar appears at once.
        Glide.with(this)
                .load(dto_post.getPhoto())
                .apply(new RequestOptions().dontAnimate())
                .into(avatar);

    }

    /**
     * Copies the five text fields into dto_post, keeping its photo and other stored values. It
     * then hands the whole object to the presenter together with the current connectivity state.
     */
    private void postData() {
        dto_post.setFullname(et_fullname.getText().toString());
        dto_post.setEmail(et_email.getText().toString());
        dto_post.setPhone(et_hp.getText().toString());
        dto_post.setPassword(et_password.getText().toString());
        dto_post.setRe_password(et_re_password.getText().toString());


        updateProfilePresenter.update(ConnectivityUtil.isOnline(this), userMe.getToken(), dto_post);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    /**
     * Uploads the file at filepath as the multipart field "file" to misc/file/upload and shows a
     * modal progress bar for it. The random upload id lets the dialog's Cancel button stop exactly
     * this upload through UploadService.
     */
    public void upload(String filepath) {

        try {
            final String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(
                    UpdateProfileActivity.this,
                    uploadId,
                    ServiceFactory.getBaseUrl() + "misc/file/upload?token=" + ServiceFactory.getToken()
            );

            request.addFileToUpload(filepath, "file");
            // Lets the upload service retry a failed attempt up to two times before onError is
            // reported.
            request.setMaxRetries(2);

            UploadNotificationConfig configx = new UploadNotificationConfig();

            request.setNotificationConfig(configx);

            final ProgressDialog progress = new ProgressDialog(UpdateProfileActivity.this, 3);
            progress.setMessage("Uploading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            // The dialog cannot be dismissed by back or an outside touch. Only the Cancel button
            // or one of the delegate callbacks closes it.
            progress.setCancelable(false);
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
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
                    // The percentage fits setMax(100). For example, 45 fills the bar to 45 of 100.
                    progress.setProgress(uploadInfo.getProgressPercent());
                    progress.setIndeterminate(false);
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse
                        serverResponse, Exception exception) {
                    System.out.println("uploadInfo2 : " + uploadInfo + " , exception : " + exception);
                    // The error is printed and shown to the user, and the dialog is dismissed.
                    Toaster.show(UpdateProfileActivity.this, "Upload failed...");
                    progress.dismiss();
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse
                        serverResponse) {
                    // The body is parsed as DtoMiscFile. When its error flag is false, the
                    // returned file URL is shown in the avatar and stored as dto_post's photo,
                    // which reaches the server only on the next postData.
                    Timber.e(serverResponse.getBodyAsString());
                    System.out.println("uploadInfo : " + uploadInfo + " , serverResponse : " + serverResponse);
                    progress.dismiss();
                    Gson gson = new Gson();
                    DtoMiscFile uploadResult = gson.fromJson(serverResponse.getBodyAsString(), DtoMiscFile.class);
                    if (!uploadResult.isError()) {
                        Toaster.show(UpdateProfileActivity.this, "File uploaded...");
                        Glide.with(context)
                                .load(uploadResult.getData().getFile())
                                .apply(new RequestOptions().dontAnimate())
                                .into(avatar);
                        dto_post.setPhoto(uploadResult.getData().getFile());
                    } else {
                        Toaster.show(UpdateProfileActivity.this, uploadResult.getMessage());
                    }

                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    System.out.println("uploadInfo : " + uploadInfo);
                    progress.dismiss();
                }
            }).startUpload();
        } catch (FileNotFoundException exc) {
            // Failures to build the request (missing file, bad argument or bad URL) all get the
            // same handling: a toast and a log entry with the exception message, and no upload
            // starts.
            Toaster.show(UpdateProfileActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Toaster.show(UpdateProfileActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        } catch (MalformedURLException exc) {
            Toaster.show(UpdateProfileActivity.this, exc.getMessage());
            Timber.e(exc.getMessage());
        }

    }

    /**
     * The picker result starts CropImage on the chosen URI. The crop result then returns here
     * under CROP_IMAGE_ACTIVITY_REQUEST_CODE and its file is uploaded. A cancelled pick shows a
     * toast, while a cancelled crop, which is neither OK nor the error code, is silently ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                CropImage.activity(fullPhotoUri)
                        .start(this);
            } else {
                Toaster.show(UpdateProfileActivity.this, "Action canceled...");
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // upload expects a file path, so only the path part of the cropped image's URI is
                // passed.
                upload(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Timber.e(error);
                Toaster.show(UpdateProfileActivity.this, "Crop failed: " + error);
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

    /**
     * A response can still carry an error flag. In that case its message is shown and the screen
     * stays open for another try. Otherwise the first user in the returned data replaces the
     * stored logged-in user and the activity closes, so the list must hold at least one entry.
     */
    @Override
    public void onUpdateProfileSucceed(DtoUser body) {
        if (body.isError()) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            helper.setLoggedInUser(body.getData().get(0));
            finish();
        }
    }

    @Override
    public void onUpdateProfileFailure(String errMsg, int responseCode) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }


    @Override
    public void onUpdateProfileLoading(Boolean isLoading) {
        // Follows the presenter's loading state, which is switched on before the request and
        // changed later by NetworkCall.
        loading.setLoading(isLoading);
    }
}

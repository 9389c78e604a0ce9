/*
 * Signs the user in and moves on to ImpActivity. onCreate initializes Realm, binds the views and
 * wires the sign-in button to LoginPresenter. If Helper already holds a logged-in user, it skips
 * the form and calls done directly. A login response without an error flag stores the first
 * returned user in Helper and calls done. done resets a few display fields, saves the user into
 * the local Realm database if no row with its id exists, and opens ImpActivity while finishing
 * this screen, so back does not return here.
 */
package com.dalritix.sipakar.android.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.dashboard.ImpActivity;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoUser;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;

import io.realm.Realm;

import timber.log.Timber;

public class UserLoginActivity extends AppCompatActivity implements LoginListener {

    @BindView(R.id.et_username)
    EditText et_username;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.action_sign_in)
    TextView action_sign_in;

    private LoadingDialog loading;
    private LoginPresenter loginPresenter;
    private Helper helper;
    private Realm rChatDb;
    private String CONFIRM_TAG = "confirm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm.init must run before any Realm instance is requested, which happens in
        // Helper.getRealmInstance below.
        Realm.init(this);
        setContentView(R.layout.activity_user_login_master);
        ButterKnife.bind(this);

        ((TextView) findViewById(R.id.version)).setText("Versi 1.0.0, Build : 7");

        Timber.e("LOGIN");

        rChatDb = Helper.getRealmInstance();
        helper = new Helper(UserLoginActivity.this);

        setupUi();

        // Skip the login form when a user is already stored
        User userMe = helper.getLoggedInUser();
        if (userMe != null) {
            done(userMe);
        }

    }

    void setupUi() {
        loading = new LoadingDialog((this));
        loginPresenter = new LoginPresenter(UserLoginActivity.this);


        action_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Username and password are read at click time and sent with the current
                // connectivity state. Results come back through the LoginListener callbacks below.
                loginPresenter.login(ConnectivityUtil.isOnline(view.getContext()), et_username.getText().toString(), et_password.getText().toString());

            }
        });
    }


    @Override
    public void onLoginSucceed(DtoUser body) {
        // A response with the error flag set shows the server message and keeps the form open.
        // Otherwise the first entry of the data list is taken as the signed-in user.
        if (body.isError()) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        } else {
            helper.setLoggedInUser(body.getData().get(0));
            User userMe = body.getData().get(0);
            helper.setLoggedInUser(body.getData().get(0));
            done(userMe);
        }
    }

    @Override
    public void onLoginFailure(String errMsg, int responseCode) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("INFO", errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show(getSupportFragmentManager(), CONFIRM_TAG);
    }

    @Override
    public void onLoginLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }


    /**
     * The display fields are set on the object before saving, so the Realm copy gets the name
     * "You" and is offline, unselected and not typing. copyToRealm runs inside a transaction only
     * when no User with this id exists, so an existing row is left unchanged. Both branches then
     * open ImpActivity and finish.
     */
    private void done(User data_user) {
        data_user.setNameInPhone("You");
        data_user.setOnline(false);
        data_user.setSelected(false);
        data_user.setTyping(false);

        User userMeInDb = rChatDb.where(User.class).equalTo("id", data_user.getId()).findFirst();
        if (null == userMeInDb) {
            rChatDb.beginTransaction();
            rChatDb.copyToRealm(data_user);
            rChatDb.commitTransaction();

            startActivity(new Intent(UserLoginActivity.this, ImpActivity.class));
            finish();
        } else {
            startActivity(new Intent(UserLoginActivity.this, ImpActivity.class));
            finish();
        }
    }

}

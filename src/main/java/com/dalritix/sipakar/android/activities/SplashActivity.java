/*
 * Launch screen that shows a version label and, after 1.5 seconds, opens ImpActivity if Helper
 * returns a logged-in user, or UserLoginActivity if it does not. It then finishes itself so that
 * Back does not return to it. onDestroy removes the pending runnable, so a splash closed before
 * the delay does not start the next screen.
 */
package com.dalritix.sipakar.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.auth.UserLoginActivity;
import com.dalritix.sipakar.android.activities.dashboard.ImpActivity;
import com.dalritix.sipakar.android.utils.Helper;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created with the no-argument constructor during construction on the main thread, so it binds
     * to the main looper and the runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        TextView version = findViewById(R.id.version);
        // The label is built from these literals, not from the package's installed version info.
        String  versionName   = "1.0.0";
        int     versionCode   = 7;
        // With these values the label reads "Versi 1.0.0, Build : 7".
        version.setText("Versi " + versionName + ", Build : " + versionCode);

        Timber.e("SPLASHH");

        final Helper helper = new Helper(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The login check runs when the delay ends, not in onCreate, so it sees the user
                // state as of that moment.
                Class nextScreen = (helper.getLoggedInUser() != null)
                        ? ImpActivity.class
                        : UserLoginActivity.class;

                startActivity(new Intent(SplashActivity.this, nextScreen));
                // Finishing removes the splash from the back stack.
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message on this handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

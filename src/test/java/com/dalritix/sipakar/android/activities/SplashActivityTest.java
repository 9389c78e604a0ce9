/*
 * Checks that a freshly built splash screen shows its version line and, with no user logged in,
 * starts the login screen.
 */
package com.dalritix.sipakar.android.activities;

import android.app.Activity;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.auth.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SplashActivityTest extends AppTest {

    @Test
    public void showsVersionThenOpensLoginWhenNoUserIsStored() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Versi 1.0.0, Build : 7", text(splash, R.id.version));

        // next() waits for the intent the splash starts and builds that activity.
        assertEquals(UserLoginActivity.class, next(splash).getClass());
    }
}

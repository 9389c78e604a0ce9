/*
 * Robolectric tests of sign-in, all entered through SplashActivity or UserLoginActivity against
 * the test server's seeded accounts. signIn walks from the splash to the form, types the
 * credentials and taps sign-in, then hands the form back so each test can follow what it started.
 * The tests check three outcomes: a good login reaches ImpActivity, stores the user and gets push
 * tokens onto the server row; a bad password keeps the form and shows the server's message; an
 * already-stored user bypasses the form.
 */
package com.dalritix.sipakar.android.activities.auth;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.dashboard.ImpActivity;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.utils.Helper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserLoginActivityTest extends AppTest {

    /**
     * Builds a new Helper over the Robolectric application on each call, so the tests read the
     * signed-in user that the activities stored.
     */
    private static Helper helper() {
        return new Helper(RuntimeEnvironment.getApplication());
    }

    /** Splash, then the login form with the account typed in and sign-in tapped. */
    private Activity signIn(String username, String password) throws Exception {
        // No user is stored yet, so the splash is expected to forward to the login form, which the
        // next assertion checks.
        Activity form = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(UserLoginActivity.class, form.getClass());
        type(form, R.id.et_username, username);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.action_sign_in).performClick();
        return form;
    }

    @Test
    public void seededAccountSignsInReachesDashboardAndRegistersPushTokens() throws Exception {
        Activity form = signIn("admin", "admin123");

        Activity dashboard = next(form);
        assertEquals(ImpActivity.class, dashboard.getClass());
        assertTrue(form.isFinishing());
        User stored = helper().getLoggedInUser();
        assertEquals("admin", stored.getUsername());
        assertEquals("Administrator", stored.getFullname());
        // The locally stored token must equal the one on the first server "users" row.
        assertEquals(rows("users").get(0).get("token"), stored.getToken());

        Map<String, Object> admin = rows("users").get(0);
        String fcm = FirebaseInstanceId.getInstance().getToken();
        String onesignal = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        // Token registration is not done by the time the dashboard opens, so the lambda is polled
        // until both the Firebase and the OneSignal ids appear on the admin row.
        waitUntil(() -> fcm.equals(admin.get("fcm_token")) && onesignal.equals(admin.get("onesignal_token")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnTheForm() throws Exception {
        Activity form = signIn("admin", "salah");

        // The dialog appears only after the server answers, so this polls until dialogTexts
        // returns something.
        waitUntil(() -> dialogTexts((FragmentActivity) form) != null);
        List<String> dialog = dialogTexts((FragmentActivity) form);
        assertTrue(dialog.toString(), dialog.contains("INFO"));
        assertTrue(dialog.toString(), dialog.contains("Username atau password salah"));
        // A failed login must leave the form open, start no activity and store no user.
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(helper().getLoggedInUser());
    }

    @Test
    public void storedUserSkipsTheForm() throws Exception {
        // Stores a signed-in admin before any screen starts, so both entry points below must skip
        // the form.
        loginAdmin();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ImpActivity.class, next(splash).getClass());

        // Opening the form directly with a stored user starts the dashboard at once and finishes
        // the form.
        Activity form = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        assertEquals(ImpActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }
}

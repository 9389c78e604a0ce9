/*
 * Logs in the admin, reaches the profile screen from the dashboard's setting menu, and logs out
 * through the confirmation dialog. It then checks that the login form opens, that the profile
 * screen finishes and that the Helper no longer holds a user. Finally it starts a new splash
 * screen to show that the logout persists.
 */
package com.dalritix.sipakar.android.activities.auth;

import android.app.Activity;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.SplashActivity;
import com.dalritix.sipakar.android.activities.dashboard.ImpActivity;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.Static;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProfileActivityTest extends AppTest {

    @Test
    public void logoutFromTheProfileReturnsToTheLoginForm() throws Exception {
        loginAdmin();
        ImpActivity dashboard = start(ImpActivity.class, null);
        // Static.ID_MENU_SETTING is the id of the dashboard's setting view; clicking it starts
        // ProfileActivity, which next() builds.
        dashboard.findViewById(Static.ID_MENU_SETTING).performClick();
        ProfileActivity profile = (ProfileActivity) next(dashboard);
        assertTrue(texts(profile).containsAll(Arrays.asList("Administrator", "081200000001", "admin")));

        profile.findViewById(R.id.action_logout).performClick();
        // Settling gives the confirmation dialog fragment time to show before its texts are read;
        // the first two texts are its title and its message.
        settle();
        assertEquals(Arrays.asList("Keluar", "Apakah Anda yakin ingin keluar dari aplikasi?"), dialogTexts(profile).subList(0, 2));
        confirm(profile);

        Activity login = next(profile);
        assertEquals(UserLoginActivity.class, login.getClass());
        assertTrue(profile.isFinishing());
        assertNotNull(login.findViewById(R.id.et_username));
        // The stored user is read directly through Helper, so the check does not depend on what
        // the screens display.
        assertNull(new Helper(RuntimeEnvironment.getApplication()).getLoggedInUser());

        // A new splash screen reads the cleared login state again; the login screen it opens must
        // stay open, not finish straight away.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity again = next(splash);
        assertEquals(UserLoginActivity.class, again.getClass());
        assertFalse(again.isFinishing());
    }
}

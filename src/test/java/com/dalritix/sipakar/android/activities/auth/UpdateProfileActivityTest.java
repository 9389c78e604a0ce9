/*
 * Tests the profile editor, which is opened through the profile screen's profile action, and
 * compares it with row 0 of the backend's "users" table after an admin login. One test saves a new
 * full name and checks the row and the profile screen. One sends two different passwords and
 * expects the server's message while the screen and the stored password are kept. One picks an
 * avatar, passes it through the cropper and the queued upload, saves, and then fetches the stored
 * photo URL to compare its bytes with the picked ones.
 */
package com.dalritix.sipakar.android.activities.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.dashboard.ImpActivity;
import com.dalritix.sipakar.android.utils.Static;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateProfileActivityTest extends AppTest {

    @Test
    public void editedNameIsSavedOnTheServerAndShownInTheProfile() throws Exception {
        loginAdmin();
        UpdateProfileActivity edit = openEditor();
        // The editor starts filled with the logged-in user's full name.
        assertEquals("Administrator", text(edit, R.id.et_fullname));

        type(edit, R.id.et_fullname, "Budi Santoso");
        save(edit);

        assertEquals("Budi Santoso", admin().get("fullname"));
        // The email must be unchanged after the save, so the form sends back the fields it did not
        // edit as they were.
        assertEquals("admin@sipakar.local", admin().get("email"));
        // A fresh dashboard and the profile screen it opens must show the saved name.
        ImpActivity dashboard = start(ImpActivity.class, null);
        dashboard.findViewById(Static.ID_MENU_SETTING).performClick();
        assertTrue(texts(next(dashboard)).contains("Budi Santoso"));
    }

    @Test
    public void passwordsThatDifferShowTheServerMessageAndKeepTheScreen() throws Exception {
        loginAdmin();
        UpdateProfileActivity edit = openEditor();

        type(edit, R.id.et_password, "rahasia1");
        type(edit, R.id.et_re_password, "rahasia2");
        // The test clicks send itself instead of calling save(), because save() waits for the
        // screen to finish and here the screen must stay open.
        edit.findViewById(R.id.action_send).performClick();

        waitUntil(() -> dialogTexts(edit) != null);
        assertEquals(Arrays.asList("INFO", "Password dan konfirmasi password tidak sama"), dialogTexts(edit).subList(0, 2));
        assertFalse(edit.isFinishing());
        // The password on the server is still the one used to log in.
        assertEquals("admin123", admin().get("password"));
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheServedPhoto() throws Exception {
        loginAdmin();
        UpdateProfileActivity edit = openEditor();
        byte[] image = "\u0089PNG avatar bytes".getBytes(StandardCharsets.ISO_8859_1);

        edit.findViewById(R.id.add_avatar).performClick();
        // The avatar button must open a document picker for images.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Registering the stream lets the app read these exact bytes when it opens the picked
        // content Uri.
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // the cropper stand-in answers at once; its result goes back to the screen
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        // The cropper is only created, and the result code and intent it sets are fed back to the
        // editor as the crop result.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Robolectric only records startService: run the upload service with the started intent
        runUpload();
        // The upload toast shows that the upload has completed, so the photo URL exists before the
        // form is saved.
        waitUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));

        save(edit);

        String photo = (String) admin().get("photo");
        assertTrue(photo, photo.startsWith("http://"));
        // The saved photo must be an http URL, and reading it back must return exactly the picked
        // bytes.
        try (InputStream in = new URL(photo).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    private UpdateProfileActivity openEditor() throws Exception {
        ProfileActivity profile = start(ProfileActivity.class, null);
        profile.findViewById(R.id.action_profile).performClick();
        return (UpdateProfileActivity) next(profile);
    }

    private Map<String, Object> admin() {
        // The row is re-read on each call so that it reflects the server's state after a save; row
        // 0 is taken to be the admin.
        return rows("users").get(0);
    }
}

/*
 * Robolectric tests of the project add and edit form, run against a fake server whose stored rows
 * `rows("project/list")` exposes. Each test logs in, seeds rows, and opens the list. It then
 * reaches the form through the add button or the row menu, fills the fields, saves, and checks the
 * stored row. The list is then paused and resumed, and the test polls until the reloaded list
 * shows the change. Further cases cover an edit whose row vanished on the server, a PENYEDIA login
 * being refused, and a place and photo taken from the map picker and gallery.
 */
package com.dalritix.sipakar.android.activities.project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.schibstedspain.leku.LocationPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.projectRow;
import static com.dalritix.sipakar.android.activities.project.ProjectListActivityTest.names;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs on a 360dp by 800dp screen configuration.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ProjectListPostActivityTest extends AppTest {

    /**
     * Set by `openList` and reused by `backToList`, so the same list activity is paused and
     * resumed; `backToList` before `openList` would hit a null controller.
     */
    private ActivityController<ProjectListActivity> listController;

    /**
     * Hands the row count to the shared list-test helper, keeps its controller for `backToList`
     * and returns the live list activity.
     */
    private ProjectListActivity openList(int rows) {
        listController = ProjectListActivityTest.openList(rows);
        return listController.get();
    }

    /** Back from the form: the list resumes and reloads. */
    private void backToList() {
        listController.pause().resume();
    }

    @Test
    public void projectTypedIntoTheFormIsOnTheServerAndInTheListAfterSend() throws Exception {
        loginAdmin();
        // The list already holds one row, so the project saved by the form lands at index 1 of the
        // server rows, which is what is read after saving.
        rows("project/list").add(projectRow("1", "Jalan Cipanas", "2024-01-01 08:00:00"));
        ProjectListActivity list = openList(1);

        list.findViewById(R.id.action_add).performClick();
        ProjectListPostActivity form = (ProjectListPostActivity) next(list);
        assertEquals("TAMBAH PAKET", form.getTitle().toString());
        type(form, R.id.name, "Jalan Lingkar Selatan");
        type(form, R.id.panjang, "12.5");
        type(form, R.id.sta_panjang, "100");
        type(form, R.id.tahun, "2024");
        type(form, R.id.location, "Kab. Cianjur");
        ((Spinner) form.findViewById(R.id.spinner_status)).setSelection(2);
        idle();
        // Picking 2024, month 3, day 5 shows "05 Maret 2024" and is stored as "2024-03-05", so the
        // month passed here is one-based.
        pickDate(form, R.id.start, 2024, 3, 5);
        pickDate(form, R.id.end, 2024, 11, 30);
        assertEquals("05 Maret 2024", text(form, R.id.start));
        // The dialog pickers show the chosen name but the save sends an id: Bank Mandiri is stored
        // as "3" and Jawa Tengah as "2".
        pickFromDialog(form, R.id.bank_id, "Bank Mandiri");
        pickFromDialog(form, R.id.province_id, "Jawa Tengah");
        assertEquals("Bank Mandiri", text(form, R.id.bank_id));
        assertEquals("Jawa Tengah", text(form, R.id.province_id));

        save(form);

        Map<String, Object> saved = rows("project/list").get(1);
        assertEquals("Jalan Lingkar Selatan", saved.get("name"));
        // The expected values follow the order of the keys read below: length, sta_length, year,
        // location, status, start, end, bank_id, province_id.
        assertEquals(Arrays.asList("12.5", "100", "2024", "Kab. Cianjur", "Kontraktual Pembangunan", "2024-03-05", "2024-11-30", "3", "2"),
                Arrays.asList(saved.get("length"), saved.get("sta_length"), saved.get("year"), saved.get("location"),
                        saved.get("status"), saved.get("start"), saved.get("end"), saved.get("bank_id"), saved.get("province_id")));

        backToList();
        // The reload after resume is polled rather than asserted at once.
        waitUntil(() -> names(list).contains("Jalan Lingkar Selatan"));
    }

    /**
     * Seeds one row holding every field the edit form shows, including the GPS point the map test
     * needs. It returns the same map the server holds, and the edit tests read saved values back
     * through it, so a save updates this map in place.
     */
    private Map<String, Object> seedFull() {
        Map<String, Object> row = projectRow("1", "Jalan Cipanas", "2024-01-01 08:00:00");
        row.put("length", "8");
        row.put("year", "2023");
        row.put("status", "Swakelola");
        row.put("start", "2023-02-01");
        row.put("end", "2023-12-31");
        row.put("bank_id", "1");
        row.put("province_id", "1");
        row.put("location", "Cipanas");
        row.put("gps_lat", "-6.7331");
        row.put("gps_lng", "107.0411");
        rows("project/list").add(row);
        return row;
    }

    /**
     * Chooses Edit from the menu of the first row and returns the form activity that this starts.
     */
    private ProjectListPostActivity openEdit(ProjectListActivity list) throws Exception {
        rowMenu(row(list, 0), "Edit");
        return (ProjectListPostActivity) next(list);
    }

    @Test
    public void editingChangesTheProjectOnTheServerAndInTheList() throws Exception {
        loginAdmin();
        Map<String, Object> stored = seedFull();
        ProjectListActivity list = openList(1);

        ProjectListPostActivity form = openEdit(list);
        assertEquals("EDIT PAKET", form.getTitle().toString());
        // The seeded ids "1" show as "Bank Rakyat Indonesia" and "Jawa Barat", and "2023-02-01" is
        // shown as "01 Februari 2023".
        assertEquals(Arrays.asList("Jalan Cipanas", "8", "2023", "Bank Rakyat Indonesia", "Jawa Barat", "01 Februari 2023"),
                Arrays.asList(text(form, R.id.name), text(form, R.id.panjang), text(form, R.id.tahun),
                        text(form, R.id.bank_id), text(form, R.id.province_id), text(form, R.id.start)));
        type(form, R.id.name, "Jalan Cipanas - Puncak");
        pickFromDialog(form, R.id.bank_id, "Bank Negara Indonesia");
        save(form);

        // Still one row, so an edit replaces the project instead of adding a new one.
        assertEquals(1, rows("project/list").size());
        // Bank Negara Indonesia is stored as id "2"; the fields left untouched keep their seeded
        // values.
        assertEquals(Arrays.asList("Jalan Cipanas - Puncak", "2", "8", "Swakelola", "2023-02-01", "2023-12-31"),
                Arrays.asList(stored.get("name"), stored.get("bank_id"), stored.get("length"), stored.get("status"),
                        stored.get("start"), stored.get("end")));
        backToList();
        waitUntil(() -> names(list).equals(Arrays.asList("Jalan Cipanas - Puncak")));
    }

    @Test
    public void editOfAProjectDeletedMeanwhileShowsTheServerMessageAndKeepsTheForm() throws Exception {
        loginAdmin();
        seedFull();
        ProjectListActivity list = openList(1);
        ProjectListPostActivity form = openEdit(list);

        // Emptying the server rows after the form is open stands for the project being deleted
        // elsewhere before the send.
        rows("project/list").clear();
        form.findViewById(R.id.action_send).performClick();

        waitUntil(() -> dialogTexts(form) != null);
        // The first two dialog texts are its title and message; the form must stay open so the
        // user's input is not lost.
        assertEquals(Arrays.asList("INFO", "Data tidak ditemukan"), dialogTexts(form).subList(0, 2));
        assertFalse(form.isFinishing());
    }

    @Test
    public void penyediaCannotChangeProjects() throws Exception {
        login("penyedia", "penyedia123");
        seedFull();
        ProjectListActivity list = openList(1);

        // the row menu is ignored for PENYEDIA
        row(list, 0).findViewById(R.id.more).performClick();
        // No popup window after the click means the menu opened nothing for this role.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // the add button stays hidden online; the server also refuses a new project
        assertEquals(View.GONE, list.findViewById(R.id.action_add).getVisibility());
        // The button is hidden, but a click still starts the form, so the server-side refusal can
        // be tested as well.
        list.findViewById(R.id.action_add).performClick();
        ProjectListPostActivity form = (ProjectListPostActivity) next(list);
        type(form, R.id.name, "Paket Penyedia");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(() -> dialogTexts(form) != null);
        assertEquals(Arrays.asList("INFO", "Akses ditolak: PENYEDIA tidak dapat mengubah data paket"),
                dialogTexts(form).subList(0, 2));
        // The refused send leaves only the seeded project.
        assertEquals(1, rows("project/list").size());
    }

    @Test
    public void placeFromTheMapPickerAndAnUploadedPhotoAreSaved() throws Exception {
        loginAdmin();
        Map<String, Object> stored = seedFull();
        // Permissions are granted up front so the map and photo flows run without stopping at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectListActivity list = openList(1);
        ProjectListPostActivity form = openEdit(list);

        // the map tile opens the location picker at the project's stored point
        form.findViewById(R.id.gps_location).performClick();
        ShadowActivity.IntentForResult map = startedForResult(form);
        assertEquals(LocationPickerActivity.class.getName(), map.intent.getComponent().getClassName());
        // A delta of 0 requires the exact stored point: the strings "-6.7331" and "107.0411" are
        // passed to the picker as doubles.
        assertEquals(-6.7331, map.intent.getDoubleExtra("latitude", 0), 0);
        assertEquals(107.0411, map.intent.getDoubleExtra("longitude", 0), 0);
        // The picker is built from the same intent and set up. Its result code and result intent
        // are fed back to the form as if the user had confirmed the preselected point.
        Activity picker = Robolectric.buildActivity(LocationPickerActivity.class, map.intent).setup().get();
        shadowOf(form).receiveResult(map.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The chosen point is written into the location field as latitude and longitude with six
        // decimals each.
        assertEquals("-6.733100, 107.041100", text(form, R.id.location));

        // the photo: gallery -> multipicker -> SiliCompressor -> misc/file/upload
        byte[] image = jpeg();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "jalan.jpg");
        Files.write(file.toPath(), image);
        form.findViewById(R.id.photo).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, pickFromGallery(form, file).getAction());
        runUpload();
        // The upload is only known to be finished once this toast appears.
        waitUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));

        save(form);
        // The GPS fields keep their stored strings, while location now holds the formatted point
        // from the picker.
        assertEquals(Arrays.asList("-6.7331", "107.0411", "-6.733100, 107.041100"),
                Arrays.asList(stored.get("gps_lat"), stored.get("gps_lng"), stored.get("location")));
        // The saved file value is a URL, and downloading it must return exactly the bytes written
        // to the cache file.
        try (InputStream in = new URL((String) stored.get("file")).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    /**
     * Builds a 40 by 30 gradient JPEG. Red is x*6 (0 to 234) and green is y*8 (0 to 232), so
     * neither channel goes past 255 into the neighbouring byte, and blue stays 0.
     */
    private static byte[] jpeg() throws Exception {
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, (x * 6) << 16 | (y * 8) << 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}

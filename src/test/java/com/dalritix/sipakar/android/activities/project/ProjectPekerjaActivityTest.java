/*
 * Robolectric tests of a project's worker screen, which `openTile` opens from the "Pekerja" tile
 * of a project. `ProjectFixtures` seeds the project and workers through the logged-in account, and
 * `rows("project/pekerja")` shows what the fake server stored. The cases cover a new worker whose
 * region comes from the four-level spinner cascade, and clearing a submitted search. They also
 * cover an edit that restores and keeps the region, an edit with no birth date, deleting from the
 * row menu, and uploading a KTP photo from a row.
 */
package com.dalritix.sipakar.android.activities.project;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectPekerjaActivityTest extends AppTest {

    /**
     * Returns the four region ids as strings, ordered from province down to kelurahan;
     * `String.valueOf` turns a missing key into "null", so an absent id still shows up in the
     * assertion.
     */
    private static List<String> region(Map<String, Object> w) {
        return List.of(String.valueOf(w.get("province_id")), String.valueOf(w.get("kota_id")),
                String.valueOf(w.get("kecamatan_id")), String.valueOf(w.get("kelurahan_id")));
    }

    @Test
    public void workerSavedWithRegionPickedThroughTheCascadeHoldsTheRegionIds() throws Exception {
        DtoProjectListData project = new ProjectFixtures(loginAdmin()).project("Ruas Cibiru");
        ActivityController<ProjectPekerjaActivity> controller = openTile(project, "Pekerja", ProjectPekerjaActivity.class);
        ProjectPekerjaActivity list = controller.get();
        // Waiting for the empty-list text ensures the first load has finished before the add
        // button is used.
        waitUntil(() -> texts(list).contains("Data belum tersedia"));

        list.findViewById(R.id.action_add).performClick();
        Activity form = next(list);
        type(form, R.id.fullname, "Budi Santoso");
        type(form, R.id.no_hp, "081234567890");
        type(form, R.id.no_ktp, "3273012345670001");
        type(form, R.id.no_rek, "0012345678");
        type(form, R.id.address, "Jl. Dago No. 1");
        type(form, R.id.kota_lahir, "Bandung");
        // "WANITA" is what the save stores as kelamin "F".
        select(form, R.id.spinner_kelamin, "WANITA");
        // Each level offers only the places within the one picked above it.
        select(form, R.id.sp_provinsi, "Jawa Barat");
        // Each level starts with the "-PILIH-" placeholder, and Jawa Barat offers exactly two
        // cities.
        assertEquals(List.of("-PILIH-", "Kota Bandung", "Kabupaten Bandung"), offered((AdapterView<?>) form.findViewById(R.id.sp_kota)));
        select(form, R.id.sp_kota, "Kota Bandung");
        select(form, R.id.sp_kecamatan, "Coblong");
        assertEquals(List.of("-PILIH-", "Sukasari", "Coblong"), offered((AdapterView<?>) form.findViewById(R.id.sp_kecamatan)));
        select(form, R.id.sp_kelurahan, "Dago");
        assertEquals(List.of("-PILIH-", "Dago"), offered((AdapterView<?>) form.findViewById(R.id.sp_kelurahan)));
        save(form);

        List<Map<String, Object>> workers = rows("project/pekerja");
        assertEquals(1, workers.size());
        Map<String, Object> w = workers.get(0);
        assertEquals(List.of(project.getId(), "Budi Santoso", "3273012345670001", "Bandung", "F"),
                List.of(w.get("project_id"), w.get("fullname"), w.get("no_ktp"), w.get("kota_lahir"), w.get("kelamin")));
        // The picked names are stored as ids: Jawa Barat "1", Kota Bandung "1", Coblong "2" and
        // Dago "3".
        assertEquals(List.of("1", "1", "2", "3"), region(w));

        // Pausing and resuming the list makes it fetch the workers again.
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Budi Santoso"));
        // The row shows the region names resolved back from the stored ids.
        assertTrue(texts(row(list, "Budi Santoso")).containsAll(List.of("Jawa Barat", "Kota Bandung", "Coblong", "Dago")));
    }

    @Test
    public void closingTheSearchViewAfterASubmittedSearchBringsBackTheWholeList() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // Arguments after the name are key and value pairs added to the seeded worker.
        data.worker(project.getId(), "Budi Santoso", "kelamin", "M");
        data.worker(project.getId(), "Siti Aminah", "kelamin", "F");
        ActivityController<ProjectPekerjaActivity> controller = openTile(project, "Pekerja", ProjectPekerjaActivity.class);
        ProjectPekerjaActivity list = controller.get();
        waitUntil(() -> texts(list).containsAll(List.of("Budi Santoso", "Siti Aminah")));

        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // The search view is expanded before the query is submitted; the lowercase "budi" still
        // matches "Budi Santoso".
        search.setIconified(false);
        search.setQuery("budi", true);
        waitUntil(() -> !texts(list).contains("Siti Aminah"));
        assertTrue(texts(list).contains("Budi Santoso"));

        // The close button first empties the text, then closes the search view.
        search.setIconified(true);
        // The second call is the one that actually collapses the view, which is why it is
        // repeated.
        search.setIconified(true);
        assertTrue(search.isIconified());
        // Lets the close handling finish before the next worker is seeded.
        settle();

        // A worker added meanwhile shows up when the screen comes back, beside the other two.
        data.worker(project.getId(), "Agus Salim", "kelamin", "M");
        controller.pause().resume();
        // Three items means the earlier "budi" filter no longer applies after the reload.
        waitUntil(() -> recycler(list).getAdapter().getItemCount() == 3);
    }

    @Test
    public void editingAWorkerRestoresItsRegionInTheCascadeAndKeepsIt() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // The seeded region ids 1, 2, 3 and 4 must come back in the cascade when the worker is
        // edited.
        data.worker(project.getId(), "Siti Aminah", "kelamin", "F", "tanggal_lahir", "1990-05-17", "province_id", "1",
                "kota_id", "2", "kecamatan_id", "3", "kelurahan_id", "4");
        ProjectPekerjaActivity list = openTile(project, "Pekerja", ProjectPekerjaActivity.class).get();
        waitUntil(() -> texts(list).contains("Siti Aminah"));

        rowMenu(row(list, "Siti Aminah"), "Edit");
        Activity form = next(list);
        // Waiting on the last level covers the levels above it, since each one fills only after
        // its parent is chosen.
        waitUntil(() -> "Pamekaran".equals(String.valueOf(((AdapterView<?>) form.findViewById(R.id.sp_kelurahan)).getSelectedItem())));
        // The ids 1, 2, 3 and 4 resolve to Jawa Barat, Kabupaten Bandung, Soreang and Pamekaran,
        // and the stored "F" shows as WANITA.
        assertEquals(List.of("Jawa Barat", "Kabupaten Bandung", "Soreang", "Pamekaran", "WANITA"), List.of(
                String.valueOf(((AdapterView<?>) form.findViewById(R.id.sp_provinsi)).getSelectedItem()),
                String.valueOf(((AdapterView<?>) form.findViewById(R.id.sp_kota)).getSelectedItem()),
                String.valueOf(((AdapterView<?>) form.findViewById(R.id.sp_kecamatan)).getSelectedItem()),
                String.valueOf(((AdapterView<?>) form.findViewById(R.id.sp_kelurahan)).getSelectedItem()),
                String.valueOf(((AdapterView<?>) form.findViewById(R.id.spinner_kelamin)).getSelectedItem())));
        type(form, R.id.fullname, "Siti Aminah Rahayu");
        save(form);

        Map<String, Object> w = rows("project/pekerja").get(0);
        assertEquals(List.of("Siti Aminah Rahayu", "1990-05-17", "F"), List.of(w.get("fullname"), w.get("tanggal_lahir"), w.get("kelamin")));
        // Changing only the name leaves all four stored region ids as they were.
        assertEquals(List.of("1", "2", "3", "4"), region(w));
    }

    @Test
    public void editingAWorkerWithoutBirthDateSavesNoBirthDate() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        data.worker(project.getId(), "Budi Santoso", "kelamin", "M");
        ProjectPekerjaActivity list = openTile(project, "Pekerja", ProjectPekerjaActivity.class).get();
        waitUntil(() -> texts(list).contains("Budi Santoso"));

        rowMenu(row(list, "Budi Santoso"), "Edit");
        Activity form = next(list);
        // Lets the form finish filling from the stored worker before a field is changed.
        settle();
        type(form, R.id.no_hp, "081234567890");
        save(form);

        Map<String, Object> w = rows("project/pekerja").get(0);
        // `Objects.toString` maps both a missing key and null to "", so either way of saving no
        // birth date passes.
        assertEquals(List.of("081234567890", ""), List.of(w.get("no_hp"), Objects.toString(w.get("tanggal_lahir"), "")));
    }

    @Test
    public void deleteConfirmedFromTheRowMenuRemovesTheWorker() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        data.worker(project.getId(), "Budi Santoso", "kelamin", "M");
        // Siti's id is kept to check that the right worker is the one left after deleting.
        String siti = data.worker(project.getId(), "Siti Aminah", "kelamin", "M");
        ProjectPekerjaActivity list = openTile(project, "Pekerja", ProjectPekerjaActivity.class).get();
        waitUntil(() -> texts(list).containsAll(List.of("Budi Santoso", "Siti Aminah")));

        rowMenu(row(list, "Budi Santoso"), "Hapus");
        // Accepts the confirmation dialog that the Hapus entry opens.
        confirm(list);
        waitUntil(() -> rows("project/pekerja").size() == 1);
        assertEquals(siti, rows("project/pekerja").get(0).get("id"));
        waitUntil(() -> !texts(list).contains("Budi Santoso"));
        assertTrue(texts(list).contains("Siti Aminah"));
    }

    @Test
    public void ktpPhotoPickedFromTheRowIsUploadedAndStoredOnTheWorker() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        data.worker(project.getId(), "Budi Santoso", "kelamin", "M");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectPekerjaActivity list = openTile(project, "Pekerja", ProjectPekerjaActivity.class).get();
        waitUntil(() -> texts(list).contains("Budi Santoso"));

        row(list, "Budi Santoso").findViewById(R.id.upload).performClick();
        // The row's upload button opens a dialog whose negative button is "Galeri".
        assertEquals("Galeri", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ktp-budi.png");
        // Writes a 4 by 3 black PNG into the cache directory as the KTP photo.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", photo);
        pickFromGallery(list, photo);
        runUpload();

        // Polls until the worker holds a non-empty `file_ktp`; `getOrDefault` covers the key not
        // being present yet.
        waitUntil(() -> !String.valueOf(rows("project/pekerja").get(0).getOrDefault("file_ktp", "")).isEmpty());
        // The stored URL must serve exactly the bytes of the picked file.
        try (InputStream in = new URL(String.valueOf(rows("project/pekerja").get(0).get("file_ktp"))).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }
}

/*
 * Robolectric tests of offline mode on ProjectListActivity against the test server. A project is
 * seeded on the server, downloaded into the Room database held by the list screen (list.db), and
 * the offline switch is turned on. Screens then read from Room and forms save pending rows there.
 * The switch is turned back off, the row's upload runs, and the tests check the server's tables
 * and the sync state left in Room. Toast texts serve as the completion signals, so several steps
 * reset them first. The projectId field, set by seedProject, links the server rows, the Room rows
 * and the intents within each test.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Offline mode on ProjectListActivity: download a project, read and write it offline, upload. */
@Config(qualifiers = "w360dp-h800dp")
public class OfflineTest extends AppTest {

    /**
     * Written by seedProject and read by the rest of the same test; JUnit makes a new instance per
     * test, so it never carries over.
     */
    private String projectId;

    /** A project with two STA rows and one work item on the server. */
    private ProjectFixtures seedProject(User user) throws Exception {
        ProjectFixtures data = new ProjectFixtures(user);
        projectId = data.addProject("name", "Ruas Cibiru", "status", "PEMELIHARAAN").getId();
        // First STA row spans km 0 m 0 to km 0 m 500.
        data.api.ProjectStaAdd(data.token, json("project_id", projectId, "title", "STA 0+000", "km_start", "0", "m_start", "0",
                "km_end", "0", "m_end", "500")).execute();
        // Second STA row spans km 0 m 500 to km 1 m 0, the one the fisik forms pick.
        data.api.ProjectStaAdd(data.token, json("project_id", projectId, "title", "STA 0+500", "km_start", "0", "m_start", "500",
                "km_end", "1", "m_end", "0")).execute();
        // One work item numbered "1", which becomes the first row on the REALISASI screen.
        data.item(projectId, "1", "100", "1000", "50000000");
        return data;
    }

    /** Row action_download on the project list, confirmed, until the download toast. */
    private static void download(ProjectListActivity list) {
        // Row 0 is used because each test seeds exactly one project.
        row(list, 0).findViewById(R.id.action_download).performClick();
        confirm(list);
        // The toast is the only sign that the download is done, so it is polled for.
        waitUntil(() -> "Data berhasil di download".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Downloads the project, goes offline and opens the fisik list of its first work item from REALISASI. */
    private ActivityController<ProjectFisikRealisasiActivity> fisikListOffline(ProjectListActivity list, User user) throws Exception {
        // The download has to come before the switch, since offline screens read only what is
        // already in Room.
        download(list);
        ((Switch) list.findViewById(R.id.offline)).setChecked(true);
        // The project is taken from Room, not the server, so the intent carries the downloaded
        // copy.
        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        ProjectRealisasiActivity realisasi = start(ProjectRealisasiActivity.class, projectIntent(project));
        row(realisasi, 0).findViewById(R.id.action_fisik).performClick();
        // Returns the controller rather than the activity so callers can pause and resume the
        // fisik list.
        return next(realisasi, ProjectFisikRealisasiActivity.class);
    }

    @Test
    public void downloadedStaRowsAreInRoomAndShownOfflineWithoutServer() throws Exception {
        User user = loginAdmin();
        seedProject(user);
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        download(list);

        // Reads Room directly to prove both STA rows were stored under this project id.
        List<DtoProjectStaData> sta = list.db.staDAO().loadByProjectId(projectId, "title");
        assertEquals(2, sta.size());
        assertEquals(projectId, sta.get(0).getProject_id());

        ((Switch) list.findViewById(R.id.offline)).setChecked(true);
        assertTrue(texts(row(list, 0)).contains("Ruas Cibiru"));
        // Downloaded rows show the offline_ready badge, and adding projects is hidden while
        // offline.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.offline_ready).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.action_add).getVisibility());

        // With the server stopped, the STA screen can only fill its list from Room.
        server.stop();
        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        ProjectStaActivity screen = start(ProjectStaActivity.class, projectIntent(project));
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Lets the two rows bind before their texts are read.
        settle();
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("STA 0+000") && shown.contains("STA 0+500"));
        assertEquals(View.GONE, screen.findViewById(R.id.action_add).getVisibility());
    }

    @Test
    public void fisikSavedOfflineIsPostedByUploadThenNothingIsPending() throws Exception {
        User user = loginAdmin();
        seedProject(user);
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());

        // Offline: REALISASI (from Room) -> row's fisik button -> add -> the fisik form.
        ActivityController<ProjectFisikRealisasiActivity> fisikScreen = fisikListOffline(list, user);
        Activity fisik = fisikScreen.get();
        fisik.findViewById(R.id.action_add).performClick();
        ProjectFisikRealisasiPostActivity form = (ProjectFisikRealisasiPostActivity) next(fisik);

        // Both the STA choice and the work values come from the downloaded data, since nothing can
        // be fetched here.
        pickFromDialog(form, R.id.sta_id, "STA 0+500");
        type(form, R.id.hok, "12");
        type(form, R.id.panjang, "150");
        type(form, R.id.notes, "Pembersihan bahu");
        // The attachment (document picker) is kept as a local path while offline.
        File doc = localFile("laporan.pdf", "%PDF laporan");
        pickFile(form, R.id.action_browse, Uri.fromFile(doc));
        form.findViewById(R.id.action_send).performClick();
        // The form finishes even though the server table is still empty, so the row was saved only
        // locally.
        assertTrue(form.isFinishing());
        assertTrue(rows("project/realisasi_fisik").isEmpty());

        // Back on the fisik list (offline, from Room) the saved row shows.
        fisikScreen.pause().resume();
        RecyclerView fisikRows = fisik.findViewById(R.id.recycler_view);
        waitUntil(() -> fisikRows.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(fisikRows).toString(), texts(fisikRows).containsAll(List.of("12", "150", "Pembersihan bahu", "STA 0+500")));

        // A pending row has post_data set and keeps the attachment as its local path.
        List<DtoProjectFisikRealisasiData> pending = list.db.fisikDAO().loadSyncByProjectId(projectId);
        assertEquals(1, pending.size());
        assertNotNull(pending.get(0).getPost_data());
        assertEquals(doc.getPath(), pending.get(0).getFile());
        // The offline id stays fixed across sync, so it is used to find the same row after the
        // server assigns its own id.
        int offlineId = pending.get(0).getOfflineId();

        // Back online: the row's upload posts it.
        ((Switch) list.findViewById(R.id.offline)).setChecked(false);
        row(list, 0).findViewById(R.id.action_upload).performClick();
        confirm(list);
        waitUntil(() -> { // the file goes up first, then the row is posted
            // Each poll runs the queued upload work so the file can go up before the row is
            // posted.
            runQueuedUploads();
            return "Data berhasil di upload".equals(ShadowToast.getTextOfLatestToast());
        });

        assertEquals(1, rows("project/realisasi_fisik").size());
        Map<String, Object> posted = rows("project/realisasi_fisik").get(0);
        assertEquals(projectId, posted.get("project_id"));
        assertEquals("12", posted.get("hok"));
        assertEquals("150", posted.get("panjang"));
        assertEquals("Pembersihan bahu", posted.get("notes"));
        // The STA reference must arrive as a non-empty value rather than being dropped.
        assertNotEquals("", posted.get("sta_id"));
        // The file went up first; the row carries its URL, which serves the bytes back.
        String url = (String) posted.get("file");
        // The fake server hands back a URL under its uploads path; fetching it must return the
        // original bytes.
        assertTrue(url, url.startsWith(server.baseUrl() + "uploads/"));
        assertEquals(doc.getName(), posted.get("filename"));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("%PDF laporan", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // After sync the same local row has no post_data and holds the server's URL and id, so it
        // no longer counts as pending.
        DtoProjectFisikRealisasiData synced = list.db.fisikDAO().loadByOfflineId(offlineId).get(0);
        assertNull(synced.getPost_data());
        assertEquals(url, synced.getFile());
        assertEquals(posted.get("id"), synced.getId());
        assertTrue(list.db.fisikDAO().loadSyncByProjectId(projectId).isEmpty());

        // Nothing left to send.
        row(list, 0).findViewById(R.id.action_upload).performClick();
        confirm(list);
        assertEquals("Semua data sudah terupload", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("project/realisasi_fisik").size());
    }

    @Test
    public void attendanceAndAttendanceDocumentSavedOfflineWithoutMediaAreUploaded() throws Exception {
        User user = loginAdmin();
        ProjectFixtures data = seedProject(user);
        // The plan row id links the worker assignment to the downloaded work item.
        String planId = rows("project/perencanaan").get(0).get("id").toString();
        String pekerjaId = data.worker(projectId, "Asep");
        // Assigning Asep as Tukang makes the offline picker list him as "Asep - Tukang".
        data.assign(projectId, planId, pekerjaId, "Tukang");
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        download(list);
        ((Switch) list.findViewById(R.id.offline)).setChecked(true);
        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        // Takes the first downloaded REALISASI item, ordered by "no", as the item both forms
        // belong to.
        DtoProjectRealisasiData item = list.db.realisasiDAO().loadByProjectId(projectId, "no").get(0);

        // Attendance: the worker comes from the downloaded tpekerja; no photo taken.
        Activity presensi = start(ProjectPresensiPostActivity.class,
                projectIntent(project).putExtra(ProjectPresensiPostActivity.EXTRA_DATA_1, item));
        pickFromDialog(presensi, R.id.pekerja_id, "Asep - Tukang");
        // Sent without a photo, so this record has no media to upload first.
        presensi.findViewById(R.id.action_send).performClick();

        // Attendance document without a file.
        Activity document = start(ProjectPresensiFilePostActivity.class,
                projectIntent(project).putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA_1, item));
        type(document, R.id.title, "Absen Senin");
        document.findViewById(R.id.action_send).performClick();
        // Both forms finish while offline, each having saved a pending row.
        assertTrue(presensi.isFinishing() && document.isFinishing());

        ((Switch) list.findViewById(R.id.offline)).setChecked(false);
        row(list, 0).findViewById(R.id.action_upload).performClick();
        confirm(list);
        waitUntil(() -> "Data berhasil di upload".equals(ShadowToast.getTextOfLatestToast()));

        // The posted attendance carries the worker's name and id from the downloaded list.
        assertEquals("Asep", rows("project/presensi").get(0).get("fullname"));
        assertEquals(pekerjaId, rows("project/presensi").get(0).get("pekerja_id"));
        assertEquals("Absen Senin", rows("project/presensi_file").get(0).get("title"));
        // Both pending lists are empty once the upload has finished.
        assertTrue(list.db.presensiDAO().loadSyncByProjectId(projectId).isEmpty());
        assertTrue(list.db.presensi_fileDAO().loadSyncByProjectId(projectId).isEmpty());
    }

    @Test
    public void downloadingTwiceKeepsEachAttendanceDocumentOnceOffline() throws Exception {
        User user = loginAdmin();
        ProjectFixtures data = seedProject(user);
        // An attendance document already on the server, with empty file and filename, so the
        // download brings one row.
        data.api.ProjectPresensiFileAdd(data.token, json("project_id", projectId, "item_id", rows("project/perencanaan").get(0).get("id").toString(),
                "title", "Daftar hadir", "notes", "", "date", "2024-03-05", "file", "", "filename", "")).execute();
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        download(list);
        // Without this reset the second download's wait would match the first toast and return at
        // once.
        ShadowToast.reset();
        download(list);
        ((Switch) list.findViewById(R.id.offline)).setChecked(true);

        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        DtoProjectRealisasiData item = list.db.realisasiDAO().loadByProjectId(projectId, "no").get(0);
        ProjectPresensiFileActivity documents = start(ProjectPresensiFileActivity.class, itemIntent(project, item));
        waitUntil(() -> texts(documents).contains("Daftar hadir"));
        // Downloading twice must not duplicate the document in Room.
        assertEquals(1, recycler(documents).getAdapter().getItemCount());
    }

    @Test
    public void uploadingEightRecordsOnAFreshListShowsNoDownloadToast() throws Exception {
        User user = loginAdmin();
        seedProject(user);
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        download(list);
        ((Switch) list.findViewById(R.id.offline)).setChecked(true);
        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        DtoProjectRealisasiData item = list.db.realisasiDAO().loadByProjectId(projectId, "no").get(0);
        // Saves eight attendance documents offline, each through a new form.
        for (int i = 1; i <= 8; i++) {
            Activity document = start(ProjectPresensiFilePostActivity.class,
                    projectIntent(project).putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA_1, item));
            type(document, R.id.title, "Absen " + i);
            document.findViewById(R.id.action_send).performClick();
        }
        ((Switch) list.findViewById(R.id.offline)).setChecked(false);

        // A new list screen, where no download has run, uploads the eight records.
        ProjectListActivity fresh = start(ProjectListActivity.class, new Intent());
        // Waits until the fresh screen has loaded its one project.
        waitUntil(() -> recycler(fresh).getAdapter().getItemCount() == 1);
        // Clears earlier toasts so only ones shown during this upload are checked.
        ShadowToast.reset();
        row(fresh, 0).findViewById(R.id.action_upload).performClick();
        confirm(fresh);
        waitUntil(() -> "Data berhasil di upload".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any late toast appear before checking that no download toast was shown.
        settle();

        assertEquals(8, rows("project/presensi_file").size());
        assertFalse(ShadowToast.showedToast("Data berhasil di download"));
    }

    @Test
    public void uploadRetriedAfterAFileFailedMidwaySendsTheRestAndFinishes() throws Exception {
        User user = loginAdmin();
        seedProject(user);
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        Activity fisik = fisikListOffline(list, user).get();
        // Two attachments with different contents, so the server rows can tell which one arrived.
        List<File> docs = List.of(localFile("minggu1.pdf", "%PDF 1"), localFile("minggu2.pdf", "%PDF 2"));
        for (File doc : docs) {
            fisik.findViewById(R.id.action_add).performClick();
            ProjectFisikRealisasiPostActivity form = (ProjectFisikRealisasiPostActivity) next(fisik);
            pickFromDialog(form, R.id.sta_id, "STA 0+500");
            type(form, R.id.hok, "12");
            type(form, R.id.panjang, "150");
            pickFile(form, R.id.action_browse, Uri.fromFile(doc));
            form.findViewById(R.id.action_send).performClick();
        }
        ((Switch) list.findViewById(R.id.offline)).setChecked(false);

        // The first file goes up; the second cannot be read, so the upload stops there.
        row(list, 0).findViewById(R.id.action_upload).performClick();
        confirm(list);
        runUpload();
        // Waits until exactly one file has reached the server.
        waitUntil(() -> rows("misc/file").size() == 1);
        settle();
        // The order of the two uploads is not assumed, so the file still to send is found by the
        // uploaded filename.
        File second = docs.get(0).getName().equals(rows("misc/file").get(0).get("filename")) ? docs.get(1) : docs.get(0);
        File away = new File(second.getPath() + ".away");
        // Moving the file away leaves its recorded path unreadable, which stops the upload
        // partway.
        assertTrue(second.renameTo(away));
        waitUntil(() -> {
            runQueuedUploads();
            // The upload has stopped once its dialog is no longer showing.
            return !ShadowDialog.getLatestDialog().isShowing();
        });

        // Readable again: uploading again sends the second file and both rows.
        assertTrue(away.renameTo(second));
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.action_upload).performClick();
        confirm(list);
        waitUntil(() -> {
            runQueuedUploads();
            return "Data berhasil di upload".equals(ShadowToast.getTextOfLatestToast());
        });
        // Only the missing file is sent on retry, giving two files in all rather than three, plus
        // both fisik rows.
        assertEquals(2, rows("misc/file").size());
        assertEquals(2, rows("project/realisasi_fisik").size());
        assertTrue(list.db.fisikDAO().loadSyncByProjectId(projectId).isEmpty());
    }
}

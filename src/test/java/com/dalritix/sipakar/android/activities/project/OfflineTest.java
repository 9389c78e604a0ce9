package com.dalritix.sipakar.android.activities.project;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;

import net.gotev.uploadservice.UploadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline mode on ProjectListActivity: download a project, read and write it offline, upload. */
@Config(qualifiers = "w360dp-h800dp")
public class OfflineTest extends AppTest {

    private String projectId;

    /** A project with two STA rows and one work item on the server. */
    private void seedProject(User user) throws Exception {
        Api api = new ServiceFactory().createService(Api.class);
        projectId = api.ProjectListAdd(user.getToken(), "{\"name\":\"Ruas Cibiru\",\"status\":\"PEMELIHARAAN\"}")
                .execute().body().getData().get(0).getId();
        api.ProjectStaAdd(user.getToken(), "{\"project_id\":\"" + projectId
                + "\",\"title\":\"STA 0+000\",\"km_start\":\"0\",\"m_start\":\"0\",\"km_end\":\"0\",\"m_end\":\"500\"}").execute();
        api.ProjectStaAdd(user.getToken(), "{\"project_id\":\"" + projectId
                + "\",\"title\":\"STA 0+500\",\"km_start\":\"0\",\"m_start\":\"500\",\"km_end\":\"1\",\"m_end\":\"0\"}").execute();
        api.ProjectPerencanaanAdd(user.getToken(), "{\"project_id\":\"" + projectId
                + "\",\"item_id\":\"1\",\"hok\":\"100\",\"panjang\":\"1000\",\"anggaran\":\"50000000\"}").execute();
    }

    /** The list's row at a position, once the list has it laid out. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks "Ya" on the shown ConfirmationDialogFragment; the AlertDialog hands the click on through the main looper. */
    private static void confirm(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no confirmation dialog");
    }

    /** Delegates of started uploads, held strongly (see uploadsRunUntilToast). */
    private final List<Object> uploadDelegates = new ArrayList<>();

    /**
     * Under Robolectric gotev's startUpload only queues a start of UploadService: run the queued ones, then
     * tell whether the latest toast is the given text. gotev 3.3 keeps each upload's delegate only through a
     * WeakReference (UploadService.uploadDelegates) and the app holds none, so a GC in the test JVM would drop
     * it and the chain would stop: hold them here first.
     */
    @SuppressWarnings("unchecked")
    private boolean uploadsRunUntilToast(String toast) {
        try {
            Field delegates = UploadService.class.getDeclaredField("uploadDelegates");
            delegates.setAccessible(true);
            for (WeakReference<Object> ref : ((Map<String, WeakReference<Object>>) delegates.get(null)).values()) {
                uploadDelegates.add(ref.get());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (UploadService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(UploadService.class, service).create().startCommand(0, 1);
            }
        }
        return toast.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Row action_download on the project list, confirmed, until the download toast. */
    private static void download(ProjectListActivity list) {
        row(list, 0).findViewById(R.id.action_download).performClick();
        confirm(list);
        waitUntil(() -> "Data berhasil di download".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadedStaRowsAreInRoomAndShownOfflineWithoutServer() throws Exception {
        User user = loginAdmin();
        seedProject(user);
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        download(list);

        List<DtoProjectStaData> sta = list.db.staDAO().loadByProjectId(projectId, "title");
        assertEquals(2, sta.size());
        assertEquals(projectId, sta.get(0).getProject_id());

        ((Switch) list.findViewById(R.id.offline)).setChecked(true);
        assertTrue(texts(row(list, 0)).contains("Ruas Cibiru"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.offline_ready).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.action_add).getVisibility());

        server.stop();
        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        ProjectStaActivity screen = start(ProjectStaActivity.class, new Intent().putExtra(ProjectStaActivity.EXTRA_DATA, project));
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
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
        download(list);
        ((Switch) list.findViewById(R.id.offline)).setChecked(true);

        // Offline: REALISASI (from Room) -> row's fisik button -> add -> the fisik form.
        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        ProjectRealisasiActivity realisasi = start(ProjectRealisasiActivity.class,
                new Intent().putExtra(ProjectRealisasiActivity.EXTRA_DATA, project));
        row(realisasi, 0).findViewById(R.id.action_fisik).performClick();
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = shadowOf(realisasi).getNextStartedActivity()) != null);
        ActivityController<ProjectFisikRealisasiActivity> fisikScreen =
                Robolectric.buildActivity(ProjectFisikRealisasiActivity.class, opened[0]).setup();
        Activity fisik = fisikScreen.get();
        fisik.findViewById(R.id.action_add).performClick();
        ProjectFisikRealisasiPostActivity form = (ProjectFisikRealisasiPostActivity) next(fisik);

        form.findViewById(R.id.sta_id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView staList = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> staList.findViewHolderForAdapterPosition(0) != null);
        staList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) form.findViewById(R.id.hok)).setText("12");
        ((EditText) form.findViewById(R.id.panjang)).setText("150");
        ((EditText) form.findViewById(R.id.notes)).setText("Pembersihan bahu");
        // The attachment (document picker) is kept as a local path while offline.
        File doc = File.createTempFile("laporan", ".pdf");
        Files.write(doc.toPath(), "%PDF laporan".getBytes(StandardCharsets.UTF_8));
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.action_browse).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(doc)));
        form.findViewById(R.id.action_send).performClick();
        assertTrue(form.isFinishing());
        assertTrue(rows("project/realisasi_fisik").isEmpty());

        // Back on the fisik list (offline, from Room) the saved row shows.
        fisikScreen.pause().resume();
        RecyclerView fisikRows = fisik.findViewById(R.id.recycler_view);
        waitUntil(() -> fisikRows.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(fisikRows).toString(), texts(fisikRows).containsAll(List.of("12", "150", "Pembersihan bahu", "STA 0+500")));

        List<DtoProjectFisikRealisasiData> pending = list.db.fisikDAO().loadSyncByProjectId(projectId);
        assertEquals(1, pending.size());
        assertNotNull(pending.get(0).getPost_data());
        assertEquals(doc.getPath(), pending.get(0).getFile());
        int offlineId = pending.get(0).getOfflineId();

        // Back online: the row's upload posts it.
        ((Switch) list.findViewById(R.id.offline)).setChecked(false);
        row(list, 0).findViewById(R.id.action_upload).performClick();
        confirm(list);
        waitUntil(() -> uploadsRunUntilToast("Data berhasil di upload"));

        assertEquals(1, rows("project/realisasi_fisik").size());
        Map<String, Object> posted = rows("project/realisasi_fisik").get(0);
        assertEquals(projectId, posted.get("project_id"));
        assertEquals("12", posted.get("hok"));
        assertEquals("150", posted.get("panjang"));
        assertEquals("Pembersihan bahu", posted.get("notes"));
        assertNotEquals("", posted.get("sta_id"));
        // The file went up first; the row carries its URL, which serves the bytes back.
        String url = (String) posted.get("file");
        assertTrue(url, url.startsWith(server.baseUrl() + "uploads/"));
        assertEquals(doc.getName(), posted.get("filename"));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("%PDF laporan", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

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
        seedProject(user);
        Api api = new ServiceFactory().createService(Api.class);
        String planId = rows("project/perencanaan").get(0).get("id").toString();
        String pekerjaId = api.ProjectPekerjaAdd(user.getToken(), "{\"project_id\":\"" + projectId + "\",\"fullname\":\"Asep\"}")
                .execute().body().getData().get(0).getId();
        api.ProjectAssignPekerjaAdd(user.getToken(), "{\"project_id\":\"" + projectId + "\",\"item_id\":\"" + planId
                + "\",\"pekerja_id\":\"" + pekerjaId + "\",\"pekerja_type\":\"Tukang\"}").execute();
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        download(list);
        ((Switch) list.findViewById(R.id.offline)).setChecked(true);
        DtoProjectListData project = list.db.projectDAO().loadAll(user.getId()).get(0);
        DtoProjectRealisasiData item = list.db.realisasiDAO().loadByProjectId(projectId, "no").get(0);

        // Attendance: the worker comes from the downloaded tpekerja; no photo taken.
        Activity presensi = start(ProjectPresensiPostActivity.class, new Intent()
                .putExtra(ProjectPresensiPostActivity.EXTRA_DATA, project).putExtra(ProjectPresensiPostActivity.EXTRA_DATA_1, item));
        presensi.findViewById(R.id.pekerja_id).performClick();
        RecyclerView workers = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        waitUntil(() -> workers.findViewHolderForAdapterPosition(0) != null);
        workers.findViewHolderForAdapterPosition(0).itemView.performClick();
        presensi.findViewById(R.id.action_send).performClick();

        // Attendance document without a file.
        Activity document = start(ProjectPresensiFilePostActivity.class, new Intent()
                .putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA, project).putExtra(ProjectPresensiFilePostActivity.EXTRA_DATA_1, item));
        ((EditText) document.findViewById(R.id.title)).setText("Absen Senin");
        document.findViewById(R.id.action_send).performClick();
        assertTrue(presensi.isFinishing() && document.isFinishing());

        ((Switch) list.findViewById(R.id.offline)).setChecked(false);
        row(list, 0).findViewById(R.id.action_upload).performClick();
        confirm(list);
        waitUntil(() -> "Data berhasil di upload".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Asep", rows("project/presensi").get(0).get("fullname"));
        assertEquals(pekerjaId, rows("project/presensi").get(0).get("pekerja_id"));
        assertEquals("Absen Senin", rows("project/presensi_file").get(0).get("title"));
        assertTrue(list.db.presensiDAO().loadSyncByProjectId(projectId).isEmpty());
        assertTrue(list.db.presensi_fileDAO().loadSyncByProjectId(projectId).isEmpty());
    }
}

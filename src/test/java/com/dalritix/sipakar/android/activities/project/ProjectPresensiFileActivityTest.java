package com.dalritix.sipakar.android.activities.project;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.utils.DownloadUtil;

import net.gotev.uploadservice.UploadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectPresensiFileActivityTest extends ScreenTest {

    /** Picks a document in the system picker the form opened, and runs the upload gotev queued for it. */
    private static void attach(Activity form, File document) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.action_browse).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        Intent upload;
        do {
            upload = shadowOf(app).getNextStartedService();
        } while (!UploadService.class.getName().equals(upload.getComponent().getClassName()));
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        waitUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void documentAddedThroughTheFormIsListedForItsDateAndItsFileDownloads() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        Activity detail = start(ProjectPresensiDetailActivity.class, new Intent()
                .putExtra(ProjectPresensiDetailActivity.EXTRA_DATA, f.project)
                .putExtra(ProjectPresensiDetailActivity.EXTRA_DATA_2, f.item));
        clickTile(detail, "Dokumen Presensi");
        Intent opened = shadowOf(detail).getNextStartedActivity();
        ActivityController<ProjectPresensiFileActivity> list = Robolectric.buildActivity(ProjectPresensiFileActivity.class, opened).setup();
        File document = File.createTempFile("daftar-hadir", ".pdf");
        Files.write(document.toPath(), "daftar hadir 5 maret".getBytes(StandardCharsets.UTF_8));

        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        ((EditText) form.findViewById(R.id.title)).setText("Daftar hadir minggu 1");
        ((EditText) form.findViewById(R.id.notes)).setText("Ditandatangani mandor");
        pick(form.findViewById(R.id.date), 2024, 3, 5);
        attach(form, document);
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        Map<String, Object> row = rows("project/presensi_file").get(0);
        assertEquals("2024-03-05", row.get("date"));
        assertEquals(f.item.getId(), row.get("item_id"));
        showDay(list.get(), 2024, 3, 5);
        waitUntil(() -> texts(list.get()).contains("Daftar hadir minggu 1"));
        assertTrue(texts(list.get()).contains("2024-03-05"));
        showDay(list.get(), 2024, 3, 6);
        waitUntil(() -> texts(list.get()).contains("Data belum tersedia"));
        assertFalse(texts(list.get()).contains("Daftar hadir minggu 1"));

        showDay(list.get(), 2024, 3, 5);
        waitUntil(() -> texts(list.get()).contains("Daftar hadir minggu 1"));
        rowView(list.get(), 0, R.id.action_download).performClick();
        Intent view = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (view == null && System.currentTimeMillis() < deadline) {
            settle();
            view = shadowOf(list.get()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = (String) row.get("file");
        File downloaded = new File(DownloadUtil.getMediaDirectory() + "/Documents", url.substring(url.lastIndexOf('/') + 1));
        assertEquals("daftar hadir 5 maret", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void editingADocumentKeepsItsDateUnlessAnotherIsPicked() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        f.api.ProjectPresensiFileAdd(f.token, RealisasiFixture.json("project_id", f.project.getId(), "item_id", f.item.getId(),
                "title", "Daftar hadir", "notes", "", "date", "2024-03-05", "file", "", "filename", "")).execute();
        ProjectPresensiFileActivity list = Robolectric.buildActivity(ProjectPresensiFileActivity.class, new Intent()
                .putExtra(ProjectPresensiFileActivity.EXTRA_DATA, f.project)
                .putExtra(ProjectPresensiFileActivity.EXTRA_DATA_2, f.item)).setup().get();
        waitUntil(() -> texts(list).contains("Daftar hadir"));

        rowView(list, 0, R.id.more).performClick();
        clickPopupItem(R.id.action_edit);
        Activity form = next(list);
        assertEquals("Daftar hadir", ((EditText) form.findViewById(R.id.title)).getText().toString());
        ((EditText) form.findViewById(R.id.title)).setText("Daftar hadir minggu 1");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        Map<String, Object> row = rows("project/presensi_file").get(0);
        assertEquals("Daftar hadir minggu 1", row.get("title"));
        assertEquals("2024-03-05", row.get("date"));
    }
}

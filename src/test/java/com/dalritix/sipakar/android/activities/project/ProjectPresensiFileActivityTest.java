/*
 * Tests the attendance-document screens in two cases. In the first, a document is added through
 * the form with a title, notes, a picked date and an uploaded file; it is then listed under its
 * date only and downloaded back. In the second, an edit that changes only the title keeps the
 * stored date. Server rows from rows(...) confirm what was saved, and showDay switches the list
 * between days to prove the date filter.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.utils.DownloadUtil;
import com.dalritix.sipakar.android.views.gantt.view.DateView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectPresensiFileActivityTest extends AppTest {

    @Test
    public void documentAddedThroughTheFormIsListedForItsDateAndItsFileDownloads() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        Activity detail = start(ProjectPresensiDetailActivity.class, itemIntent(f.project, f.item));
        clickTile(detail, "Dokumen Presensi");
        ActivityController<ProjectPresensiFileActivity> list = next(detail, ProjectPresensiFileActivity.class);
        // A local file with known text is created so that the downloaded copy can be compared with
        // it at the end.
        File document = localFile("daftar-hadir.pdf", "daftar hadir 5 maret");

        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        type(form, R.id.title, "Daftar hadir minggu 1");
        type(form, R.id.notes, "Ditandatangani mandor");
        pickDate((DateView) form.findViewById(R.id.date), 2024, 3, 5);
        // The browse button must start a document picker; pickFile answers that picker with the
        // local file's URI.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickFile(form, R.id.action_browse, Uri.fromFile(document)).getAction());
        runUpload();
        // The upload has to finish before the form is saved, so the test waits for the upload
        // toast.
        waitUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));
        save(form);

        Map<String, Object> row = rows("project/presensi_file").get(0);
        assertEquals("2024-03-05", row.get("date"));
        assertEquals(f.item.getId(), row.get("item_id"));
        // Listing the saved day shows the document, while the following day shows nothing.
        showDay(list.get(), 2024, 3, 5);
        waitUntil(() -> texts(list.get()).contains("Daftar hadir minggu 1"));
        assertTrue(texts(list.get()).contains("2024-03-05"));
        showDay(list.get(), 2024, 3, 6);
        waitUntil(() -> texts(list.get()).contains("Data belum tersedia"));
        assertFalse(texts(list.get()).contains("Daftar hadir minggu 1"));

        showDay(list.get(), 2024, 3, 5);
        waitUntil(() -> texts(list.get()).contains("Daftar hadir minggu 1"));
        while (shadowOf(list.get()).getNextStartedActivity() != null) ; // the form and the file picker, started before
        // The download starts a view intent and writes the file under the media Documents folder.
        // The file is named after the last path segment of the stored URL, so a URL ending in
        // /abc.pdf gives Documents/abc.pdf.
        row(list.get(), 0).findViewById(R.id.action_download).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(list.get()).getAction());
        String url = (String) row.get("file");
        File downloaded = new File(DownloadUtil.getMediaDirectory() + "/Documents", url.substring(url.lastIndexOf('/') + 1));
        assertEquals("daftar hadir 5 maret", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void editingADocumentKeepsItsDateUnlessAnotherIsPicked() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        // The document is seeded with a fixed date, so the edit can show that the date survives
        // when the form's date picker is left alone.
        f.api.ProjectPresensiFileAdd(f.token, json("project_id", f.project.getId(), "item_id", f.item.getId(),
                "title", "Daftar hadir", "notes", "", "date", "2024-03-05", "file", "", "filename", "")).execute();
        ProjectPresensiFileActivity list = start(ProjectPresensiFileActivity.class, itemIntent(f.project, f.item));
        waitUntil(() -> texts(list).contains("Daftar hadir"));

        rowMenu(row(list, 0), R.id.action_edit);
        Activity form = next(list);
        assertEquals("Daftar hadir", text(form, R.id.title));
        type(form, R.id.title, "Daftar hadir minggu 1");
        // Only the title is changed before saving.
        save(form);

        Map<String, Object> row = rows("project/presensi_file").get(0);
        assertEquals("Daftar hadir minggu 1", row.get("title"));
        assertEquals("2024-03-05", row.get("date"));
    }
}

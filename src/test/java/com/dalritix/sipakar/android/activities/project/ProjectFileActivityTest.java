/*
 * Exercises the project document screens, where ProjectFileActivity lists a project's files and
 * ProjectFilePostActivity adds or edits one. The first test feeds a content Uri to the form's
 * browse button through the shadow content resolver, runs the upload and saves. It then compares
 * the server's stored file with the picked bytes, and with the copy written on download under the
 * media directory's Documents folder. The second test creates a row with no file on the server,
 * checks that its download button only toasts "File not found", and checks that editing the title
 * keeps the stored date.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.utils.DownloadUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectFileActivityTest extends AppTest {

    @Test
    public void documentAddedThroughTheFormIsUploadedListedAndDownloadsTheServersBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DtoProjectListData project = new ProjectFixtures(loginAdmin()).addProject("name", "Jalan Desa");
        ActivityController<ProjectFileActivity> controller = launch(ProjectFileActivity.class, projectIntent(project));
        ProjectFileActivity list = controller.get();
        settle();

        list.findViewById(R.id.action_add).performClick();
        ProjectFilePostActivity form = (ProjectFilePostActivity) next(list);
        type(form, R.id.title, "Foto Lokasi");
        type(form, R.id.notes, "Sebelum pekerjaan");

        // The document picker hands back a content Uri; its bytes are what must reach the server.
        byte[] document = "%PDF-1.4 laporan mingguan\n".getBytes(StandardCharsets.UTF_8);
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Flaporan.pdf");
        // Registers the bytes under the Uri, so opening the picked document through the app's
        // content resolver yields them.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(document));
        // pickFile returns the intent that the browse button started, which must be an
        // open-document request.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickFile(form, R.id.action_browse, picked).getAction());
        // The upload is run explicitly, and the wait below holds until the form shows the picked
        // name in text_download.
        runUpload();
        waitUntil(() -> "laporan.pdf".equals(text(form, R.id.text_download)));

        save(form);
        List<Map<String, Object>> files = rows("project/file");
        assertEquals(1, files.size());
        assertEquals("Foto Lokasi", files.get(0).get("title"));
        assertEquals(project.getId(), files.get(0).get("project_id"));
        String url = (String) files.get(0).get("file");
        // The url in the row's file field must serve exactly the picked bytes, showing that the
        // upload sent the content unchanged.
        assertArrayEquals(document, read(new URL(url).openStream()));

        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Foto Lokasi"));
        assertTrue(texts(list).contains("laporan.pdf"));

        while (shadowOf(list).getNextStartedActivity() != null) ; // the picker and the form, started before
        row(list, 0).findViewById(R.id.action_download).performClick();
        Intent view = nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals(app.getString(R.string.authority), view.getData().getAuthority());
        // The saved copy is named after the last path segment of the server url; for example,
        // ".../abc.pdf" gives "abc.pdf".
        String name = url.substring(url.lastIndexOf('/') + 1);
        // The viewer gets a content Uri under the app's own authority that points at that
        // Documents file.
        assertTrue(view.getData().getPath().endsWith("/SIPAKAR/MEDIA/Documents/" + name));
        File saved = new File(new File(DownloadUtil.getMediaDirectory(), "Documents"), name);
        assertArrayEquals(read(new URL(url).openStream()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void rowWithoutDocumentSaysFileNotFoundAndItsEditKeepsTheStoredDate() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.addProject("name", "Jalan Desa");
        // A row posted without any file and dated 2024-05-01, so the download tap has nothing to
        // fetch.
        data.api.ProjectFileAdd(data.token, json("project_id", project.getId(), "title", "Catatan Rapat", "notes", "Minggu 1",
                "date", "2024-05-01")).execute();
        ActivityController<ProjectFileActivity> controller = launch(ProjectFileActivity.class, projectIntent(project));
        ProjectFileActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Catatan Rapat"));

        row(list, 0).findViewById(R.id.action_download).performClick();
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());

        rowMenu(row(list, 0), R.id.action_edit);
        ProjectFilePostActivity form = (ProjectFilePostActivity) next(list);
        assertEquals("EDIT FILE", form.getTitle().toString());
        assertEquals("Minggu 1", text(form, R.id.notes));
        type(form, R.id.title, "Notulen Rapat");
        save(form);

        List<Map<String, Object>> files = rows("project/file");
        assertEquals(1, files.size());
        assertEquals("Notulen Rapat", files.get(0).get("title"));
        // Only the title was typed, so the date from the server row must survive the edit.
        assertEquals("2024-05-01", files.get(0).get("date"));
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Notulen Rapat"));
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}

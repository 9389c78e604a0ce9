package com.dalritix.sipakar.android.activities.project;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.utils.DownloadUtil;

import net.gotev.uploadservice.UploadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectFileActivityTest extends AppTest {

    @Test
    public void documentAddedThroughTheFormIsUploadedListedAndDownloadsTheServersBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DtoProjectListData project = ProjectFixtures.createProject(loginAdmin(), "Jalan Desa");
        ActivityController<ProjectFileActivity> controller =
                Robolectric.buildActivity(ProjectFileActivity.class, ProjectFixtures.projectIntent(ProjectFileActivity.class, project)).setup();
        ProjectFileActivity list = controller.get();
        settle();

        list.findViewById(R.id.action_add).performClick();
        ProjectFilePostActivity form = (ProjectFilePostActivity) next(list);
        ((EditText) form.findViewById(R.id.title)).setText("Foto Lokasi");
        ((EditText) form.findViewById(R.id.notes)).setText("Sebelum pekerjaan");

        // The document picker hands back a content Uri; its bytes are what must reach the server.
        byte[] document = "%PDF-1.4 laporan mingguan\n".getBytes(StandardCharsets.UTF_8);
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Flaporan.pdf");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(document));
        form.findViewById(R.id.action_browse).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        runUploadService(app);
        waitUntil(() -> "laporan.pdf".equals(((TextView) form.findViewById(R.id.text_download)).getText().toString()));

        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);
        List<Map<String, Object>> files = rows("project/file");
        assertEquals(1, files.size());
        assertEquals("Foto Lokasi", files.get(0).get("title"));
        assertEquals(project.getId(), files.get(0).get("project_id"));
        String url = (String) files.get(0).get("file");
        assertArrayEquals(document, read(new URL(url).openStream()));

        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Foto Lokasi"));
        assertTrue(texts(list).contains("laporan.pdf"));

        while (shadowOf(list).getNextStartedActivity() != null) ; // the picker and the form, started before
        RecyclerView rowsView = list.findViewById(R.id.recycler_view);
        rowsView.getChildAt(0).findViewById(R.id.action_download).performClick();
        Intent[] view = new Intent[1];
        waitUntil(() -> (view[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("content", view[0].getData().getScheme());
        assertEquals(app.getString(R.string.authority), view[0].getData().getAuthority());
        String name = url.substring(url.lastIndexOf('/') + 1);
        assertTrue(view[0].getData().getPath().endsWith("/SIPAKAR/MEDIA/Documents/" + name));
        File saved = new File(new File(DownloadUtil.getMediaDirectory(), "Documents"), name);
        assertArrayEquals(read(new URL(url).openStream()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void rowWithoutDocumentSaysFileNotFoundAndItsEditKeepsTheStoredDate() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectFixtures.createProject(admin, "Jalan Desa");
        new ServiceFactory().createService(Api.class).ProjectFileAdd(admin.getToken(), "{\"project_id\":\"" + project.getId()
                + "\",\"title\":\"Catatan Rapat\",\"notes\":\"Minggu 1\",\"date\":\"2024-05-01\"}").execute();
        ActivityController<ProjectFileActivity> controller =
                Robolectric.buildActivity(ProjectFileActivity.class, ProjectFixtures.projectIntent(ProjectFileActivity.class, project)).setup();
        ProjectFileActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Catatan Rapat"));

        RecyclerView rowsView = list.findViewById(R.id.recycler_view);
        rowsView.getChildAt(0).findViewById(R.id.action_download).performClick();
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());

        rowsView.getChildAt(0).findViewById(R.id.more).performClick();
        ProjectFixtures.clickPopupItem(list, R.id.action_edit);
        ProjectFilePostActivity form = (ProjectFilePostActivity) next(list);
        assertEquals("EDIT FILE", form.getTitle().toString());
        assertEquals("Minggu 1", ((EditText) form.findViewById(R.id.notes)).getText().toString());
        ((EditText) form.findViewById(R.id.title)).setText("Notulen Rapat");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        List<Map<String, Object>> files = rows("project/file");
        assertEquals(1, files.size());
        assertEquals("Notulen Rapat", files.get(0).get("title"));
        assertEquals("2024-05-01", files.get(0).get("date"));
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Notulen Rapat"));
    }

    /** MultipartUploadRequest.startUpload only queues the service intent under Robolectric: run it. */
    private static void runUploadService(Application app) {
        Intent[] queued = new Intent[1];
        waitUntil(() -> (queued[0] = shadowOf(app).getNextStartedService()) != null
                && UploadService.class.getName().equals(queued[0].getComponent().getClassName()));
        Robolectric.buildService(UploadService.class, queued[0]).create().startCommand(0, 1);
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}

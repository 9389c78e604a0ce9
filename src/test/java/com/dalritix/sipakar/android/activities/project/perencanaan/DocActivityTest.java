/*
 * Tests the planning-document screens in three cases. A document added with an image file is
 * stored on the server with a fetchable URL, previews in the image viewer, and disappears after a
 * confirmed delete. A PDF previews in the web view through the server's preview path, and a
 * document saved with no file still previews in the web view. Each test launches the list through
 * a controller, so pause and resume can reload it after the post screen saves.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ImageViewerActivity;
import com.dalritix.sipakar.android.activities.WebViewActivity;
import com.dalritix.sipakar.android.activities.project.ProjectFixtures;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Planning documents: DocActivity with DocPostActivity. */
public class DocActivityTest extends AppTest {

    @Test
    public void documentAddedWithFileIsListedPreviewsAsImageAndIsGoneAfterDelete() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        ActivityController<DocActivity> controller = launch(DocActivity.class, projectIntent(project));
        DocActivity docs = controller.get();
        // settle() lets the first load finish before the add button is pressed.
        settle();

        docs.findViewById(R.id.action_add).performClick();
        DocPostActivity post = (DocPostActivity) next(docs);
        File file = localFile("denah.png", "denah");
        fillAndSend(post, "Gambar denah", "revisi 2", file);

        Map<String, Object> row = rows("project_perencanaan/doc").get(0);
        assertEquals("Gambar denah", row.get("title"));
        assertEquals(project.getId(), row.get("project_id"));
        String url = (String) row.get("file");
        // The stored file value is a full http URL that keeps the .png extension.
        assertTrue(url, url.startsWith("http") && url.endsWith(".png"));
        // Fetching that URL must return exactly the bytes of the uploaded file.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        // Pausing and then resuming reloads the list so that the new row appears.
        controller.pause().resume();
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(list, "Gambar denah") != null);

        // An image file opens ImageViewerActivity with the stored URL.
        row(list, "Gambar denah").findViewById(R.id.action_preview).performClick();
        Intent preview = shadowOf(docs).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(url, preview.getStringExtra(ImageViewerActivity.EXTRA_DATA_URL));

        // Delete sits in the row's popup menu and also needs the confirm dialog.
        row(list, "Gambar denah").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(docs);
        waitUntil(() -> rows("project_perencanaan/doc").isEmpty() && findRow(list, "Gambar denah") == null);
    }

    @Test
    public void uploadedPdfPreviewsInWebViewFromThePreviewPage() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        ActivityController<DocActivity> controller = launch(DocActivity.class, projectIntent(data.project("Ruas Cibiru")));
        DocActivity docs = controller.get();
        settle();
        docs.findViewById(R.id.action_add).performClick();
        // The file begins with a PDF header and has a .pdf name.
        File file = localFile("spesifikasi.pdf", "%PDF-1.4 spesifikasi teknis");
        fillAndSend(next(docs), "Spesifikasi teknis", "bab 3", file);
        controller.pause().resume();
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(list, "Spesifikasi teknis") != null);

        row(list, "Spesifikasi teknis").findViewById(R.id.action_preview).performClick();
        Intent preview = shadowOf(docs).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), preview.getComponent().getClassName());
        String stored = (String) rows("project_perencanaan/doc").get(0).get("file");
        String url = preview.getStringExtra(WebViewActivity.EXTRA_URL);
        // The preview URL is the local server's /preview/ path followed by the stored file name
        // after the last slash; for example, a stored .../x.pdf gives /preview/x.pdf.
        assertEquals("http://127.0.0.1:" + port() + "/preview/" + stored.substring(stored.lastIndexOf('/') + 1), url);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void documentSavedWithoutFilePreviewsInWebView() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        ActivityController<DocActivity> controller = launch(DocActivity.class, projectIntent(data.project("Ruas Cibiru")));
        DocActivity docs = controller.get();
        settle();
        docs.findViewById(R.id.action_add).performClick();
        Activity post = next(docs);
        type(post, R.id.title, "Notulen rapat");
        // The document is saved with only a title, so no file is attached.
        save(post);
        controller.pause().resume();
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(list, "Notulen rapat") != null);

        row(list, "Notulen rapat").findViewById(R.id.action_preview).performClick();
        // Without a file, preview still opens the web view rather than the image viewer.
        assertEquals(WebViewActivity.class.getName(), shadowOf(docs).getNextStartedActivity().getComponent().getClassName());
    }
}

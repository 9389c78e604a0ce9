/*
 * Seeds one progress entry through the API, then uses that entry's photo screen to add a photo
 * picked from the gallery. The photo is uploaded, saved as a row and deleted again. The stored row
 * must point to the entry, and its file URL must return exactly the bytes that were picked.
 * Together these checks cover the whole path from picking to upload.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.project.ProjectFixtures;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Photos of a progress entry: ProgressFileActivity with ProgressFilePostActivity. */
public class ProgressFileActivityTest extends AppTest {

    @Test
    public void photoOfAProgressEntryAddedIsListedAndGoneAfterDelete() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        data.api.ProjectPerencanaanProgressAdd(data.token, json("project_id", project.getId(),
                "task_id", data.task(project, "Galian").id, "title", "Galian", "date", "2024-05-01", "value", "10",
                "input_type", "VOLUME")).execute();
        ProgressActivity progress = start(ProgressActivity.class, projectIntent(project));
        RecyclerView entries = recycler(progress);
        waitUntil(() -> findRow(entries, "Galian") != null);

        row(entries, "Galian").findViewById(R.id.action_photo).performClick();
        ActivityController<ProgressFileActivity> controller = next(progress, ProgressFileActivity.class);
        ProgressFileActivity photos = controller.get();
        settle();
        photos.findViewById(R.id.action_add).performClick();
        Activity post = next(photos);
        type(post, R.id.title, "Galian hari 1");
        type(post, R.id.notes, "sisi kiri");
        // Camera and storage permissions are granted before the photo view is tapped, so the tap
        // can go on without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        post.findViewById(R.id.photo).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "galian-1.png");
        // A real 4x3 PNG is written to the cache directory, so the picked file is a valid image.
        // Its bytes are kept for the comparison after upload.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", photo);
        pickFromGallery(post, photo);
        // The upload is started and then awaited through its "File uploaded..." toast. Save runs
        // only after that, so the row can be written with the uploaded URL.
        runUpload();
        waitUntil(() -> "File uploaded...".equals(ShadowToast.getTextOfLatestToast()));
        save(post);

        Map<String, Object> row = rows("project_pelaksanaan/progress_file").get(0);
        assertEquals("Galian hari 1", row.get("title"));
        // progress_id must equal the id of the seeded entry, the only progress row.
        assertEquals(rows("project_pelaksanaan/progress").get(0).get("id"), row.get("progress_id"));
        // The stored URL is fetched over HTTP and must return the picked bytes exactly, not a
        // changed or re-encoded image.
        try (InputStream in = new URL(String.valueOf(row.get("file"))).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        // The row was saved on the post screen, so the photo list is resumed to load it before the
        // delete.
        controller.pause().resume();
        RecyclerView list = recycler(photos);
        waitUntil(() -> findRow(list, "Galian hari 1") != null);
        row(list, "Galian hari 1").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(photos);
        waitUntil(() -> rows("project_pelaksanaan/progress_file").isEmpty() && findRow(list, "Galian hari 1") == null);
    }
}

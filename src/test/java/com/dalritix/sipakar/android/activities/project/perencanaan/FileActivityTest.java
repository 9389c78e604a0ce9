/*
 * Tests the photo gallery from adding a photo to deleting it. A photo added through the post
 * screen with a title, notes and an image is stored on the server under the project with an http
 * file URL. It appears in the list once pause and resume reload it. After a delete confirmed from
 * the row's popup menu, it is gone from both the server and the list.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.project.ProjectFixtures;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photo gallery: FileActivity with FilePostActivity. */
public class FileActivityTest extends AppTest {

    @Test
    public void photoAddedWithFileIsListedAndGoneAfterDelete() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        ActivityController<FileActivity> controller = launch(FileActivity.class, projectIntent(project));
        FileActivity photos = controller.get();
        settle();

        photos.findViewById(R.id.action_add).performClick();
        fillAndSend(next(photos), "Galian saluran", "sisi kiri", localFile("galian.jpg", "galian"));

        Map<String, Object> row = rows("project_perencanaan/file").get(0);
        assertEquals("Galian saluran", row.get("title"));
        assertEquals(project.getId(), row.get("project_id"));
        assertTrue(String.valueOf(row.get("file")).startsWith("http"));

        // Pause and resume reload the list so the new photo can be found in it.
        controller.pause().resume();
        RecyclerView list = photos.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(list, "Galian saluran") != null);

        row(list, "Galian saluran").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(photos);
        // The test waits until both the server row and the list row are gone.
        waitUntil(() -> rows("project_perencanaan/file").isEmpty() && findRow(list, "Galian saluran") == null);
    }
}

package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.perencanaan.PlanningSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photo gallery: FileActivity with FilePostActivity. */
public class FileActivityTest extends AppTest {

    @Test
    public void photoAddedWithFileIsListedAndGoneAfterDelete() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = createProject(admin, "Ruas Cibiru");
        ActivityController<FileActivity> controller = Robolectric.buildActivity(FileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileActivity.class).putExtra(FileActivity.EXTRA_DATA, project));
        FileActivity photos = controller.setup().get();
        settle();

        photos.findViewById(R.id.action_add).performClick();
        fillAndSend(next(photos), "Galian saluran", "sisi kiri", localFile("galian.jpg"));

        Map<String, Object> row = rows("project_perencanaan/file").get(0);
        assertEquals("Galian saluran", row.get("title"));
        assertEquals(project.getId(), row.get("project_id"));
        assertTrue(String.valueOf(row.get("file")).startsWith("http"));

        controller.pause().resume();
        RecyclerView list = photos.findViewById(R.id.recycler_view);
        waitUntil(() -> row(list, "Galian saluran") != null);

        row(list, "Galian saluran").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(photos);
        waitUntil(() -> rows("project_perencanaan/file").isEmpty() && row(list, "Galian saluran") == null);
    }
}

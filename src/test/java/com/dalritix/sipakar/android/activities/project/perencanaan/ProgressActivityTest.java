package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.perencanaan.PlanningSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Progress: ProgressActivity with ProgressPostActivity, and per entry ProgressDocActivity with ProgressDocPostActivity. */
public class ProgressActivityTest extends AppTest {

    private static Intent progressIntent(DtoProjectListData project) {
        return new Intent(RuntimeEnvironment.getApplication(), ProgressActivity.class).putExtra(ProgressActivity.EXTRA_DATA, project);
    }

    @Test
    public void progressOfATaskAddedIsListedAndGoneAfterDelete() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = createProject(admin, "Ruas Cibiru");
        DtoProjectTaskData task = createTask(admin, project, "Galian tanah");
        ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class,
                progressIntent(project).putExtra(ProgressActivity.EXTRA_DATA_TASK, task));
        ProgressActivity progress = controller.setup().get();
        settle();

        progress.findViewById(R.id.action_add).performClick();
        Activity post = next(progress);
        assertTrue(texts(post).contains("Galian tanah"));
        ((EditText) post.findViewById(R.id.title)).setText("Pengecoran beton");
        ((EditText) post.findViewById(R.id.notes)).setText("segmen 1");
        ((EditText) post.findViewById(R.id.value)).setText("40");
        post.findViewById(R.id.action_send).performClick();
        waitUntil(post::isFinishing);

        Map<String, Object> row = rows("project_pelaksanaan/progress").get(0);
        assertEquals("Pengecoran beton", row.get("title"));
        assertEquals("40", row.get("value"));
        assertEquals(task.id, row.get("task_id"));
        assertEquals(project.getId(), row.get("project_id"));
        assertEquals(LocalDate.now().toString(), row.get("date"));

        controller.pause().resume();
        RecyclerView list = progress.findViewById(R.id.recycler_view);
        waitUntil(() -> row(list, "Galian tanah") != null);
        assertTrue(textsOf(row(list, "Galian tanah")).contains("40"));

        row(list, "Galian tanah").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(progress);
        waitUntil(() -> rows("project_pelaksanaan/progress").isEmpty() && row(list, "Galian tanah") == null);
    }

    @Test
    public void documentOfAProgressEntryIsListedUnderThatEntryOnlyAndGoneAfterDelete() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = createProject(admin, "Ruas Cibiru");
        for (String name : new String[]{"Galian", "Timbunan"})
            api().ProjectPerencanaanProgressAdd(admin.getToken(), new Gson().toJson(Map.of("project_id", project.getId(),
                    "task_id", createTask(admin, project, name).id, "title", name, "date", "2024-05-01", "value", "10",
                    "input_type", "VOLUME"))).execute();
        ProgressActivity progress = start(ProgressActivity.class, progressIntent(project));
        RecyclerView entries = progress.findViewById(R.id.recycler_view);
        waitUntil(() -> row(entries, "Galian") != null && row(entries, "Timbunan") != null);

        row(entries, "Galian").findViewById(R.id.action_file).performClick();
        ActivityController<ProgressDocActivity> galian = Robolectric.buildActivity(ProgressDocActivity.class,
                shadowOf(progress).getNextStartedActivity());
        ProgressDocActivity docs = galian.setup().get();
        settle();
        docs.findViewById(R.id.action_add).performClick();
        fillAndSend(next(docs), "Berita acara galian", "hari 1", localFile("galian.pdf"));

        Map<String, Object> doc = rows("project_pelaksanaan/progress_doc").get(0);
        assertEquals("Berita acara galian", doc.get("title"));
        assertTrue(String.valueOf(doc.get("file")).startsWith("http"));
        galian.pause().resume();
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        waitUntil(() -> row(list, "Berita acara galian") != null);

        row(entries, "Timbunan").findViewById(R.id.action_file).performClick();
        Activity timbunan = next(progress);
        waitUntil(() -> !((SwipeRefreshLayout) timbunan.findViewById(R.id.main_swipe)).isRefreshing());
        assertEquals(0, ((RecyclerView) timbunan.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        row(list, "Berita acara galian").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(docs);
        waitUntil(() -> rows("project_pelaksanaan/progress_doc").isEmpty() && row(list, "Berita acara galian") == null);
    }
}

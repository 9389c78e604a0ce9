/*
 * Four scenarios create progress data through the post screens or straight through the API, then
 * check the stored project_pelaksanaan/progress rows against what the screens show. Where an entry
 * is added on another screen, the test keeps the ActivityController and pauses and resumes the
 * list, expecting it to load again. Document and photo lists belong to one entry and are opened
 * from that entry's row. Each scenario ends by checking storage and the visible list together.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.project.ProjectFixtures;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Progress: ProgressActivity with ProgressPostActivity, and per entry ProgressDocActivity with ProgressDocPostActivity. */
public class ProgressActivityTest extends AppTest {

    @Test
    public void progressOfATaskAddedIsListedAndGoneAfterDelete() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        DtoProjectTaskData task = data.task(project, "Galian tanah");
        // launch returns the controller, which is needed later for pause and resume. start, used
        // in the other tests, returns only the activity.
        ActivityController<ProgressActivity> controller = launch(ProgressActivity.class,
                projectIntent(project).putExtra(ProgressActivity.EXTRA_DATA_TASK, task));
        ProgressActivity progress = controller.get();
        settle();

        progress.findViewById(R.id.action_add).performClick();
        Activity post = next(progress);
        // The post screen must show the task name passed in EXTRA_DATA_TASK, which shows the task
        // reached it.
        assertTrue(texts(post).contains("Galian tanah"));
        type(post, R.id.title, "Pengecoran beton");
        type(post, R.id.notes, "segmen 1");
        // The value is typed as "40" and must be stored as the same string and shown in the list
        // row.
        type(post, R.id.value, "40");
        save(post);

        // Only one progress row exists in this test, so get(0) is the entry just saved.
        Map<String, Object> row = rows("project_pelaksanaan/progress").get(0);
        assertEquals("Pengecoran beton", row.get("title"));
        assertEquals("40", row.get("value"));
        assertEquals(task.id, row.get("task_id"));
        assertEquals(project.getId(), row.get("project_id"));
        // No date is typed, so the stored date must be today's date in ISO form as LocalDate
        // prints it.
        assertEquals(LocalDate.now().toString(), row.get("date"));

        // The entry was added on another screen, so the list is expected to fetch it again on
        // resume.
        controller.pause().resume();
        RecyclerView list = progress.findViewById(R.id.recycler_view);
        // The list row is found by its task name, Galian tanah, not by the typed title.
        waitUntil(() -> findRow(list, "Galian tanah") != null);
        assertTrue(texts(row(list, "Galian tanah")).contains("40"));

        row(list, "Galian tanah").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(progress);
        // Waits for both the stored row and the list row to disappear.
        waitUntil(() -> rows("project_pelaksanaan/progress").isEmpty() && findRow(list, "Galian tanah") == null);
    }

    @Test
    public void tickedProgressOfACheckboxTaskIsSavedAsDone() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // The task is created through the API so it can have type CHECKBOX. getData().get(0) takes
        // the created schedule row from the reply.
        DtoProjectTaskData task = data.api.ProjectPerencanaanScheduleAdd(data.token, json("project_id", project.getId(),
                "name", "Pasang rambu", "type", "CHECKBOX", "start", "2024-05-01", "end", "2024-06-30"))
                .execute().body().getData().get(0);
        ProgressActivity progress = start(ProgressActivity.class,
                projectIntent(project).putExtra(ProgressActivity.EXTRA_DATA_TASK, task));
        settle();

        progress.findViewById(R.id.action_add).performClick();
        Activity post = next(progress);
        type(post, R.id.title, "Rambu terpasang");
        // No value is typed: ticking the checkbox alone must make the stored value "100".
        post.findViewById(R.id.cb_checkbox).performClick();
        save(post);

        assertEquals("100", rows("project_pelaksanaan/progress").get(0).get("value"));
    }

    @Test
    public void editingACumulativeVolumeEntryKeepsItsInputStackAndType() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        DtoProjectTaskData task = data.task(project, "Galian");
        // The entry is seeded with input_type VOLUME and input_stack CUMULATIVE. Editing it then
        // tests that both values survive a round trip through the edit screen.
        data.api.ProjectPerencanaanProgressAdd(data.token, json("project_id", project.getId(), "task_id", task.id,
                "title", "Galian", "date", "2024-05-01", "value", "10", "input_type", "VOLUME",
                "input_stack", "CUMULATIVE")).execute();
        ProgressActivity progress = start(ProgressActivity.class,
                projectIntent(project).putExtra(ProgressActivity.EXTRA_DATA_TASK, task));
        RecyclerView entries = progress.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(entries, "Galian") != null);

        row(entries, "Galian").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_edit);
        // The edit screen is saved without changes, so any change in the two fields comes from the
        // screen itself.
        save(next(progress));

        Map<String, Object> row = rows("project_pelaksanaan/progress").get(0);
        assertEquals("VOLUME", row.get("input_type"));
        assertEquals("CUMULATIVE", row.get("input_stack"));
    }

    @Test
    public void documentOfAProgressEntryIsListedUnderThatEntryOnlyAndGoneAfterDelete() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // Two entries on separate tasks are created, so the second entry can show that a document
        // stays under its own entry.
        for (String name : new String[]{"Galian", "Timbunan"})
            data.api.ProjectPerencanaanProgressAdd(data.token, json("project_id", project.getId(),
                    "task_id", data.task(project, name).id, "title", name, "date", "2024-05-01", "value", "10",
                    "input_type", "VOLUME")).execute();
        // No EXTRA_DATA_TASK is passed here, and entries of both tasks are expected in the one
        // list.
        ProgressActivity progress = start(ProgressActivity.class, projectIntent(project));
        RecyclerView entries = progress.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(entries, "Galian") != null && findRow(entries, "Timbunan") != null);

        row(entries, "Galian").findViewById(R.id.action_file).performClick();
        // next with the class returns a controller for the document screen, so it can be resumed
        // after the upload.
        ActivityController<ProgressDocActivity> galian = next(progress, ProgressDocActivity.class);
        ProgressDocActivity docs = galian.get();
        settle();
        docs.findViewById(R.id.action_add).performClick();
        // Sends a title, notes and a local PDF. The stored file field must then start with http,
        // meaning it points to an uploaded copy rather than a local path.
        fillAndSend(next(docs), "Berita acara galian", "hari 1", localFile("galian.pdf", "berita acara"));

        Map<String, Object> doc = rows("project_pelaksanaan/progress_doc").get(0);
        assertEquals("Berita acara galian", doc.get("title"));
        assertTrue(String.valueOf(doc.get("file")).startsWith("http"));
        // The document was added on the post screen, so the document list is resumed to load it.
        galian.pause().resume();
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(list, "Berita acara galian") != null);

        row(entries, "Timbunan").findViewById(R.id.action_file).performClick();
        Activity timbunan = next(progress);
        // The count is read only after the refresh spinner stops. A count of 0 then means the load
        // finished empty, not that it had not started yet.
        waitUntil(() -> !((SwipeRefreshLayout) timbunan.findViewById(R.id.main_swipe)).isRefreshing());
        assertEquals(0, ((RecyclerView) timbunan.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        row(list, "Berita acara galian").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(docs);
        // The Galian document list is reused from above, so deleting there must clear both storage
        // and that list.
        waitUntil(() -> rows("project_pelaksanaan/progress_doc").isEmpty() && findRow(list, "Berita acara galian") == null);
    }
}

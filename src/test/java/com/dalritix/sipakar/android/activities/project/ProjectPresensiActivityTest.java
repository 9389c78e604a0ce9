/*
 * Drives attendance for one work item in three ways: the bulk dialog ticks workers for a picked
 * day, the single-entry form moves an attendance to another day, and an offline bulk save lands in
 * the local Room tables. Each test builds a project with a work item and named workers through
 * ProjectFixtures and reaches the list screen. It then acts through dialogs or forms and compares
 * what the list shows with server rows from rows(...) or with local rows from the activity's db.
 * The list is filtered by day, so every check of its contents also checks which date it shows.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;
import com.dalritix.sipakar.android.views.gantt.view.DateView;
import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProjectPresensiActivityTest extends AppTest {

    @Test
    public void workersTickedInTheBulkDialogAreListedForThatDateOnly() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem("Budi", "Sari", "Joko", "Rina");
        Activity detail = start(ProjectPresensiDetailActivity.class, itemIntent(f.project, f.item));
        clickTile(detail, "Presensi Pekerja");
        ProjectPresensiActivity list = (ProjectPresensiActivity) next(detail);
        // The list starts empty for the item, so every count that follows comes only from this
        // test's actions.
        waitUntil(() -> texts(list).contains("Total data : 0"));

        list.findViewById(R.id.action_bulk).performClick();
        MaterialDialog bulk = latestMaterialDialog();
        RecyclerView workers = (RecyclerView) bulk.findViewById(R.id.recycler_view);
        // Opening loads the workers for today; picking the day loads them again, and the ticks go
        // on that second list.
        waitUntil(() -> workers.getChildCount() == 4);
        // The first adapter item is kept so that the wait below can tell the reloaded list from
        // the one the dialog opened with, since both hold four workers.
        Object openedWith = ((FastAdapter<?>) workers.getAdapter()).getItem(0);
        pickDate((DateView) bulk.findViewById(R.id.date), 2024, 3, 5);
        waitUntil(() -> workers.getChildCount() == 4 && ((FastAdapter<?>) workers.getAdapter()).getItem(0) != openedWith);
        // Only the first three rows are ticked; the fourth worker stays unticked and must not
        // appear after saving.
        for (int i = 0; i < 3; i++) workers.getChildAt(i).findViewById(R.id.holder_pekerja).performClick();
        TextView count = (TextView) bulk.findViewById(R.id.total);
        waitUntil(() -> "3".contentEquals(count.getText()));
        bulk.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> texts(list).contains("Total data : 3"));
        List<String> shown = texts(list);
        // The list now shows the picked day rather than today, which proves the bulk save used the
        // dialog's date.
        assertTrue(shown.toString(), shown.containsAll(List.of("2024-03-05", "Budi", "Sari", "Joko")) && !shown.contains("Rina"));
        List<Map<String, Object>> saved = rows("project/presensi");
        assertEquals(3, saved.size());
        for (Map<String, Object> row : saved) {
            assertEquals("2024-03-05", row.get("date"));
            assertEquals(f.item.getId(), row.get("item_id"));
        }

        // Moving the list to the following day shows nothing, so the attendance belongs to its own
        // date only.
        showDay(list, 2024, 3, 6);
        waitUntil(() -> texts(list).contains("Total data : 0"));
        assertTrue(texts(list).contains("Data belum tersedia"));
    }

    @Test
    public void aSingleAttendanceEditedThroughTheFormHoldsTheNewDateOnTheServer() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem("Budi");
        // Today's date is written in the same yyyy-MM-dd form the server rows use, so the seeded
        // attendance shows up in the list, which opens on today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The bulk call takes the worker ids as a JSON array string; here the array holds the id
        // of the only worker, read from the server rows.
        f.api.ProjectPresensiAddBulk(f.token, f.project.getId(), f.item.getId(), today,
                "[\"" + rows("project/pekerja").get(0).get("id") + "\"]").execute();
        ActivityController<ProjectPresensiActivity> list = launch(ProjectPresensiActivity.class, itemIntent(f.project, f.item));
        waitUntil(() -> texts(list.get()).contains("Total data : 1"));

        rowMenu(row(list.get(), 0), R.id.action_edit);
        Activity form = next(list.get());
        assertEquals("Budi", text(form, R.id.pekerja_id));
        pickDate((DateView) form.findViewById(R.id.date), 2024, 3, 7);
        save(form);

        assertEquals("2024-03-07", rows("project/presensi").get(0).get("date"));
        // Pausing and resuming reloads the list for today; the attendance now sits on the picked
        // day, so the count drops to zero.
        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("Total data : 0"));
    }

    @Test
    public void offlineBulkAttendanceStoresOneRoomRowPerTickedWorker() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem("Budi", "Sari", "Joko");
        // Going offline before launch makes the screen read and write the local database instead
        // of the server.
        goOffline();
        ActivityController<ProjectPresensiActivity> list = launch(ProjectPresensiActivity.class, itemIntent(f.project, f.item));
        // the workers as the project download stores them in tpekerja
        for (DtoReferencePekerjaData worker : f.api.ReferencePekerjaAll(f.token, f.project.getId(), "", "").execute().body().getData())
            list.get().db.reference_pekerjaDAO().insert(worker);

        list.get().findViewById(R.id.action_bulk).performClick();
        MaterialDialog bulk = latestMaterialDialog();
        pickDate((DateView) bulk.findViewById(R.id.date), 2024, 3, 5);
        RecyclerView workers = (RecyclerView) bulk.findViewById(R.id.recycler_view);
        waitUntil(() -> workers.getChildCount() == 3);
        // The first and third workers are ticked and the second is left unticked, so two
        // attendances are expected.
        workers.getChildAt(0).findViewById(R.id.holder_pekerja).performClick();
        workers.getChildAt(2).findViewById(R.id.holder_pekerja).performClick();
        // a search that hides one ticked worker leaves that worker in the saved attendance
        ((EditText) bulk.findViewById(R.id.search)).setText("Budi");
        waitUntil(() -> workers.getChildCount() == 1);
        bulk.getActionButton(DialogAction.POSITIVE).performClick();

        // the list shows the saved day without a refresh, and the closed dialog's count stops
        waitUntil(() -> texts(list.get()).contains("Total data : 2"));
        List<DtoProjectPresensiData> local = list.get().db.presensiDAO().loadAll();
        assertEquals(2, local.size());
        for (DtoProjectPresensiData row : local) assertEquals("2024-03-05", row.getDate());
        // There are no server rows, because the offline save wrote only to Room.
        assertTrue(rows("project/presensi").isEmpty());
        TextView count = (TextView) bulk.findViewById(R.id.total);
        count.setText("closed");
        settle();
        assertEquals("closed", count.getText().toString());
    }
}

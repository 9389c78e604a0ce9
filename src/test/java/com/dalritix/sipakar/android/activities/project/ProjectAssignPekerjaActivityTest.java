/*
 * Robolectric tests of assigning workers to a project work item on the test server. openItem goes
 * from the project detail tile through the work-item picker to one item's assignment list, and
 * returns only once the list has loaded empty. One test ticks workers in the bulk checklist
 * dialog, saves them with one type and deletes one through the row menu. The other assigns a
 * worker through the form and edits the type. Results are checked on the server's assign_pekerja
 * rows and on the texts the list shows.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectAssignPekerjaActivityTest extends AppTest {

    /** Detail tile "Assign Pekerja" -> the project's work items -> the assignments of the item tapped. */
    private static ActivityController<ProjectAssignPekerjaActivity> openItem(DtoProjectListData project, String item) {
        ProjectAssignPekerjaPickerActivity picker = openTile(project, "Assign Pekerja", ProjectAssignPekerjaPickerActivity.class).get();
        // The picker loads its items from the server, so this waits before tapping the row.
        waitUntil(() -> texts(picker).contains(item));
        row(picker, item).performClick();
        ActivityController<ProjectAssignPekerjaActivity> controller = next(picker, ProjectAssignPekerjaActivity.class);
        // The empty-list text shows the load has finished and the item has no assignments yet.
        waitUntil(() -> texts(controller.get()).contains("Data belum tersedia"));
        return controller;
    }

    /** Taps "Tambah Pekerja Sekaligus" and waits for the checklist of the workers the server offers. */
    private static MaterialDialog openBulk(ProjectAssignPekerjaActivity screen, String expectedWorker) {
        screen.findViewById(R.id.action_bulk).performClick();
        // The dialog counts as ready only once its checklist contains the expected worker, meaning
        // the workers have loaded.
        waitUntil(() -> shownDialog() instanceof MaterialDialog && texts(((MaterialDialog) shownDialog()).getCustomView()).contains(expectedWorker));
        return (MaterialDialog) shownDialog();
    }

    @Test
    public void workersTickedInTheBulkDialogAreAssignedAndListedAndDeleteRemovesOne() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // Item number "1" is shown as "Pembersihan Bahu Jalan", the row openItem taps.
        String item = data.item(project.getId(), "1", "40", "100", "1000000");
        String budi = data.worker(project.getId(), "Budi Santoso", "kelamin", "M");
        String siti = data.worker(project.getId(), "Siti Aminah", "kelamin", "M");
        // Joko is never ticked, so he is left out of the assignment and offered again.
        data.worker(project.getId(), "Joko Susilo", "kelamin", "M");
        ProjectAssignPekerjaActivity screen = openItem(project, "Pembersihan Bahu Jalan").get();

        MaterialDialog bulk = openBulk(screen, "Joko Susilo");
        RecyclerView workers = bulk.getCustomView().findViewById(R.id.recycler_view);
        // Tapping a worker's holder ticks that worker.
        row(workers, "Budi Santoso").findViewById(R.id.holder_pekerja).performClick();
        row(workers, "Siti Aminah").findViewById(R.id.holder_pekerja).performClick();
        AdapterView<?> type = bulk.getCustomView().findViewById(R.id.spinner_type);
        // The type is chosen by its index among the spinner's offered labels.
        type.setSelection(offered(type).indexOf("Tukang"));
        settle();
        // a search that hides one ticked worker leaves that worker in the saved assignment
        ((EditText) bulk.getCustomView().findViewById(R.id.search)).setText("Siti");
        // One visible row shows the search has been applied before saving.
        waitUntil(() -> workers.getChildCount() == 1);
        bulk.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> rows("project/assign_pekerja").size() == 2);
        // Each assignment becomes "worker/item/type", so the check ignores row order.
        Set<String> assigned = rows("project/assign_pekerja").stream().map(a -> a.get("pekerja_id") + "/" + a.get("item_id")
                + "/" + a.get("pekerja_type")).collect(Collectors.toSet());
        assertEquals(Set.of(budi + "/" + item + "/Tukang", siti + "/" + item + "/Tukang"), assigned);
        waitUntil(() -> texts(screen).containsAll(List.of("Budi Santoso", "Siti Aminah")));
        assertFalse(texts(screen).contains("Joko Susilo"));
        // The checklist now offers only the worker not yet assigned to the item.
        MaterialDialog again = openBulk(screen, "Joko Susilo");
        assertFalse(texts(again.getCustomView()).contains("Budi Santoso"));
        // Closes the second dialog without saving anything.
        again.getActionButton(DialogAction.NEGATIVE).performClick();

        rowMenu(row(screen, "Budi Santoso"), "Hapus");
        // Deleting asks for confirmation before the server row is removed.
        confirm(screen);
        waitUntil(() -> rows("project/assign_pekerja").size() == 1);
        // Only Siti's assignment is left after Budi's is deleted.
        assertEquals(siti, rows("project/assign_pekerja").get(0).get("pekerja_id"));
        waitUntil(() -> !texts(screen).contains("Budi Santoso"));
        assertTrue(texts(screen).contains("Siti Aminah"));
    }

    @Test
    public void workerAssignedThroughTheFormAndEditedHoldsTheTypeOnTheServer() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        String item = data.item(project.getId(), "1", "40", "100", "1000000");
        String budi = data.worker(project.getId(), "Budi Santoso", "kelamin", "M");
        ActivityController<ProjectAssignPekerjaActivity> controller = openItem(project, "Pembersihan Bahu Jalan");
        ProjectAssignPekerjaActivity screen = controller.get();

        screen.findViewById(R.id.action_add).performClick();
        Activity form = next(screen);
        pickFromDialog(form, R.id.pekerja_id, "Budi Santoso");
        pickFromDialog(form, R.id.item_id, "Pembersihan Bahu Jalan");
        select(form, R.id.spinner_type, "Mandor");
        // save submits the form; the server then holds one row with all four values.
        save(form);
        Map<String, Object> a = rows("project/assign_pekerja").get(0);
        assertEquals(List.of(project.getId(), item, budi, "Mandor"),
                List.of(a.get("project_id"), a.get("item_id"), a.get("pekerja_id"), a.get("pekerja_type")));

        // Pausing and resuming the list screen makes it load again and show the new assignment.
        controller.pause().resume();
        waitUntil(() -> texts(screen).contains("Budi Santoso"));
        assertTrue(texts(row(screen, "Budi Santoso")).contains("Mandor"));
        rowMenu(row(screen, "Budi Santoso"), "Edit");
        Activity edit = next(screen);
        // The edit form opens filled with the worker's and the item's names.
        assertEquals(List.of("Budi Santoso", "Pembersihan Bahu Jalan"), List.of(text(edit, R.id.pekerja_id), text(edit, R.id.item_id)));
        select(edit, R.id.spinner_type, "Kepala Tukang");
        save(edit);
        // Editing changes the same server row rather than adding a second one.
        assertEquals(1, rows("project/assign_pekerja").size());
        assertEquals("Kepala Tukang", rows("project/assign_pekerja").get(0).get("pekerja_type"));
    }
}

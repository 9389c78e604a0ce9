package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectAssignPekerjaActivityTest extends ProjectWorkTestBase {

    /** Detail tile "Assign Pekerja" -> the project's work items -> the assignments of the item tapped. */
    private ActivityController<ProjectAssignPekerjaActivity> openItem(DtoProjectListData project, String item) {
        ProjectAssignPekerjaPickerActivity picker = openTile(project, "Assign Pekerja", ProjectAssignPekerjaPickerActivity.class).get();
        waitUntil(() -> texts(picker).contains(item));
        row(picker, item).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        ActivityController<ProjectAssignPekerjaActivity> controller = Robolectric.buildActivity(ProjectAssignPekerjaActivity.class, intent).setup();
        waitUntil(() -> texts(controller.get()).contains("Data belum tersedia"));
        return controller;
    }

    /** Taps "Tambah Pekerja Sekaligus" and waits for the checklist of the workers the server offers. */
    private static MaterialDialog openBulk(ProjectAssignPekerjaActivity screen, String expectedWorker) {
        screen.findViewById(R.id.action_bulk).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView()).contains(expectedWorker));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void workersTickedInTheBulkDialogAreAssignedAndListedAndDeleteRemovesOne() throws Exception {
        DtoProjectListData project = loginAndCreateProject("Ruas Cibiru");
        String item = createItem(project, "1").getId();
        String budi = createWorker(project, "Budi Santoso");
        String siti = createWorker(project, "Siti Aminah");
        createWorker(project, "Joko Susilo");
        ProjectAssignPekerjaActivity screen = openItem(project, "Pembersihan Bahu Jalan").get();

        MaterialDialog bulk = openBulk(screen, "Joko Susilo");
        RecyclerView workers = bulk.getCustomView().findViewById(R.id.recycler_view);
        row(workers, "Budi Santoso").findViewById(R.id.holder_pekerja).performClick();
        row(workers, "Siti Aminah").findViewById(R.id.holder_pekerja).performClick();
        AdapterView<?> type = bulk.getCustomView().findViewById(R.id.spinner_type);
        type.setSelection(offered(type).indexOf("Tukang"));
        settle();
        bulk.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> rows("project/assign_pekerja").size() == 2);
        Set<String> assigned = rows("project/assign_pekerja").stream().map(a -> a.get("pekerja_id") + "/" + a.get("item_id")
                + "/" + a.get("pekerja_type")).collect(Collectors.toSet());
        assertEquals(Set.of(budi + "/" + item + "/Tukang", siti + "/" + item + "/Tukang"), assigned);
        waitUntil(() -> texts(screen).containsAll(List.of("Budi Santoso", "Siti Aminah")));
        assertFalse(texts(screen).contains("Joko Susilo"));
        // The checklist now offers only the worker not yet assigned to the item.
        MaterialDialog again = openBulk(screen, "Joko Susilo");
        assertFalse(texts(again.getCustomView()).contains("Budi Santoso"));
        again.getActionButton(DialogAction.NEGATIVE).performClick();

        rowMenu(screen, "Budi Santoso", "Hapus");
        confirmDelete(screen);
        waitUntil(() -> rows("project/assign_pekerja").size() == 1);
        assertEquals(siti, rows("project/assign_pekerja").get(0).get("pekerja_id"));
        waitUntil(() -> !texts(screen).contains("Budi Santoso"));
        assertTrue(texts(screen).contains("Siti Aminah"));
    }

    @Test
    public void workerAssignedThroughTheFormAndEditedHoldsTheTypeOnTheServer() throws Exception {
        DtoProjectListData project = loginAndCreateProject("Ruas Cibiru");
        String item = createItem(project, "1").getId();
        String budi = createWorker(project, "Budi Santoso");
        ActivityController<ProjectAssignPekerjaActivity> controller = openItem(project, "Pembersihan Bahu Jalan");
        ProjectAssignPekerjaActivity screen = controller.get();

        screen.findViewById(R.id.action_add).performClick();
        Activity form = next(screen);
        pickFromDialog(form, R.id.pekerja_id, "Budi Santoso");
        pickFromDialog(form, R.id.item_id, "Pembersihan Bahu Jalan");
        select(form, R.id.spinner_type, "Mandor");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);
        Map<String, Object> a = rows("project/assign_pekerja").get(0);
        assertEquals(List.of(project.getId(), item, budi, "Mandor"),
                List.of(a.get("project_id"), a.get("item_id"), a.get("pekerja_id"), a.get("pekerja_type")));

        controller.pause().resume();
        waitUntil(() -> texts(screen).contains("Budi Santoso"));
        assertTrue(texts(row(screen, "Budi Santoso")).contains("Mandor"));
        rowMenu(screen, "Budi Santoso", "Edit");
        Activity edit = next(screen);
        assertEquals(List.of("Budi Santoso", "Pembersihan Bahu Jalan"), List.of(field(edit, R.id.pekerja_id), field(edit, R.id.item_id)));
        select(edit, R.id.spinner_type, "Kepala Tukang");
        edit.findViewById(R.id.action_send).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(1, rows("project/assign_pekerja").size());
        assertEquals("Kepala Tukang", rows("project/assign_pekerja").get(0).get("pekerja_type"));
    }
}

package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.dalritix.sipakar.android.activities.project.ProjectWorkSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectAssignPekerjaActivityTest extends AppTest {

    @Test
    public void workersTickedInTheBulkDialogAreAssignedAndListedAndDeleteRemovesOne() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectWorkSupport.createProject(admin, "Ruas Cibiru");
        String item = ProjectWorkSupport.createItem(admin, project, "1", "40").getId();
        String budi = ProjectWorkSupport.createWorker(admin, project, "Budi Santoso");
        String siti = ProjectWorkSupport.createWorker(admin, project, "Siti Aminah");
        ProjectWorkSupport.createWorker(admin, project, "Joko Widodo");

        // Detail tile "Assign Pekerja" -> the work items of the project -> the item's assignments.
        Activity detail = start(ProjectDetailActivity.class, ProjectWorkSupport.intent(null, ProjectDetailActivity.class, project));
        waitUntil(() -> texts(detail).contains("Assign Pekerja"));
        row(detail.findViewById(R.id.recycler_view), "Assign Pekerja").findViewById(R.id.item_shortcut).performClick();
        Activity picker = next(detail);
        assertEquals(ProjectAssignPekerjaPickerActivity.class, picker.getClass());
        waitUntil(() -> texts(picker).contains("Pembersihan Bahu Jalan"));
        row(picker.findViewById(R.id.recycler_view), "Pembersihan Bahu Jalan").performClick();
        Intent toAssign = shadowOf(picker).getNextStartedActivity();
        ActivityController<ProjectAssignPekerjaActivity> controller = Robolectric.buildActivity(ProjectAssignPekerjaActivity.class, toAssign).setup();
        ProjectAssignPekerjaActivity screen = controller.get();
        waitUntil(() -> texts(screen).contains("Data belum tersedia"));

        // Bulk dialog: tick Budi and Siti, type Tukang, SIMPAN.
        screen.findViewById(R.id.action_bulk).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Siti Aminah"));
        MaterialDialog bulk = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView workers = bulk.getCustomView().findViewById(R.id.recycler_view);
        row(workers, "Budi Santoso").findViewById(R.id.holder_pekerja).performClick();
        row(workers, "Siti Aminah").findViewById(R.id.holder_pekerja).performClick();
        AdapterView<?> type = bulk.getCustomView().findViewById(R.id.spinner_type);
        type.setSelection(1);
        settle();
        bulk.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> rows("project/assign_pekerja").size() == 2);
        Set<String> assigned = rows("project/assign_pekerja").stream().map(a -> a.get("pekerja_id") + "/" + a.get("item_id")
                + "/" + a.get("pekerja_type")).collect(Collectors.toSet());
        assertEquals(Set.of(budi + "/" + item + "/Tukang", siti + "/" + item + "/Tukang"), assigned);
        waitUntil(() -> texts(screen).containsAll(List.of("Budi Santoso", "Siti Aminah")));
        assertFalse(texts(screen).contains("Joko Widodo"));

        // Row menu Delete, confirmed: Budi's assignment goes, Siti's stays.
        row(screen.findViewById(R.id.recycler_view), "Budi Santoso").findViewById(R.id.more).performClick();
        ProjectWorkSupport.clickPopupItem("Hapus");
        settle();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("delete");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows("project/assign_pekerja").size() == 1);
        assertEquals(siti, rows("project/assign_pekerja").get(0).get("pekerja_id"));
        waitUntil(() -> !texts(screen).contains("Budi Santoso"));
        assertTrue(texts(screen).contains("Siti Aminah"));
    }
}

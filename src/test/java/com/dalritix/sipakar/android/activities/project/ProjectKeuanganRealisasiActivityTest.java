/*
 * Tests the spending entries of one work item in ProjectKeuanganRealisasiActivity, set up by
 * ProjectFixtures.withWorkItem with a budget of 5000000. Online, an amount sent through the form
 * reaches the server's project/realisasi_keuangan rows. It is listed after a pause and resume, and
 * it is counted against the budget on ProjectRealisasiActivity. Deleting after confirmation
 * empties the server rows, and editing a row that was removed meanwhile shows the server's message
 * while the form stays open. After goOffline, the form writes to the activity's local Room
 * database through anggaranDAO instead, even with the amount empty, and the server rows stay
 * empty.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectKeuanganRealisasiActivityTest extends AppTest {

    private static ActivityController<ProjectKeuanganRealisasiActivity> list(ProjectFixtures f) {
        return launch(ProjectKeuanganRealisasiActivity.class, itemIntent(f.project, f.item));
    }

    /**
     * Posts a 250000 entry noted "Sewa alat" on the server, then opens the list and waits until it
     * shows the entry.
     */
    private ProjectKeuanganRealisasiActivity listWithOneRow(ProjectFixtures f) throws Exception {
        f.api.ProjectKeuanganRealisasiAdd(f.token, json("project_id", f.project.getId(),
                "parent_id", f.item.getId(), "date", "2024-03-05", "anggaran", "250000", "notes", "Sewa alat")).execute();
        ProjectKeuanganRealisasiActivity list = list(f).get();
        waitUntil(() -> texts(list).contains("Sewa alat"));
        return list;
    }

    /** Types "Upah minggu pertama", Rp 1.000.000, into the list's form and sends it; returns the form. */
    private static Activity addThroughForm(ActivityController<ProjectKeuanganRealisasiActivity> list) throws Exception {
        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        type(form, R.id.anggaran, "1000000");
        type(form, R.id.notes, "Upah minggu pertama");
        // Taps send directly rather than calling save, leaving each caller to check or wait for
        // the form's finish.
        form.findViewById(R.id.action_send).performClick();
        return form;
    }

    @Test
    public void spendingAddedThroughTheFormIsListedAndCountedOnItsRealisationRow() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        ActivityController<ProjectKeuanganRealisasiActivity> list = list(f);

        Activity form = addThroughForm(list);
        // Polls until the form is finishing before reloading the list.
        waitUntil(form::isFinishing);

        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("Upah minggu pertama"));
        assertTrue(texts(list.get()).toString(), texts(list.get()).contains("Rp 1.000.000"));
        assertEquals(f.item.getId(), rows("project/realisasi_keuangan").get(0).get("parent_id"));

        Activity realisasi = start(ProjectRealisasiActivity.class, projectIntent(f.project));
        // 1000000 of the 5000000 budget is 20%.
        waitUntil(() -> texts(realisasi).contains("1000000/5000000"));
        assertTrue(texts(realisasi).contains("20%"));
    }

    @Test
    public void deleteAfterConfirmationRemovesTheEntry() throws Exception {
        ProjectKeuanganRealisasiActivity list = listWithOneRow(new ProjectFixtures(loginAdmin()).withWorkItem());

        rowMenu(row(list, 0), R.id.action_delete);
        confirm(list);

        waitUntil(() -> "Data berhasil dihapus!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("project/realisasi_keuangan").isEmpty());
        waitUntil(() -> texts(list).contains("Data belum tersedia"));
        assertFalse(texts(list).contains("Sewa alat"));
    }

    @Test
    public void editOfAnEntryDeletedMeanwhileShowsTheServerMessageAndKeepsTheForm() throws Exception {
        ProjectKeuanganRealisasiActivity list = listWithOneRow(new ProjectFixtures(loginAdmin()).withWorkItem());

        rowMenu(row(list, 0), R.id.action_edit);
        FragmentActivity form = (FragmentActivity) next(list);
        // The edit form is prefilled with the stored 250000.
        assertEquals("250000", text(form, R.id.anggaran));
        type(form, R.id.anggaran, "300000");
        // Empties the server table directly, so the send below targets a row that no longer
        // exists.
        rows("project/realisasi_keuangan").clear();
        form.findViewById(R.id.action_send).performClick();

        waitUntil(() -> dialogTexts(form) != null);
        assertTrue(dialogTexts(form).contains("Data tidak ditemukan"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void offlineSpendingIsSavedInRoomAndListedWithoutReachingTheServer() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        goOffline();
        ActivityController<ProjectKeuanganRealisasiActivity> list = list(f);

        // Offline, the form is already finishing right after the send tap, with no wait.
        assertTrue(addThroughForm(list).isFinishing());

        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("Upah minggu pertama"));
        List<DtoProjectKeuanganRealisasiData> local = list.get().db.anggaranDAO().loadByProjectItemId(f.project.getId(), f.item.getId());
        assertEquals(1, local.size());
        assertEquals("1000000", local.get(0).getAnggaran());
        // The local row carries a non-empty post_data next to the amount.
        assertFalse(local.get(0).getPost_data().isEmpty());
        // Nothing reached the server's table.
        assertTrue(rows("project/realisasi_keuangan").isEmpty());
    }

    @Test
    public void offlineSpendingWithTheAmountLeftEmptyIsStillSaved() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        goOffline();
        ActivityController<ProjectKeuanganRealisasiActivity> list = list(f);
        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        type(form, R.id.notes, "Nota menyusul");

        // Only the notes are filled in, yet the save must still store a local row.
        save(form);

        List<DtoProjectKeuanganRealisasiData> local = list.get().db.anggaranDAO().loadByProjectItemId(f.project.getId(), f.item.getId());
        assertEquals(1, local.size());
        assertEquals("Nota menyusul", local.get(0).getNotes());
    }
}

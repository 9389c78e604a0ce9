package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectKeuanganRealisasiActivityTest extends ScreenTest {

    private ActivityController<ProjectKeuanganRealisasiActivity> list(RealisasiFixture f) {
        Intent intent = new Intent()
                .putExtra(ProjectKeuanganRealisasiActivity.EXTRA_DATA, f.project)
                .putExtra(ProjectKeuanganRealisasiActivity.EXTRA_DATA_2, f.item);
        return Robolectric.buildActivity(ProjectKeuanganRealisasiActivity.class, intent).setup();
    }

    private ProjectKeuanganRealisasiActivity listWithOneRow(RealisasiFixture f) throws Exception {
        f.api.ProjectKeuanganRealisasiAdd(f.token, RealisasiFixture.json("project_id", f.project.getId(),
                "parent_id", f.item.getId(), "date", "2024-03-05", "anggaran", "250000", "notes", "Sewa alat")).execute();
        ProjectKeuanganRealisasiActivity list = list(f).get();
        waitUntil(() -> texts(list).contains("Sewa alat"));
        return list;
    }

    @Test
    public void spendingAddedThroughTheFormIsListedAndCountedOnItsRealisationRow() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        ActivityController<ProjectKeuanganRealisasiActivity> list = list(f);

        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        ((EditText) form.findViewById(R.id.anggaran)).setText("1000000");
        ((EditText) form.findViewById(R.id.notes)).setText("Upah minggu pertama");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("Upah minggu pertama"));
        assertTrue(texts(list.get()).toString(), texts(list.get()).contains("Rp 1.000.000"));
        assertEquals(f.item.getId(), rows("project/realisasi_keuangan").get(0).get("parent_id"));

        Activity realisasi = start(ProjectRealisasiActivity.class,
                new Intent().putExtra(ProjectRealisasiActivity.EXTRA_DATA, f.project));
        waitUntil(() -> texts(realisasi).contains("1000000/5000000"));
        assertTrue(texts(realisasi).contains("20%"));
    }

    @Test
    public void deleteAfterConfirmationRemovesTheEntry() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        ProjectKeuanganRealisasiActivity list = listWithOneRow(f);

        rowView(list, 0, R.id.more).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(list, "delete");

        waitUntil(() -> "Data berhasil dihapus!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("project/realisasi_keuangan").isEmpty());
        waitUntil(() -> texts(list).contains("Data belum tersedia"));
        assertFalse(texts(list).contains("Sewa alat"));
    }

    @Test
    public void editOfAnEntryDeletedMeanwhileShowsTheServerMessageAndKeepsTheForm() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        ProjectKeuanganRealisasiActivity list = listWithOneRow(f);

        rowView(list, 0, R.id.more).performClick();
        clickPopupItem(R.id.action_edit);
        Activity form = next(list);
        EditText amount = form.findViewById(R.id.anggaran);
        assertEquals("250000", amount.getText().toString());
        amount.setText("300000");
        rows("project/realisasi_keuangan").clear();
        form.findViewById(R.id.action_send).performClick();

        waitUntil(() -> dialogTexts((FragmentActivity) form) != null);
        assertTrue(dialogTexts((FragmentActivity) form).contains("Data tidak ditemukan"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void offlineSpendingIsSavedInRoomAndListedWithoutReachingTheServer() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        goOffline();
        ActivityController<ProjectKeuanganRealisasiActivity> list = list(f);

        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        ((EditText) form.findViewById(R.id.anggaran)).setText("1000000");
        ((EditText) form.findViewById(R.id.notes)).setText("Upah minggu pertama");
        form.findViewById(R.id.action_send).performClick();
        assertTrue(form.isFinishing());

        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("Upah minggu pertama"));
        List<DtoProjectKeuanganRealisasiData> local = list.get().db.anggaranDAO().loadByProjectItemId(f.project.getId(), f.item.getId());
        assertEquals(1, local.size());
        assertEquals("1000000", local.get(0).getAnggaran());
        assertFalse(local.get(0).getPost_data().isEmpty());
        assertTrue(rows("project/realisasi_keuangan").isEmpty());
    }
}

package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectFisikRealisasiActivityTest extends ScreenTest {

    private ActivityController<ProjectFisikRealisasiActivity> list(RealisasiFixture f) {
        Intent intent = new Intent()
                .putExtra(ProjectFisikRealisasiActivity.EXTRA_DATA, f.project)
                .putExtra(ProjectFisikRealisasiActivity.EXTRA_DATA_2, f.item);
        return Robolectric.buildActivity(ProjectFisikRealisasiActivity.class, intent).setup();
    }

    @Test
    public void progressAddedThroughTheFormIsListedAndCountedOnItsRealisationRow() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        f.api.ProjectStaAdd(f.token, RealisasiFixture.json("project_id", f.project.getId(), "title", "STA 0+000",
                "km_start", "0", "m_start", "0", "km_end", "0", "m_end", "100")).execute();
        ActivityController<ProjectFisikRealisasiActivity> list = list(f);

        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        ((EditText) form.findViewById(R.id.hok)).setText("5");
        ((EditText) form.findViewById(R.id.panjang)).setText("100");
        ((EditText) form.findViewById(R.id.notes)).setText("Pembersihan bahu kiri");
        form.findViewById(R.id.sta_id).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView staList = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        waitUntil(() -> staList.getChildCount() == 1);
        staList.getChildAt(0).performClick();
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("Pembersihan bahu kiri"));
        List<String> shown = texts(list.get());
        assertTrue(shown.toString(), shown.contains("5") && shown.contains("100") && shown.contains("STA 0+000"));
        Map<String, Object> row = rows("project/realisasi_fisik").get(0);
        assertEquals(f.item.getId(), row.get("parent_id"));
        assertEquals(rows("project/sta").get(0).get("id"), row.get("sta_id"));

        Activity realisasi = start(ProjectRealisasiActivity.class,
                new Intent().putExtra(ProjectRealisasiActivity.EXTRA_DATA, f.project));
        waitUntil(() -> texts(realisasi).contains("5/20"));
        assertTrue(texts(realisasi).contains("100/500"));
        assertTrue(texts(realisasi).contains("25%"));
    }

    /** A row made on the server first, listed; returns the list once it shows the row. */
    private ActivityController<ProjectFisikRealisasiActivity> listWithOneRow(RealisasiFixture f) throws Exception {
        f.api.ProjectFisikRealisasiAdd(f.token, RealisasiFixture.json("project_id", f.project.getId(),
                "parent_id", f.item.getId(), "date", "2024-03-05", "hok", "3", "panjang", "40", "notes", "Galian")).execute();
        ActivityController<ProjectFisikRealisasiActivity> list = list(f);
        waitUntil(() -> texts(list.get()).contains("Galian"));
        return list;
    }

    @Test
    public void deleteAfterConfirmationRemovesTheEntry() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken());
        ProjectFisikRealisasiActivity list = listWithOneRow(f).get();

        rowView(list, 0, R.id.more).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(list, "delete");

        waitUntil(() -> "Data berhasil dihapus!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("project/realisasi_fisik").isEmpty());
        waitUntil(() -> texts(list).contains("Data belum tersedia"));
        assertFalse(texts(list).contains("Galian"));
    }

    @Test
    public void presensiButtonOfARowOpensTheAttendanceListOfItsItem() throws Exception {
        RealisasiFixture f = new RealisasiFixture(loginAdmin().getToken(), "Budi");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        f.api.ProjectPresensiAddBulk(f.token, f.project.getId(), f.item.getId(), today,
                "[\"" + rows("project/pekerja").get(0).get("id") + "\"]").execute();
        ProjectFisikRealisasiActivity list = listWithOneRow(f).get();

        rowView(list, 0, R.id.action_presensi).performClick();
        Activity presensi = next(list);

        assertEquals(ProjectPresensiActivity.class, presensi.getClass());
        waitUntil(() -> texts(presensi).contains("Total data : 1"));
        assertTrue(texts(presensi).toString(), texts(presensi).stream().anyMatch(t -> t.startsWith("Budi")));
    }
}

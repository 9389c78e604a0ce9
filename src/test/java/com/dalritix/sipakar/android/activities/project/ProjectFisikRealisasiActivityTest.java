/*
 * Covers the physical progress entries of one work item. ProjectFisikRealisasiActivity is opened
 * with itemIntent for the project and realisation row that ProjectFixtures.withWorkItem sets up.
 * Entries are added through the form or straight through the Api. They are then checked in the
 * list, in the server's project/realisasi_fisik rows and on ProjectRealisasiActivity, whose totals
 * compare work done with the item's targets of 20 hok and 500 m. Further tests delete an entry
 * after confirmation and follow a row's presensi button to the attendance list.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectFisikRealisasiActivityTest extends AppTest {

    /**
     * Builds a list controller for the fixture's item; each call launches a new activity.
     */
    private static ActivityController<ProjectFisikRealisasiActivity> list(ProjectFixtures f) {
        return launch(ProjectFisikRealisasiActivity.class, itemIntent(f.project, f.item));
    }

    @Test
    public void progressAddedThroughTheFormIsListedAndCountedOnItsRealisationRow() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        // An STA is created first so that the form's sta_id picker has one entry to choose.
        f.api.ProjectStaAdd(f.token, json("project_id", f.project.getId(), "title", "STA 0+000",
                "km_start", "0", "m_start", "0", "km_end", "0", "m_end", "100")).execute();
        ActivityController<ProjectFisikRealisasiActivity> list = list(f);

        list.get().findViewById(R.id.action_add).performClick();
        Activity form = next(list.get());
        type(form, R.id.hok, "5");
        type(form, R.id.panjang, "100");
        type(form, R.id.notes, "Pembersihan bahu kiri");
        pickFromDialog(form, R.id.sta_id, "STA 0+000");
        save(form);

        list.pause().resume();
        waitUntil(() -> texts(list.get()).contains("Pembersihan bahu kiri"));
        List<String> shown = texts(list.get());
        // Passes the shown texts as the message, so a failure prints what the list held.
        assertTrue(shown.toString(), shown.contains("5") && shown.contains("100") && shown.contains("STA 0+000"));
        Map<String, Object> row = rows("project/realisasi_fisik").get(0);
        assertEquals(f.item.getId(), row.get("parent_id"));
        // The entry points at the work item through parent_id and at the picked STA by its server
        // id.
        assertEquals(rows("project/sta").get(0).get("id"), row.get("sta_id"));

        Activity realisasi = start(ProjectRealisasiActivity.class, projectIntent(f.project));
        // Counts against the targets: 5 of 20 hok and 100 of 500 m. The 25% matches 5/20; 100/500
        // would give 20%.
        waitUntil(() -> texts(realisasi).contains("5/20"));
        assertTrue(texts(realisasi).contains("100/500"));
        assertTrue(texts(realisasi).contains("25%"));
    }

    /** A row made on the server first, listed; returns the list once it shows the row. */
    private ProjectFisikRealisasiActivity listWithOneRow(ProjectFixtures f) throws Exception {
        // Posts a 3 hok, 40 m entry noted "Galian" before the list opens, so the list's first load
        // already holds it.
        f.api.ProjectFisikRealisasiAdd(f.token, json("project_id", f.project.getId(),
                "parent_id", f.item.getId(), "date", "2024-03-05", "hok", "3", "panjang", "40", "notes", "Galian")).execute();
        ProjectFisikRealisasiActivity list = list(f).get();
        waitUntil(() -> texts(list).contains("Galian"));
        return list;
    }

    @Test
    public void deleteAfterConfirmationRemovesTheEntry() throws Exception {
        ProjectFisikRealisasiActivity list = listWithOneRow(new ProjectFixtures(loginAdmin()).withWorkItem());

        rowMenu(row(list, 0), R.id.action_delete);
        confirm(list);

        waitUntil(() -> "Data berhasil dihapus!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("project/realisasi_fisik").isEmpty());
        waitUntil(() -> texts(list).contains("Data belum tersedia"));
        assertFalse(texts(list).contains("Galian"));
    }

    @Test
    public void presensiButtonOfARowOpensTheAttendanceListOfItsItem() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem("Budi");
        // Formats today's date as yyyy-MM-dd for the attendance record below.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Bulk attendance takes the worker ids as a JSON array string, here holding only the
        // worker Budi made by withWorkItem("Budi").
        f.api.ProjectPresensiAddBulk(f.token, f.project.getId(), f.item.getId(), today,
                "[\"" + rows("project/pekerja").get(0).get("id") + "\"]").execute();
        ProjectFisikRealisasiActivity list = listWithOneRow(f);

        row(list, 0).findViewById(R.id.action_presensi).performClick();
        Activity presensi = next(list);

        assertEquals(ProjectPresensiActivity.class, presensi.getClass());
        waitUntil(() -> texts(presensi).contains("Total data : 1"));
        assertTrue(texts(presensi).toString(), texts(presensi).stream().anyMatch(t -> t.startsWith("Budi")));
    }
}

/*
 * Checks the project wage screen. ProjectGajiActivity starts empty, and its update button opens
 * ProjectGajiPostActivity with one field per worker type. Saving writes one project/gaji row per
 * type, and the list shows each rate in rupiah with dot separators, e.g. 100000 as "Rp 100.000".
 * Reopening the form prefills the stored values, and changing one rate replaces it while the row
 * count stays at four.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProjectGajiActivityTest extends AppTest {

    @Test
    public void ratesSetInTheFormAreListedPerTypeAndChangedInPlaceFromThePrefilledForm() throws Exception {
        DtoProjectListData project = new ProjectFixtures(loginAdmin()).addProject("name", "Jalan Desa");
        ActivityController<ProjectGajiActivity> controller = launch(ProjectGajiActivity.class, projectIntent(project));
        ProjectGajiActivity list = controller.get();
        settle();
        assertTrue(texts(list).contains("Data belum tersedia"));

        list.findViewById(R.id.update).performClick();
        ProjectGajiPostActivity form = (ProjectGajiPostActivity) next(list);
        type(form, R.id.pekerja, "100000");
        type(form, R.id.tukang, "125000");
        type(form, R.id.kepala_tukang, "150000");
        type(form, R.id.mandor, "175000");
        save(form);

        // The four fields give four server rows, one per type.
        assertEquals(4, rows("project/gaji").size());
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Mandor"));
        assertTrue(texts(row(list, "Pekerja")).contains("Rp 100.000"));
        assertTrue(texts(row(list, "Tukang")).contains("Rp 125.000"));
        assertTrue(texts(row(list, "Kepala Tukang")).contains("Rp 150.000"));
        assertTrue(texts(row(list, "Mandor")).contains("Rp 175.000"));

        list.findViewById(R.id.update).performClick();
        ProjectGajiPostActivity again = (ProjectGajiPostActivity) next(list);
        assertEquals("100000", text(again, R.id.pekerja));
        assertEquals("175000", text(again, R.id.mandor));
        type(again, R.id.mandor, "200000");
        save(again);

        // Still four rows: the second save changes the Mandor rate without adding a row.
        assertEquals(4, rows("project/gaji").size());
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Rp 200.000"));
        assertTrue(texts(row(list, "Mandor")).contains("Rp 200.000"));
        assertTrue(texts(row(list, "Pekerja")).contains("Rp 100.000"));
    }
}

/*
 * Robolectric tests of a project's work-item screen, which is opened from the "Item Pekerjaan"
 * tile. They add an item through the form and check the stored row, the list row, and the totals
 * on the project detail screen. Further cases edit and then delete an item from the row menu, and
 * save an item that was deleted on the server after its form opened.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectPerencanaanActivityTest extends AppTest {

    @Test
    public void itemAddedThroughTheFormIsListedAndFeedsTheProjectTotals() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        ActivityController<ProjectPerencanaanActivity> controller = openTile(project, "Item Pekerjaan", ProjectPerencanaanActivity.class);
        ProjectPerencanaanActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Data belum tersedia"));

        list.findViewById(R.id.action_add).performClick();
        Activity form = next(list);
        // The item is picked by name but stored by id: "Penambalan Lubang Aspal" is item "3", and
        // the list labels it "PJ-03".
        pickFromDialog(form, R.id.item_id, "Penambalan Lubang Aspal");
        assertEquals("Penambalan Lubang Aspal", text(form, R.id.item_id));
        type(form, R.id.hok, "120");
        type(form, R.id.anggaran, "1500000");
        type(form, R.id.panjang, "250");
        type(form, R.id.km_start, "3");
        type(form, R.id.km_end, "5");
        type(form, R.id.jangka_waktu, "90");
        type(form, R.id.notes, "Musim kemarau");
        save(form);

        List<Map<String, Object>> items = rows("project/perencanaan");
        assertEquals(1, items.size());
        Map<String, Object> item = items.get(0);
        // `item_id` and `km_start` are both "3" here, one from the picked item and one typed.
        assertEquals(List.of(project.getId(), "3", "3", "5", "90", "Musim kemarau"), List.of(item.get("project_id"),
                item.get("item_id"), item.get("km_start"), item.get("km_end"), item.get("jangka_waktu"), item.get("notes")));

        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Penambalan Lubang Aspal PJ-03"));
        List<String> shown = texts(row(list, "Penambalan Lubang Aspal PJ-03"));
        // The list row formats anggaran 1500000 as "Rp 1.500.000" with dot grouping and shows
        // panjang with "m2"; the message prints what was shown if the check fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("120", "Rp 1.500.000", "250 m2")));

        // The project as the project list now gives it: its detail screen shows the item's targets.
        Activity detail = start(ProjectDetailActivity.class, projectIntent(data.listed(project.getId())));
        // Each detail figure is "0/", a line break, then the item's planned value unformatted: hok
        // 120, panjang 250, anggaran 1500000.
        assertEquals("0/\n120", text(detail, R.id.hok_detail));
        assertEquals("0/\n250", text(detail, R.id.panjang_detail));
        assertEquals("0/\n1500000", text(detail, R.id.keuangan_detail));
    }

    @Test
    public void itemEditedFromTheRowMenuHoldsTheNewValuesAndDeleteRemovesIt() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // The arguments after the project id are item id, hok, panjang and anggaran, which is why
        // the form shows hok "40", anggaran "1000000" and panjang "100".
        data.item(project.getId(), "1", "40", "100", "1000000");
        ActivityController<ProjectPerencanaanActivity> controller = openTile(project, "Item Pekerjaan", ProjectPerencanaanActivity.class);
        ProjectPerencanaanActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Pembersihan Bahu Jalan PJ-01"));

        rowMenu(row(list, "Pembersihan Bahu Jalan PJ-01"), "Edit");
        Activity form = next(list);
        assertEquals(List.of("Pembersihan Bahu Jalan", "40", "1000000", "100"), List.of(text(form, R.id.item_id),
                text(form, R.id.hok), text(form, R.id.anggaran), text(form, R.id.panjang)));
        // "Pemotongan Rumput" is item "5", listed as "PJ-05" after the reload.
        pickFromDialog(form, R.id.item_id, "Pemotongan Rumput");
        type(form, R.id.hok, "55");
        save(form);
        Map<String, Object> item = rows("project/perencanaan").get(0);
        // Anggaran stays "1000000" because only the item and hok were changed.
        assertEquals(List.of("5", "55", "1000000"), List.of(item.get("item_id"), item.get("hok"), item.get("anggaran")));

        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Pemotongan Rumput PJ-05"));
        rowMenu(row(list, "Pemotongan Rumput PJ-05"), "Hapus");
        confirm(list);
        waitUntil(() -> rows("project/perencanaan").isEmpty());
        // With its only item gone, the list falls back to the empty-list text.
        waitUntil(() -> texts(list).contains("Data belum tersedia"));
        assertFalse(texts(list).contains("Pemotongan Rumput PJ-05"));
    }

    @Test
    public void savingAnItemThatWasDeletedMeanwhileShowsTheServerMessageAndKeepsTheForm() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        String id = data.item(project.getId(), "1", "40", "100", "1000000");
        ProjectPerencanaanActivity list = openTile(project, "Item Pekerjaan", ProjectPerencanaanActivity.class).get();
        waitUntil(() -> texts(list).contains("Pembersihan Bahu Jalan PJ-01"));
        rowMenu(row(list, "Pembersihan Bahu Jalan PJ-01"), "Edit");
        ProjectPerencanaanPostActivity form = (ProjectPerencanaanPostActivity) next(list);

        // The item is deleted straight through the API while its edit form is still open.
        data.api.ProjectPerencanaanDelete(data.token, id).execute();
        type(form, R.id.hok, "55");
        form.findViewById(R.id.action_send).performClick();

        waitUntil(() -> dialogTexts(form) != null);
        assertEquals(List.of("INFO", "Data tidak ditemukan"), dialogTexts(form).subList(0, 2));
        assertFalse(form.isFinishing());
        // The failed save did not bring the deleted item back.
        assertTrue(rows("project/perencanaan").isEmpty());
    }
}

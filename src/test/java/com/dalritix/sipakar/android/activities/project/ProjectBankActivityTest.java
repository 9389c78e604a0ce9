/*
 * Drives the project bank screens through Robolectric. A project is made on the server through
 * ProjectFixtures, ProjectBankActivity is opened for it, and its ProjectBankPostActivity form is
 * reached from the add button or a row menu. After each save the tests check the server's
 * project/bank rows, then pause and resume the list controller before waiting for the list's text.
 * Banks are chosen through pickBank, which also asserts that the picker closed and that the field
 * shows the chosen name.
 */
package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ProjectBankActivityTest extends AppTest {

    @Test
    public void bankAddedThroughThePickerIsListedByNameAndGoneAfterDelete() throws Exception {
        DtoProjectListData project = new ProjectFixtures(loginAdmin()).addProject("name", "Jalan Desa");
        ActivityController<ProjectBankActivity> controller = open(project);
        ProjectBankActivity list = controller.get();

        list.findViewById(R.id.action_add).performClick();
        ProjectBankPostActivity form = (ProjectBankPostActivity) next(list);
        pickBank(form, "Bank Negara Indonesia");
        save(form);

        List<Map<String, Object>> banks = rows("project/bank");
        assertEquals(1, banks.size());
        assertEquals(project.getId(), banks.get(0).get("project_id"));
        // Picking "Bank Negara Indonesia" is stored as bank_id "2", and the row also carries the
        // project's id.
        assertEquals("2", banks.get(0).get("bank_id"));
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Bank Negara Indonesia"));

        rowMenu(row(list, 0), R.id.action_delete);
        confirm(list);
        // Waits for both the server row to go and the empty-list text, so the assert below cannot
        // run before the list has reloaded.
        waitUntil(() -> rows("project/bank").isEmpty() && texts(list).contains("Data belum tersedia"));
        assertFalse(texts(list).contains("Bank Negara Indonesia"));
    }

    @Test
    public void editFromTheRowMenuSwapsTheBankAndAnEditOfARowDeletedMeanwhileShowsTheServersMessage() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.addProject("name", "Jalan Desa");
        // Adds bank_id "1" straight through the Api before the screen opens; the list shows it as
        // "Bank Rakyat Indonesia".
        data.api.ProjectBankAdd(data.token, json("project_id", project.getId(), "bank_id", "1")).execute();
        ActivityController<ProjectBankActivity> controller = open(project);
        ProjectBankActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Bank Rakyat Indonesia"));

        rowMenu(row(list, 0), R.id.action_edit);
        ProjectBankPostActivity form = (ProjectBankPostActivity) next(list);
        assertEquals("EDIT BANK", form.getTitle().toString());
        assertEquals("Bank Rakyat Indonesia", text(form, R.id.bank_id));
        pickBank(form, "Bank Mandiri");
        save(form);

        assertEquals(1, rows("project/bank").size());
        // Swapping to "Bank Mandiri" updates the single row in place (bank_id "3") instead of
        // adding a second row.
        assertEquals("3", rows("project/bank").get(0).get("bank_id"));
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Bank Mandiri"));

        rowMenu(row(list, 0), R.id.action_edit);
        ProjectBankPostActivity stale = (ProjectBankPostActivity) next(list);
        // Deletes the row on the server while the edit form is still open, so the send below edits
        // a row that no longer exists.
        data.api.ProjectBankDelete(data.token, (String) rows("project/bank").get(0).get("id")).execute();
        stale.findViewById(R.id.action_send).performClick();
        waitUntil(() -> dialogTexts(stale) != null);
        assertEquals(Arrays.asList("INFO", "Data tidak ditemukan"), dialogTexts(stale).subList(0, 2));
        // A failed send leaves the form open.
        assertFalse(stale.isFinishing());
    }

    private static ActivityController<ProjectBankActivity> open(DtoProjectListData project) {
        ActivityController<ProjectBankActivity> controller = launch(ProjectBankActivity.class, projectIntent(project));
        settle();
        return controller;
    }

    /** Opens the bank picker of the form (reference/bank/all) and taps the bank with that name. */
    private static void pickBank(ProjectBankPostActivity form, String name) {
        pickFromDialog(form, R.id.bank_id, name);
        assertNull(shownDialog());
        assertEquals(name, text(form, R.id.bank_id));
    }
}

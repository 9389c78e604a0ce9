package com.dalritix.sipakar.android.activities.project;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectBankActivityTest extends AppTest {

    @Test
    public void bankAddedThroughThePickerIsListedByNameAndGoneAfterDelete() throws Exception {
        DtoProjectListData project = ProjectFixtures.createProject(loginAdmin(), "Jalan Desa");
        ActivityController<ProjectBankActivity> controller = open(project);
        ProjectBankActivity list = controller.get();

        list.findViewById(R.id.action_add).performClick();
        ProjectBankPostActivity form = (ProjectBankPostActivity) next(list);
        pickBank(form, "Bank Negara Indonesia");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        List<Map<String, Object>> banks = rows("project/bank");
        assertEquals(1, banks.size());
        assertEquals(project.getId(), banks.get(0).get("project_id"));
        assertEquals("2", banks.get(0).get("bank_id"));
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Bank Negara Indonesia"));

        rowMenu(list, R.id.action_delete);
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("delete") != null);
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("delete");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows("project/bank").isEmpty() && texts(list).contains("Data belum tersedia"));
        assertFalse(texts(list).contains("Bank Negara Indonesia"));
    }

    @Test
    public void editFromTheRowMenuSwapsTheBankAndAnEditOfARowDeletedMeanwhileShowsTheServersMessage() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectFixtures.createProject(admin, "Jalan Desa");
        Api api = new ServiceFactory().createService(Api.class);
        api.ProjectBankAdd(admin.getToken(), "{\"project_id\":\"" + project.getId() + "\",\"bank_id\":\"1\"}").execute();
        ActivityController<ProjectBankActivity> controller = open(project);
        ProjectBankActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Bank Rakyat Indonesia"));

        rowMenu(list, R.id.action_edit);
        ProjectBankPostActivity form = (ProjectBankPostActivity) next(list);
        assertEquals("EDIT BANK", form.getTitle().toString());
        assertEquals("Bank Rakyat Indonesia", ((TextView) form.findViewById(R.id.bank_id)).getText().toString());
        pickBank(form, "Bank Mandiri");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        assertEquals(1, rows("project/bank").size());
        assertEquals("3", rows("project/bank").get(0).get("bank_id"));
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Bank Mandiri"));

        rowMenu(list, R.id.action_edit);
        ProjectBankPostActivity stale = (ProjectBankPostActivity) next(list);
        api.ProjectBankDelete(admin.getToken(), (String) rows("project/bank").get(0).get("id")).execute();
        stale.findViewById(R.id.action_send).performClick();
        waitUntil(() -> dialogTexts(stale) != null);
        assertEquals(Arrays.asList("INFO", "Data tidak ditemukan"), dialogTexts(stale).subList(0, 2));
        assertFalse(stale.isFinishing());
    }

    private static ActivityController<ProjectBankActivity> open(DtoProjectListData project) {
        ActivityController<ProjectBankActivity> controller = Robolectric.buildActivity(ProjectBankActivity.class,
                ProjectFixtures.projectIntent(ProjectBankActivity.class, project)).setup();
        settle();
        return controller;
    }

    /** Opens the bank picker of the form (reference/bank/all) and taps the bank with that name. */
    private static void pickBank(ProjectBankPostActivity form, String name) {
        form.findViewById(R.id.bank_id).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView options = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).contains(name)) {
                options.getChildAt(i).performClick();
                assertFalse(picker.isShowing());
                assertEquals(name, ((TextView) form.findViewById(R.id.bank_id)).getText().toString());
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(picker.getWindow().getDecorView()));
    }

    /** Taps the first row's "more" button and then the item of its popup. */
    private static void rowMenu(ProjectBankActivity list, int itemId) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.more).performClick();
        ProjectFixtures.clickPopupItem(list, itemId);
    }
}

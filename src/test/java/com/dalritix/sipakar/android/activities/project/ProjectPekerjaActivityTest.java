package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectWorkSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectPekerjaActivityTest extends AppTest {

    private ActivityController<ProjectPekerjaActivity> openFromDetail(DtoProjectListData project) {
        Activity detail = start(ProjectDetailActivity.class, ProjectWorkSupport.intent(null, ProjectDetailActivity.class, project));
        waitUntil(() -> texts(detail).contains("Pekerja"));
        row(detail.findViewById(R.id.recycler_view), "Pekerja").findViewById(R.id.item_shortcut).performClick();
        Intent toList = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectPekerjaActivity.class.getName(), toList.getComponent().getClassName());
        return Robolectric.buildActivity(ProjectPekerjaActivity.class, toList).setup();
    }

    /** Waits until the spinner offers the entry (its list comes from the server), then picks it. */
    private static void pick(Activity form, int spinnerId, String name) {
        AdapterView<?> spinner = form.findViewById(spinnerId);
        int[] at = {-1};
        waitUntil(() -> {
            Adapter adapter = spinner.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++)
                if (name.equals(String.valueOf(adapter.getItem(i)))) at[0] = i;
            return at[0] >= 0;
        });
        spinner.setSelection(at[0]);
        settle();
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void workerSavedWithRegionPickedThroughTheCascadeHoldsTheRegionIds() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectWorkSupport.createProject(admin, "Ruas Cibiru");
        ActivityController<ProjectPekerjaActivity> controller = openFromDetail(project);
        ProjectPekerjaActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Data belum tersedia"));

        list.findViewById(R.id.action_add).performClick();
        Activity form = next(list);
        type(form, R.id.fullname, "Budi Santoso");
        type(form, R.id.no_hp, "081234567890");
        type(form, R.id.no_ktp, "3273012345670001");
        type(form, R.id.no_rek, "0012345678");
        type(form, R.id.an_no_rek, "Budi Santoso");
        type(form, R.id.address, "Jl. Dago No. 1");
        type(form, R.id.kota_lahir, "Bandung");
        pick(form, R.id.sp_provinsi, "Jawa Barat");
        pick(form, R.id.sp_kota, "Kota Bandung");
        pick(form, R.id.sp_kecamatan, "Coblong");
        pick(form, R.id.sp_kelurahan, "Dago");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        List<Map<String, Object>> workers = rows("project/pekerja");
        assertEquals(1, workers.size());
        Map<String, Object> w = workers.get(0);
        assertEquals(List.of(project.getId(), "Budi Santoso", "3273012345670001", "Bandung"),
                List.of(w.get("project_id"), w.get("fullname"), w.get("no_ktp"), w.get("kota_lahir")));
        assertEquals(List.of("1", "1", "2", "3"),
                List.of(w.get("province_id"), w.get("kota_id"), w.get("kecamatan_id"), w.get("kelurahan_id")));

        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Budi Santoso"));
        assertTrue(texts(list).containsAll(List.of("Jawa Barat", "Kota Bandung", "Coblong", "Dago")));
    }

    @Test
    public void deleteConfirmedFromTheRowMenuRemovesTheWorker() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectWorkSupport.createProject(admin, "Ruas Cibiru");
        ProjectWorkSupport.createWorker(admin, project, "Budi Santoso");
        String siti = ProjectWorkSupport.createWorker(admin, project, "Siti Aminah");
        ProjectPekerjaActivity list = openFromDetail(project).get();
        waitUntil(() -> texts(list).containsAll(List.of("Budi Santoso", "Siti Aminah")));

        row(list.findViewById(R.id.recycler_view), "Budi Santoso").findViewById(R.id.more).performClick();
        ProjectWorkSupport.clickPopupItem("Hapus");
        settle();
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("delete");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitUntil(() -> rows("project/pekerja").size() == 1);
        assertEquals(siti, rows("project/pekerja").get(0).get("id"));
        waitUntil(() -> !texts(list).contains("Budi Santoso"));
        assertTrue(texts(list).contains("Siti Aminah"));
    }
}

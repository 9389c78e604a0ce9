package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import static com.dalritix.sipakar.android.activities.project.ProjectWorkSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectStaActivityTest extends AppTest {

    private ActivityController<ProjectStaActivity> openFromDetail(DtoProjectListData project) {
        Activity detail = start(ProjectDetailActivity.class, ProjectWorkSupport.intent(null, ProjectDetailActivity.class, project));
        waitUntil(() -> texts(detail).contains("STA"));
        row(detail.findViewById(R.id.recycler_view), "STA").findViewById(R.id.item_shortcut).performClick();
        Intent toSta = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectStaActivity.class.getName(), toSta.getComponent().getClassName());
        return Robolectric.buildActivity(ProjectStaActivity.class, toSta).setup();
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String field(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    @Test
    public void generatingKm0ToKm2In1kmSegmentsListsTheRowsTheServerComputed() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectWorkSupport.createProject(admin, "Ruas Cibiru");
        ProjectStaActivity sta = openFromDetail(project).get();
        waitUntil(() -> texts(sta).contains("Data belum tersedia"));

        sta.findViewById(R.id.action_generate).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View form = dialog.getCustomView();
        ((EditText) form.findViewById(R.id.prefix)).setText("STA ");
        ((EditText) form.findViewById(R.id.km_start)).setText("0");
        ((EditText) form.findViewById(R.id.km_end)).setText("2");
        ((EditText) form.findViewById(R.id.panjang_segmen)).setText("1000");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> texts(sta).contains("STA 2"));
        List<Map<String, Object>> segments = rows("project/sta");
        assertEquals(2, segments.size());
        for (int i = 0; i < 2; i++) {
            Map<String, Object> s = segments.get(i);
            assertEquals(project.getId(), s.get("project_id"));
            assertEquals("STA " + (i + 1), s.get("title"));
            assertEquals(List.of(String.valueOf(i), "0", String.valueOf(i + 1), "0"),
                    List.of(s.get("km_start"), s.get("m_start"), s.get("km_end"), s.get("m_end")));
        }
        assertTrue(ProjectWorkSupport.textsOf(row(sta.findViewById(R.id.recycler_view), "STA 1")).containsAll(List.of("0 + 0", "1 + 0")));
        assertTrue(ProjectWorkSupport.textsOf(row(sta.findViewById(R.id.recycler_view), "STA 2")).containsAll(List.of("1 + 0", "2 + 0")));
    }

    @Test
    public void staAddedThenEditedThroughTheFormHoldsTheNewValues() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectWorkSupport.createProject(admin, "Ruas Cibiru");
        ActivityController<ProjectStaActivity> controller = openFromDetail(project);
        ProjectStaActivity sta = controller.get();
        waitUntil(() -> texts(sta).contains("Data belum tersedia"));

        sta.findViewById(R.id.action_add).performClick();
        Activity form = next(sta);
        type(form, R.id.title, "STA Jembatan");
        type(form, R.id.km_start, "4");
        type(form, R.id.m_start, "250");
        type(form, R.id.km_end, "4");
        type(form, R.id.m_end, "900");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);
        assertEquals(1, rows("project/sta").size());

        controller.pause().resume();
        waitUntil(() -> texts(sta).contains("STA Jembatan"));
        row(sta.findViewById(R.id.recycler_view), "STA Jembatan").findViewById(R.id.more).performClick();
        ProjectWorkSupport.clickPopupItem("Edit");
        Activity edit = next(sta);
        assertEquals(List.of("STA Jembatan", "4", "250", "4", "900"), List.of(field(edit, R.id.title),
                field(edit, R.id.km_start), field(edit, R.id.m_start), field(edit, R.id.km_end), field(edit, R.id.m_end)));
        type(edit, R.id.title, "STA Jembatan Baru");
        type(edit, R.id.m_start, "300");
        type(edit, R.id.km_end, "5");
        type(edit, R.id.m_end, "100");
        edit.findViewById(R.id.action_send).performClick();
        waitUntil(edit::isFinishing);

        List<Map<String, Object>> segments = rows("project/sta");
        assertEquals(1, segments.size());
        Map<String, Object> s = segments.get(0);
        assertEquals(List.of("STA Jembatan Baru", "4", "300", "5", "100"),
                List.of(s.get("title"), s.get("km_start"), s.get("m_start"), s.get("km_end"), s.get("m_end")));
        controller.pause().resume();
        waitUntil(() -> texts(sta).contains("STA Jembatan Baru"));
        assertTrue(texts(sta).containsAll(List.of("4 + 300", "5 + 100")));
    }
}

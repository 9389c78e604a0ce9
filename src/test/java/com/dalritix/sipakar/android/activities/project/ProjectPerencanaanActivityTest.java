package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectPerencanaanActivityTest extends AppTest {

    @Test
    public void itemAddedThroughTheFormIsListedAndFeedsTheProjectTotals() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = ProjectWorkSupport.createProject(admin, "Ruas Cibiru");

        // The "Item Pekerjaan" tile of the project's detail screen opens the list.
        Activity detail = start(ProjectDetailActivity.class, ProjectWorkSupport.intent(null, ProjectDetailActivity.class, project));
        waitUntil(() -> texts(detail).contains("Item Pekerjaan"));
        row(detail.findViewById(R.id.recycler_view), "Item Pekerjaan").findViewById(R.id.item_shortcut).performClick();
        Intent toList = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectPerencanaanActivity.class.getName(), toList.getComponent().getClassName());
        ActivityController<ProjectPerencanaanActivity> controller = Robolectric.buildActivity(ProjectPerencanaanActivity.class, toList).setup();
        ProjectPerencanaanActivity list = controller.get();
        waitUntil(() -> texts(list).contains("Data belum tersedia"));

        list.findViewById(R.id.action_add).performClick();
        ProjectPerencanaanPostActivity form = (ProjectPerencanaanPostActivity) next(list);
        form.findViewById(R.id.item_id).performClick();
        waitUntil(() -> ProjectWorkSupport.inTopWindow(RecyclerView.class) != null
                && texts(ProjectWorkSupport.inTopWindow(RecyclerView.class)).contains("Penambalan Lubang Aspal"));
        row(ProjectWorkSupport.inTopWindow(RecyclerView.class), "Penambalan Lubang Aspal").performClick();
        assertEquals("Penambalan Lubang Aspal", ((TextView) form.findViewById(R.id.item_id)).getText().toString());
        ((EditText) form.findViewById(R.id.hok)).setText("120");
        ((EditText) form.findViewById(R.id.anggaran)).setText("1500000");
        ((EditText) form.findViewById(R.id.panjang)).setText("250");
        ((EditText) form.findViewById(R.id.km_start)).setText("3");
        ((EditText) form.findViewById(R.id.km_end)).setText("5");
        ((EditText) form.findViewById(R.id.jangka_waktu)).setText("90");
        ((EditText) form.findViewById(R.id.notes)).setText("Musim kemarau");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        List<Map<String, Object>> items = rows("project/perencanaan");
        assertEquals(1, items.size());
        Map<String, Object> item = items.get(0);
        assertEquals(project.getId(), item.get("project_id"));
        assertEquals("3", item.get("item_id"));
        assertEquals("3", item.get("km_start"));
        assertEquals("5", item.get("km_end"));
        assertEquals("90", item.get("jangka_waktu"));
        assertEquals("Musim kemarau", item.get("notes"));

        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Penambalan Lubang Aspal PJ-03"));
        List<String> shown = texts(row(list.findViewById(R.id.recycler_view), "Penambalan Lubang Aspal PJ-03"));
        assertTrue(shown.toString(), shown.containsAll(List.of("120", "Rp 1.500.000", "250 m2")));

        // project/list/all now gives the project with the item's targets (what a project list row passes on),
        // and its detail screen shows them.
        Activity detailAfter = start(ProjectDetailActivity.class,
                ProjectWorkSupport.intent(null, ProjectDetailActivity.class, ProjectWorkSupport.project(admin, project.getId())));
        assertEquals("0/\n120", ((TextView) detailAfter.findViewById(R.id.hok_detail)).getText().toString());
        assertEquals("0/\n250", ((TextView) detailAfter.findViewById(R.id.panjang_detail)).getText().toString());
        assertEquals("0/\n1500000", ((TextView) detailAfter.findViewById(R.id.keuangan_detail)).getText().toString());
    }
}

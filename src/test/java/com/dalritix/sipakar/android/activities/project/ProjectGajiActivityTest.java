package com.dalritix.sipakar.android.activities.project;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProjectGajiActivityTest extends AppTest {

    @Test
    public void ratesSetInTheFormAreListedPerTypeAndChangedInPlaceFromThePrefilledForm() throws Exception {
        DtoProjectListData project = ProjectFixtures.createProject(loginAdmin(), "Jalan Desa");
        ActivityController<ProjectGajiActivity> controller =
                Robolectric.buildActivity(ProjectGajiActivity.class, ProjectFixtures.projectIntent(ProjectGajiActivity.class, project)).setup();
        ProjectGajiActivity list = controller.get();
        settle();
        assertTrue(texts(list).contains("Data belum tersedia"));

        list.findViewById(R.id.update).performClick();
        ProjectGajiPostActivity form = (ProjectGajiPostActivity) next(list);
        ((EditText) form.findViewById(R.id.pekerja)).setText("100000");
        ((EditText) form.findViewById(R.id.tukang)).setText("125000");
        ((EditText) form.findViewById(R.id.kepala_tukang)).setText("150000");
        ((EditText) form.findViewById(R.id.mandor)).setText("175000");
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);

        assertEquals(4, rows("project/gaji").size());
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Mandor"));
        assertTrue(row(list, "Pekerja").contains("Rp 100.000"));
        assertTrue(row(list, "Tukang").contains("Rp 125.000"));
        assertTrue(row(list, "Kepala Tukang").contains("Rp 150.000"));
        assertTrue(row(list, "Mandor").contains("Rp 175.000"));

        list.findViewById(R.id.update).performClick();
        ProjectGajiPostActivity again = (ProjectGajiPostActivity) next(list);
        assertEquals("100000", ((EditText) again.findViewById(R.id.pekerja)).getText().toString());
        assertEquals("175000", ((EditText) again.findViewById(R.id.mandor)).getText().toString());
        ((EditText) again.findViewById(R.id.mandor)).setText("200000");
        again.findViewById(R.id.action_send).performClick();
        waitUntil(again::isFinishing);

        assertEquals(4, rows("project/gaji").size());
        controller.pause().resume();
        waitUntil(() -> texts(list).contains("Rp 200.000"));
        assertTrue(row(list, "Mandor").contains("Rp 200.000"));
        assertTrue(row(list, "Pekerja").contains("Rp 100.000"));
    }

    /** Texts of the list row whose first text is the given worker type. */
    private static List<String> row(ProjectGajiActivity list, String type) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> shown = texts(rows.getChildAt(i));
            if (shown.get(0).equals(type)) return shown;
        }
        throw new AssertionError("no row " + type + " in " + texts(list));
    }
}

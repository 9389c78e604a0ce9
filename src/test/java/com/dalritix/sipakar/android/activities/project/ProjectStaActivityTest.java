/*
 * Tests the STA segment screen of a project: generating segments from a start and end kilometre
 * and a segment length, adding and editing one segment through the form, deleting from the row
 * menu, and working offline from rows already in the local Room database. Online tests compare the
 * list with server rows from rows(...). Offline tests write rows into the database named
 * "sipakar", which the screen reads, and then switch offline before starting it. Positions are
 * shown as km + m, so a start at km 4, m 250 reads "4 + 250".
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.room.Room;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.AppDatabase;
import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProjectStaActivityTest extends AppTest {

    @Test
    public void generatingKm0ToKm2In1kmSegmentsListsTheRowsTheServerComputed() throws Exception {
        DtoProjectListData project = new ProjectFixtures(loginAdmin()).project("Ruas Cibiru");
        ProjectStaActivity sta = openTile(project, "STA", ProjectStaActivity.class).get();
        waitUntil(() -> texts(sta).contains("Data belum tersedia"));

        // The generate dialog takes a title prefix, a start and end kilometre, and a segment
        // length in metres.
        sta.findViewById(R.id.action_generate).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View form = dialog.getCustomView();
        ((EditText) form.findViewById(R.id.prefix)).setText("STA ");
        ((EditText) form.findViewById(R.id.km_start)).setText("0");
        ((EditText) form.findViewById(R.id.km_end)).setText("2");
        ((EditText) form.findViewById(R.id.panjang_segmen)).setText("1000");
        // Km 0 to 2 in 1000 m segments gives two segments, km 0–1 and km 1–2, each titled with the
        // prefix plus a number counted from 1.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> texts(sta).containsAll(List.of("STA 1", "STA 2")));
        List<Map<String, Object>> segments = rows("project/sta");
        assertEquals(2, segments.size());
        for (int i = 0; i < 2; i++) {
            Map<String, Object> s = segments.get(i);
            // Segment i runs from km i, m 0 to km i+1, m 0; for example, the second segment (i =
            // 1) runs from "1" to "2".
            assertEquals(List.of(project.getId(), "STA " + (i + 1), String.valueOf(i), "0", String.valueOf(i + 1), "0"),
                    List.of(s.get("project_id"), s.get("title"), s.get("km_start"), s.get("m_start"), s.get("km_end"), s.get("m_end")));
        }
        // The first five texts of a row are the title, followed by the labelled start and end.
        assertEquals(List.of("STA 1", "Awal:", "0 + 0", "Akhir:", "1 + 0"), texts(row(sta, "STA 1")).subList(0, 5));
        assertEquals(List.of("STA 2", "Awal:", "1 + 0", "Akhir:", "2 + 0"), texts(row(sta, "STA 2")).subList(0, 5));
    }

    @Test
    public void staAddedThenEditedThroughTheFormHoldsTheNewValues() throws Exception {
        DtoProjectListData project = new ProjectFixtures(loginAdmin()).project("Ruas Cibiru");
        ActivityController<ProjectStaActivity> controller = openTile(project, "STA", ProjectStaActivity.class);
        ProjectStaActivity sta = controller.get();
        waitUntil(() -> texts(sta).contains("Data belum tersedia"));

        sta.findViewById(R.id.action_add).performClick();
        Activity form = next(sta);
        type(form, R.id.title, "STA Jembatan");
        type(form, R.id.km_start, "4");
        type(form, R.id.m_start, "250");
        type(form, R.id.km_end, "4");
        type(form, R.id.m_end, "900");
        save(form);
        // Saving the form writes one server row; the list is refreshed afterwards by pausing and
        // resuming.
        assertEquals(1, rows("project/sta").size());

        controller.pause().resume();
        waitUntil(() -> texts(sta).contains("STA Jembatan"));
        rowMenu(row(sta, "STA Jembatan"), "Edit");
        Activity edit = next(sta);
        // The edit form is prefilled from the saved segment.
        assertEquals(List.of("STA Jembatan", "4", "250", "4", "900"), List.of(text(edit, R.id.title),
                text(edit, R.id.km_start), text(edit, R.id.m_start), text(edit, R.id.km_end), text(edit, R.id.m_end)));
        type(edit, R.id.title, "STA Jembatan Baru");
        type(edit, R.id.m_start, "300");
        type(edit, R.id.km_end, "5");
        type(edit, R.id.m_end, "100");
        save(edit);

        List<Map<String, Object>> segments = rows("project/sta");
        // There is still only one row, so the edit updated the segment rather than adding a second
        // one.
        assertEquals(1, segments.size());
        Map<String, Object> s = segments.get(0);
        assertEquals(List.of(project.getId(), "STA Jembatan Baru", "4", "300", "5", "100"), List.of(s.get("project_id"),
                s.get("title"), s.get("km_start"), s.get("m_start"), s.get("km_end"), s.get("m_end")));
        controller.pause().resume();
        waitUntil(() -> texts(sta).contains("STA Jembatan Baru"));
        assertTrue(texts(sta).containsAll(List.of("4 + 300", "5 + 100")));
    }

    @Test
    public void deleteConfirmedFromTheRowMenuRemovesTheSegment() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // One kilometre in 500 m segments with prefix "S" yields two segments, S1 and S2.
        data.api.ProjectStaGenerate(data.token, project.getId(), "S", "0", "1", "500").execute();
        ProjectStaActivity sta = openTile(project, "STA", ProjectStaActivity.class).get();
        waitUntil(() -> texts(sta).containsAll(List.of("S1", "S2")));

        rowMenu(row(sta, "S1"), "Hapus");
        confirm(sta);
        // Only S2 should remain on the server after the delete is confirmed.
        waitUntil(() -> rows("project/sta").size() == 1);
        assertEquals("S2", rows("project/sta").get(0).get("title"));
        waitUntil(() -> !texts(sta).contains("S1"));
        assertTrue(texts(sta).contains("S2"));
    }

    @Test
    public void offlineTheListComesFromTheDownloadedRowsWithoutAddOrGenerate() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // The server gets a segment S1 here, which the offline list must not show.
        data.api.ProjectStaGenerate(data.token, project.getId(), "S", "0", "1", "1000").execute();
        // What a project download leaves on the phone, and the offline switch's setting.
        DtoProjectStaData downloaded = new DtoProjectStaData();
        downloaded.setId("77");
        downloaded.setProject_id(project.getId());
        downloaded.setTitle("STA Unduhan");
        downloaded.setKm_start("3");
        downloaded.setM_start("0");
        downloaded.setKm_end("3");
        downloaded.setM_end("500");
        // Main-thread queries are allowed because the test inserts directly, and the database is
        // closed before the screen opens it.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "sipakar")
                .allowMainThreadQueries().build();
        db.staDAO().insert(downloaded);
        db.close();
        goOffline();

        // The detail screen builds the STA tile only online, so the screen is started as the tile would start it.
        ProjectStaActivity sta = start(ProjectStaActivity.class, projectIntent(project));
        waitUntil(() -> texts(sta).contains("STA Unduhan"));
        // The downloaded row's start at km 3, m 0 and end at km 3, m 500 are shown as "3 + 0" and
        // "3 + 500".
        assertTrue(texts(row(sta, "STA Unduhan")).containsAll(List.of("3 + 0", "3 + 500")));
        assertFalse(texts(sta).contains("S1"));
        // Offline, the add and generate buttons and the row menu are all hidden.
        assertEquals(View.GONE, sta.findViewById(R.id.action_add).getVisibility());
        assertEquals(View.GONE, sta.findViewById(R.id.action_generate).getVisibility());
        assertEquals(View.GONE, row(sta, "STA Unduhan").findViewById(R.id.more).getVisibility());
    }

    @Test
    public void offlineSortByDateAddedListsTheOlderDownloadedRowFirst() throws Exception {
        DtoProjectListData project = new ProjectFixtures(loginAdmin()).project("Ruas Cibiru");
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "sipakar")
                .allowMainThreadQueries().build();
        // The newer row is inserted first, so insert order alone would put it on top.
        for (String[] r : new String[][]{{"2", "STA Baru", "2024-03-02 08:00:00"}, {"1", "STA Lama", "2024-03-01 08:00:00"}}) {
            DtoProjectStaData downloaded = new DtoProjectStaData();
            downloaded.setId(r[0]);
            downloaded.setProject_id(project.getId());
            downloaded.setTitle(r[1]);
            downloaded.setDate_added(r[2]);
            db.staDAO().insert(downloaded);
        }
        db.close();
        goOffline();
        ProjectStaActivity sta = start(ProjectStaActivity.class, projectIntent(project));
        waitUntil(() -> texts(sta).containsAll(List.of("STA Baru", "STA Lama")));

        sta.onOptionsItemSelected(new RoboMenuItem(R.id.action_sorting));
        MaterialDialog sort = latestMaterialDialog();
        ((Spinner) sort.getCustomView().findViewById(R.id.sort_list)).setSelection(0);
        // idle() lets the spinner's selection settle before the dialog is confirmed.
        idle();
        sort.getActionButton(DialogAction.POSITIVE).performClick();

        waitUntil(() -> texts(row(sta, 0)).contains("STA Lama"));
        assertTrue(texts(row(sta, 1)).contains("STA Baru"));
    }
}

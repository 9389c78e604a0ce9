/*
 * Tests the realisation screen opened from the project detail. The screen lists each work item
 * with zero achieved against its targets. Each row's three buttons open the matching realisation
 * screen for that item. A failed server call is reported in an info dialog shown over an empty
 * list.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectRealisasiActivityTest extends AppTest {

    @Test
    public void realisasiTileListsEveryWorkItemWithNothingAchievedAgainstItsTargets() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        // A second work item is added, so the list must show both names.
        f.item(f.project.getId(), "5", "8", "0", "750000");
        Activity detail = start(ProjectDetailActivity.class, projectIntent(f.project));

        clickTile(detail, "Realisasi");
        Activity realisasi = next(detail);

        assertEquals(ProjectRealisasiActivity.class, realisasi.getClass());
        waitUntil(() -> texts(realisasi).contains("Pemotongan Rumput"));
        List<String> shown = texts(realisasi);
        assertTrue(shown.toString(), shown.contains("Pembersihan Bahu Jalan"));
        // Each value is shown as achieved/target; with no realisation recorded yet, every
        // numerator and the percentage are zero.
        assertTrue(shown.toString(), shown.containsAll(List.of("0/20", "0/500", "0/5000000", "0/8", "0/750000", "0%")));
    }

    @Test
    public void rowButtonsOpenPhysicalProgressSpendingAndAttendanceOfThatItem() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        Activity realisasi = start(ProjectRealisasiActivity.class, projectIntent(f.project));
        waitUntil(() -> texts(realisasi).contains("0/20"));

        int[] buttons = {R.id.action_fisik, R.id.action_keuangan, R.id.action_presensi};
        Class<?>[] screens = {ProjectFisikRealisasiActivity.class, ProjectKeuanganRealisasiActivity.class,
                ProjectPresensiDetailActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            int button = buttons[i];
            // A one-slot array carries the started intent out of the lambda, because a lambda can
            // only capture effectively final locals.
            Intent[] next = new Intent[1];
            // The screen loads in onCreate and again in onResume; a tap that lands while the
            // second reply rebuilds the row is tried again.
            waitUntil(() -> {
                tap(row(realisasi, 0).findViewById(button));
                return (next[0] = shadowOf(realisasi).getNextStartedActivity()) != null;
            });
            Intent started = next[0];
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The item travels to the next screen as a serialized DtoProjectRealisasiData under
            // extradata_2, and its id must be the seeded item's id.
            assertEquals(f.item.getId(), ((DtoProjectRealisasiData) started.getSerializableExtra("extradata_2")).getId());
        }
    }

    @Test
    public void aServerErrorIsShownInTheInfoDialog() throws Exception {
        ProjectFixtures f = new ProjectFixtures(loginAdmin()).withWorkItem();
        // The server is reset after the fixtures log in, so the screen's request is answered with
        // the error text checked below.
        server.reset();

        FragmentActivity realisasi = start(ProjectRealisasiActivity.class, projectIntent(f.project));

        waitUntil(() -> dialogTexts(realisasi) != null);
        assertTrue(dialogTexts(realisasi).toString(), dialogTexts(realisasi).contains("Token tidak valid, silakan login kembali"));
        assertTrue(texts(realisasi).contains("Data belum tersedia"));
    }
}

/*
 * Robolectric tests of the ImpActivity dashboard. The main test seeds two projects with planned
 * and realised work through ProjectFixtures, then logs out and back in through the form so the
 * dashboard loads everything fresh. It checks the percentages and "done/\nplan" figures on a card
 * and the satker-to-PPK filter chain, which reloads the list. It also opens the Imp2Activity
 * per-PPK detail. Two shorter tests cover the bottom-menu link to ProjectListActivity and the
 * hidden filter for the penyedia role.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.auth.UserLoginActivity;
import com.dalritix.sipakar.android.activities.project.ProjectFixtures;
import com.dalritix.sipakar.android.activities.project.ProjectListActivity;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.Static;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;

/**
 * Every test runs on a 360 by 900 dp screen, so the rows looked up by text are laid out the same
 * way each run.
 */
@Config(qualifiers = "w360dp-h900dp")
public class ImpActivityTest extends AppTest {

    @Test
    public void dashboardShowsServerProgressAndSatkerNarrowsIt() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        // Project a sits in satker 1 and PPK 1, project b in satker 2 and PPK 3; the satker filter
        // later tells them apart.
        String a = data.addProject("name", "Paket Utara", "satker_id", "1", "ppk_id", "1").getId();
        String b = data.addProject("name", "Paket Timur", "satker_id", "2", "ppk_id", "3").getId();
        // item 1 "Pembersihan Bahu Jalan" in satker 1, item 3 "Penambalan Lubang Aspal" in satker 2
        String planA = data.item(a, "1", "10", "200", "4000000");
        // Realised 4 hok and 50 panjang against the plan's 10 and 200, which the card must show as
        // 40% and 25%.
        data.api.ProjectFisikRealisasiAdd(data.token, json("project_id", a, "parent_id", planA, "hok", "4", "panjang", "50")).execute();
        // Realised 1,000,000 of the planned 4,000,000, which is 25% on the budget label.
        data.api.ProjectKeuanganRealisasiAdd(data.token, json("project_id", a, "parent_id", planA, "anggaran", "1000000")).execute();
        // The item in project b gets a plan of 5, 20 and 100 with no realisation, so its detail
        // later reads 0 of 5.
        data.item(b, "3", "5", "20", "100");
        // Logs out so the dashboard is reached through the real login form after all data is on
        // the server.
        new Helper(RuntimeEnvironment.getApplication()).logout();

        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_username, "admin");
        type(login, R.id.et_password, "admin123");
        login.findViewById(R.id.action_sign_in).performClick();
        ImpActivity dashboard = (ImpActivity) next(login);
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        // Waits for one card per work item, two here, and for the first item's card to be bound.
        waitUntil(() -> cards(list) == 2 && findRow(list, "Pembersihan Bahu Jalan") != null);

        View card = row(list, "Pembersihan Bahu Jalan");
        assertEquals("40%", text(card, R.id.progress_hok_label));
        assertEquals("25%", text(card, R.id.progress_panjang_label));
        assertEquals("25%", text(card, R.id.progress_anggaran_label));
        // Each detail label is realised over planned, split by "/" and a line break.
        assertEquals("4/\n10", text(card, R.id.hok_detail));
        assertEquals("50/\n200", text(card, R.id.panjang_detail));
        assertEquals("1000000/\n4000000", text(card, R.id.keuangan_detail));
        // The progress views keep their value in a private "percent" field, read by reflection; 4
        // of 10 hok gives 40.
        assertEquals(40f, (float) ReflectionHelpers.getField(card.findViewById(R.id.progress_hok), "percent"), 0f);
        assertEquals(25f, (float) ReflectionHelpers.getField(card.findViewById(R.id.progress_anggaran), "percent"), 0f);

        Spinner satker = dashboard.findViewById(R.id.spinner_satker);
        Spinner ppk = dashboard.findViewById(R.id.spinner_ppk);
        // the first, unfiltered PPK list must be in before a satker is chosen, or it may land last
        waitUntil(() -> satker.getAdapter() != null && satker.getAdapter().getCount() == 3
                && ppk.getAdapter() != null && ppk.getAdapter().getCount() == 4);
        // Position 2 is the last of the three satker entries; choosing it shrinks the PPK list
        // from four entries to two, with that satker's PPK at position 1.
        satker.setSelection(2);
        waitUntil(() -> ppk.getAdapter() != null && ppk.getAdapter().getCount() == 2);
        assertEquals("PPK 2.1 Ruas Timur", ppk.getAdapter().getItem(1).toString());
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.main_swipe);
        settle(); // the new PPK list reloads the dashboard once more
        // After the reload only project b's item is left, and the swipe indicator must be off so
        // the count is final.
        waitUntil(() -> !swipe.isRefreshing() && cards(list) == 1 && findRow(list, "Penambalan Lubang Aspal") != null);

        // Tapping the card title opens the item's per-PPK detail screen.
        tap(row(list, "Penambalan Lubang Aspal").findViewById(R.id.title));
        Imp2Activity detail = (Imp2Activity) next(dashboard);
        assertEquals("Penambalan Lubang Aspal", detail.getTitle().toString());
        RecyclerView perPpk = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(perPpk, "PPK 2.1 Ruas Timur") != null);
        // Project b's item has no realisation, so its PPK row reads 0 over the planned 5 hok.
        assertEquals("0/\n5", text(row(perPpk, "PPK 2.1 Ruas Timur"), R.id.hok_detail));
    }

    @Test
    public void paketInTheBottomMenuOpensTheProjectList() throws Exception {
        loginAdmin();
        // Starts the dashboard directly with a null intent, relying only on the stored login.
        ImpActivity dashboard = start(ImpActivity.class, null);

        // The bottom menu item is found by the id held in Static.ID_MENU_PAKET.
        dashboard.findViewById(Static.ID_MENU_PAKET).performClick();

        assertEquals(ProjectListActivity.class, next(dashboard).getClass());
    }

    @Test
    public void penyediaGetsNoSatkerOrPpkFilter() throws Exception {
        // The penyedia account's dashboard must hide the whole satker and PPK filter block.
        login("penyedia", "penyedia123");
        ImpActivity dashboard = start(ImpActivity.class, null);

        assertEquals(View.GONE, dashboard.findViewById(R.id.holder_filter).getVisibility());
    }

    /**
     * Returns 0 while no adapter is set yet, so waitUntil can poll before the first load finishes.
     */
    private static int cards(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}

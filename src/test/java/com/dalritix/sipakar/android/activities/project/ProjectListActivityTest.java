/*
 * Tests the project list and what it opens, against server rows put straight into
 * rows("project/list") with projectRow. openList launches ProjectListActivity and polls names,
 * which reads project names from the recycler's FastItemAdapter after its local filter, until the
 * expected count shows. The tests cover the local search filter and a submitted search that asks
 * the server again. They also cover delete, both confirmed and for a row already gone, the detail
 * screen's module tiles, the satker, PPK and status spinners, and the sort, favourite and category
 * menu entries.
 */
package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.dashboard.ImpActivity;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.utils.Static;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.projectRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fixes the screen at 360 by 800 dp, so the list and its dialogs are laid out at a known size.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ProjectListActivityTest extends AppTest {

    /**
     * Adds two projects a day apart; the list shows the newer one, "Jembatan Kali Bening", first.
     */
    private void seed() {
        rows("project/list").add(projectRow("1", "Jalan Cipanas", "2024-01-01 08:00:00"));
        rows("project/list").add(projectRow("2", "Jembatan Kali Bening", "2024-01-02 08:00:00"));
    }

    /** Opens the project list and waits until it shows that many projects. */
    static ActivityController<ProjectListActivity> openList(int projects) {
        ActivityController<ProjectListActivity> list = launch(ProjectListActivity.class, new Intent());
        // Polls until the adapter holds that many projects before returning.
        waitUntil(() -> names(list.get()).size() == projects);
        settle();
        return list;
    }

    /** Names of the projects the list holds (after its local filter). */
    static List<String> names(Activity list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((FastItemAdapter<?>) recycler(list).getAdapter()).getAdapterItems())
            out.add(((ProjectListAdapter.SimpleItem) item).getData().getName());
        return out;
    }

    @Test
    public void listShowsServerProjectsAndSubmittedSearchNarrowsIt() throws Exception {
        loginAdmin();
        seed();
        Activity imp = start(ImpActivity.class, new Intent());
        // Reaches the list from ImpActivity through its Static.ID_MENU_PAKET entry.
        imp.findViewById(Static.ID_MENU_PAKET).performClick();
        Activity list = next(imp);
        assertEquals(ProjectListActivity.class, list.getClass());
        waitUntil(() -> names(list).size() == 2);
        settle();
        // Newest date_added comes first: 2024-01-02 before 2024-01-01.
        assertEquals(Arrays.asList("Jembatan Kali Bening", "Jalan Cipanas"), names(list));

        // typing filters the loaded rows
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setQuery("jemb", false);
        // The query is not submitted, so it filters only the rows already loaded, ignoring case:
        // "jemb" keeps "Jembatan Kali Bening".
        assertEquals(Arrays.asList("Jembatan Kali Bening"), names(list));

        // submitting asks the server again, which now holds one more match
        rows("project/list").add(projectRow("3", "Jalan Cipanas Hilir", "2024-01-03 08:00:00"));
        search.setQuery("cipanas", true);
        // The new row, dated 2024-01-03, shows first, so the submit fetched from the server rather
        // than filtering the two loaded rows.
        waitUntil(() -> names(list).equals(Arrays.asList("Jalan Cipanas Hilir", "Jalan Cipanas")));
    }

    @Test
    public void deleteAfterConfirmingRemovesTheProjectFromServerAndList() throws Exception {
        loginAdmin();
        seed();
        ProjectListActivity list = openList(2).get();

        // Row 0 is "Jembatan Kali Bening", id "2".
        rowMenu(row(list, 0), "Hapus");
        assertEquals(Arrays.asList("Are you sure?", "Won't be able to recover this data!", "Tidak", "Ya"),
                dialogTexts(list));
        confirm(list);

        waitUntil(() -> "Data berhasil dihapus!".equals(ShadowToast.getTextOfLatestToast()));
        // Only id "1" remains on the server.
        assertEquals(Arrays.asList("1"), ids(rows("project/list")));
        waitUntil(() -> names(list).equals(Arrays.asList("Jalan Cipanas")));
    }

    @Test
    public void deletingAProjectAlreadyGoneShowsTheServerMessage() throws Exception {
        loginAdmin();
        seed();
        ProjectListActivity list = openList(2).get();

        rowMenu(row(list, 0), "Hapus");
        // Index 1 of the server rows is project "2", the one whose delete is pending, so the
        // server no longer has it when the delete is confirmed.
        rows("project/list").remove(1);
        confirm(list);

        waitUntil(() -> dialogTexts(list) != null && dialogTexts(list).contains("Data tidak ditemukan"));
        // The server's message arrives in a dialog titled "INFO".
        assertEquals("INFO", dialogTexts(list).get(0));
    }

    @Test
    public void rowOpensProjectDetailShowingItsNameAndItsTilesOpenTheModules() throws Exception {
        loginAdmin();
        seed();
        ProjectListActivity list = openList(2).get();

        // Opens row 0, project "2", by tapping its title.
        tap(row(list, 0).findViewById(R.id.title));
        Activity detail = next(list);

        assertEquals(ProjectDetailActivity.class, detail.getClass());
        assertEquals("Jembatan Kali Bening", text(detail, R.id.name));
        RecyclerView tiles = detail.findViewById(R.id.recycler_view);
        List<Class<?>> modules = Arrays.asList(ProjectPerencanaanActivity.class, ProjectStaActivity.class,
                ProjectPekerjaActivity.class, ProjectGajiActivity.class, ProjectAssignPekerjaPickerActivity.class,
                ProjectRealisasiActivity.class, ProjectBankActivity.class, ProjectFileActivity.class);
        // One tile per module, in the order listed above.
        assertEquals(modules.size(), tiles.getAdapter().getItemCount());
        for (int i = 0; i < modules.size(); i++) {
            tap(((ProjectPelaksanaanTabAdapter.SimpleItem.ViewHolder) tiles.findViewHolderForAdapterPosition(i)).button);
            // Each tap is checked at once, so the next started intent is the one this tile
            // started.
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(modules.get(i).getName(), started.getComponent().getClassName());
            // Every module receives the project under the "extradata" extra.
            assertEquals("2", ((DtoProjectListData) started.getSerializableExtra("extradata")).getId());
        }
    }

    @Test
    public void satkerPpkAndTypeSpinnersFilterTheListOnTheServer() throws Exception {
        loginAdmin();
        // Three projects that differ in satker_id, ppk_id and status, so each spinner narrows the
        // list differently.
        Map<String, Object> north = projectRow("1", "Jalan Cipanas", "2024-01-01 08:00:00");
        north.put("satker_id", "1");
        north.put("ppk_id", "2");
        north.put("status", "Swakelola");
        Map<String, Object> east = projectRow("2", "Jembatan Kali Bening", "2024-01-02 08:00:00");
        east.put("satker_id", "2");
        east.put("ppk_id", "3");
        east.put("status", "Kontraktual Pembangunan");
        Map<String, Object> north2 = projectRow("3", "Jalan Cibodas", "2024-01-03 08:00:00");
        north2.put("satker_id", "1");
        north2.put("ppk_id", "1");
        rows("project/list").add(north);
        rows("project/list").add(east);
        rows("project/list").add(north2);
        ProjectListActivity list = openList(3).get();

        Spinner satker = list.findViewById(R.id.spinner_satker), ppk = list.findViewById(R.id.spinner_ppk);
        satker.setSelection(2);
        // Index 2 of the satker spinner keeps only the project with satker_id "2".
        waitUntil(() -> names(list).equals(Arrays.asList("Jembatan Kali Bening")));
        // The PPK spinner is refilled for the chosen satker and holds two entries, the second
        // being "PPK 2.1 Ruas Timur".
        waitUntil(() -> ppk.getAdapter().getCount() == 2);
        assertEquals("PPK 2.1 Ruas Timur", ppk.getAdapter().getItem(1).toString());

        satker.setSelection(1);
        // Back at index 1, both satker_id "1" projects are listed, newest first.
        waitUntil(() -> names(list).equals(Arrays.asList("Jalan Cibodas", "Jalan Cipanas")));
        waitUntil(() -> ppk.getAdapter().getCount() == 3);
        settle();
        ppk.setSelection(2);
        // Index 2 of the refilled PPK spinner leaves only Jalan Cipanas, the project with ppk_id
        // "2".
        waitUntil(() -> names(list).equals(Arrays.asList("Jalan Cipanas")));

        ((Spinner) list.findViewById(R.id.spinner_status)).setSelection(3);
        // No project in the current selection matches the status at index 3, so the list ends up
        // empty.
        waitUntil(() -> names(list).isEmpty());
    }

    @Test
    public void sortDialogFavouriteAndCategoryFilterWork() throws Exception {
        loginAdmin();
        seed();
        ProjectListActivity list = openList(2).get();

        // sort: Date Added, ascending
        menu(list, R.id.action_sorting);
        MaterialDialog sort = (MaterialDialog) shownDialog();
        assertEquals("Filter", sort.getTitleView().getText().toString());
        ((Spinner) sort.getCustomView().findViewById(R.id.dir_list)).setSelection(0);
        // Lets the spinner's selection be handled before the positive button is pressed.
        idle();
        sort.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> names(list).equals(Arrays.asList("Jalan Cipanas", "Jembatan Kali Bening")));

        // the star only toggles its icon and reloads
        menu(list, R.id.action_favourite);
        // The tap turns isBookmark on while the list keeps both projects.
        assertTrue(list.isBookmark());
        settle();
        assertEquals(2, names(list).size());

        // the category picker lists the server's categories; picking one reloads the list
        menu(list, R.id.action_filter);
        // Waits for a new dialog, not the sort dialog that may still count as shown.
        waitUntil(() -> shownDialog() instanceof MaterialDialog && shownDialog() != sort);
        MaterialDialog category = (MaterialDialog) shownDialog();
        assertEquals("Pilih Kategori", category.getTitleView().getText().toString());
        RecyclerView choices = category.getCustomView().findViewById(R.id.recycler_view);
        assertEquals(4, choices.getAdapter().getItemCount());
        // RecyclerView creates view holders only after measure and layout, so the list is laid out
        // at 1080 by 4000 px, room for all four choices, before a holder is looked up.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 4000);
        // Picks the fourth category; the dialog must close and the list reloads.
        choices.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertFalse(category.isShowing());
        settle();
        assertEquals(2, names(list).size());
        menu(list, R.id.action_filter);
        waitUntil(() -> shownDialog() instanceof MaterialDialog && shownDialog() != category);
        // The picked category, "Jembatan", now appears in the picker's title.
        assertEquals("Pilih Kategori (Jembatan)", ((MaterialDialog) shownDialog()).getTitleView().getText().toString());
    }

    /** Taps an entry of the toolbar's options menu. */
    private static void menu(Activity list, int id) {
        // performIdentifierAction returns false when no menu entry has that id, so a missing entry
        // fails the test.
        assertTrue(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0));
    }

    private static List<String> ids(List<Map<String, Object>> rows) {
        List<String> out = new ArrayList<>();
        // String.valueOf lets the ids compare as strings whatever type they are stored as.
        for (Map<String, Object> row : rows) out.add(String.valueOf(row.get("id")));
        return out;
    }
}

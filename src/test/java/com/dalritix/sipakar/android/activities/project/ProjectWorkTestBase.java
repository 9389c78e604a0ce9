package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the project module tests: data set up through the backend stand-in's HTTP API (as another
 * user of the app would have left it), the detail screen's tiles, row menus, pickers and confirmations.
 */
abstract class ProjectWorkTestBase extends AppTest {

    protected User admin;

    protected static Api api() {
        return new ServiceFactory().createService(Api.class);
    }

    /** Logs in as admin and creates a project through project/list_post/add; returns it as project/list/all gives it. */
    protected DtoProjectListData loginAndCreateProject(String name) throws Exception {
        admin = loginAdmin();
        String id = api().ProjectListAdd(admin.getToken(), new Gson().toJson(Map.of("name", name, "year", "2024",
                "status", "Swakelola", "province_id", "1"))).execute().body().getIdOnline();
        return project(id);
    }

    /** The project as project/list/all gives it now (what a row of the project list passes on). */
    protected DtoProjectListData project(String id) throws Exception {
        for (DtoProjectListData p : api().ProjectListAll(admin.getToken(), null, null, null, "", "", "", 1).execute().body().getData())
            if (id.equals(p.getId())) return p;
        throw new AssertionError("project " + id + " not listed");
    }

    /** A work item of the project (project/perencanaan_post/add), as the server returns it. */
    protected DtoProjectPerencanaanData createItem(DtoProjectListData project, String masterItemId) throws Exception {
        return api().ProjectPerencanaanAdd(admin.getToken(), new Gson().toJson(Map.of("project_id", project.getId(),
                "item_id", masterItemId, "hok", "40", "anggaran", "1000000", "panjang", "100"))).execute().body().getData().get(0);
    }

    /** A worker of the project (project/pekerja_post/add); returns its id. */
    protected String createWorker(DtoProjectListData project, String fullname) throws Exception {
        return api().ProjectPekerjaAdd(admin.getToken(), new Gson().toJson(Map.of("project_id", project.getId(),
                "fullname", fullname, "kelamin", "M"))).execute().body().getIdOnline();
    }

    protected static Intent detailIntent(DtoProjectListData project) {
        return new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra(ProjectDetailActivity.EXTRA_DATA, project);
    }

    /** Opens the project's detail screen, taps the tile and builds the screen it starts. */
    protected static <T extends Activity> ActivityController<T> openTile(DtoProjectListData project, String tile, Class<T> expected) {
        Activity detail = start(ProjectDetailActivity.class, detailIntent(project));
        waitUntil(() -> texts(detail).contains(tile));
        row(detail.findViewById(R.id.recycler_view), tile).findViewById(R.id.item_shortcut).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The shown row of a RecyclerView whose texts include the given one. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        throw new AssertionError("no row showing " + text + " in " + texts(list));
    }

    protected static View row(Activity activity, String text) {
        return row((RecyclerView) activity.findViewById(R.id.recycler_view), text);
    }

    /** Taps the row's ⋮ and the popup menu item with that title (androidx PopupMenu, shown in its own window). */
    protected static void rowMenu(Activity activity, String rowText, String item) {
        row(activity, rowText).findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView list = find(windows.get(w), ListView.class);
            if (list == null) continue;
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (item.equals(String.valueOf(adapter.getItem(i)))) {
                    list.performItemClick(null, i, adapter.getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + item);
    }

    /** Answers "Ya" in the delete confirmation the screen shows. */
    protected static void confirmDelete(FragmentActivity activity) {
        settle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("delete");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps the picker field, waits for the list the server gave and taps the entry with that name. */
    protected static void pickFromDialog(Activity form, int fieldId, String name) {
        form.findViewById(fieldId).performClick();
        waitUntil(() -> {
            RecyclerView list = inTopWindow(RecyclerView.class);
            return list != null && texts(list).contains(name);
        });
        row(inTopWindow(RecyclerView.class), name).performClick();
        settle();
    }

    /** Waits until the spinner offers the entry (its list may come from the server), then selects it. */
    protected static void select(Activity form, int spinnerId, String name) {
        AdapterView<?> spinner = form.findViewById(spinnerId);
        int[] at = {-1};
        waitUntil(() -> (at[0] = offered(spinner).indexOf(name)) >= 0);
        spinner.setSelection(at[0]);
        settle();
    }

    protected static List<String> offered(AdapterView<?> spinner) {
        List<String> out = new ArrayList<>();
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }

    protected static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    protected static String field(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** The topmost window's first visible view of that type (dialogs, popups). */
    protected static <T extends View> T inTopWindow(Class<T> type) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            T found = find(windows.get(w), type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}

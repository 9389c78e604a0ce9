package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Data set up on the backend stand-in through its HTTP API, and finders for rows, popups and dialogs. */
final class ProjectWorkSupport {

    private ProjectWorkSupport() {
    }

    private static Api api() {
        return new ServiceFactory().createService(Api.class);
    }

    /** A project created through project/list_post/add, read back as project/list/all lists it. */
    static DtoProjectListData createProject(User user, String name) throws Exception {
        String id = api().ProjectListAdd(user.getToken(), new Gson().toJson(Map.of("name", name, "year", "2024",
                "status", "Swakelola", "province_id", "1"))).execute().body().getIdOnline();
        return project(user, id);
    }

    /** The project as project/list/all now gives it (totals and progress as the server computes them). */
    static DtoProjectListData project(User user, String id) throws Exception {
        for (DtoProjectListData p : api().ProjectListAll(user.getToken(), null, null, null, "", "", "", 1).execute().body().getData())
            if (id.equals(p.getId())) return p;
        throw new AssertionError("project " + id + " not listed");
    }

    /** A work item created through project/perencanaan_post/add, as the list returns it. */
    static DtoProjectPerencanaanData createItem(User user, DtoProjectListData project, String itemId, String hok) throws Exception {
        return api().ProjectPerencanaanAdd(user.getToken(), new Gson().toJson(Map.of("project_id", project.getId(),
                "item_id", itemId, "hok", hok, "anggaran", "1000000", "panjang", "100"))).execute().body().getData().get(0);
    }

    /** A worker created through project/pekerja_post/add; returns its id. */
    static String createWorker(User user, DtoProjectListData project, String fullname) throws Exception {
        return api().ProjectPekerjaAdd(user.getToken(), new Gson().toJson(Map.of("project_id", project.getId(),
                "fullname", fullname, "kelamin", "M"))).execute().body().getIdOnline();
    }

    static Intent intent(Activity from, Class<? extends Activity> cls, DtoProjectListData project) {
        return new Intent(from == null ? org.robolectric.RuntimeEnvironment.getApplication() : from, cls)
                .putExtra("extradata", project);
    }

    /** The row of a RecyclerView whose texts include the given one. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (textsOf(child).contains(text)) return child;
        }
        throw new AssertionError("no row showing " + text);
    }

    static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Clicks the item with this title in the popup menu that is showing (androidx PopupMenu's list). */
    static void clickPopupItem(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView list = find(windows.get(w), ListView.class);
            if (list == null) continue;
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (title.equals(String.valueOf(adapter.getItem(i)))) {
                    list.performItemClick(null, i, adapter.getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    /** The topmost window's first view of that type (dialogs, popups). */
    static <T extends View> T inTopWindow(Class<T> type) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            T found = find(windows.get(w), type);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Selects a position of a spinner the way a user's pick does (the listener runs on layout). */
    static void pick(AdapterView<?> spinner, int position) {
        spinner.setSelection(position);
    }
}

package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.R;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the project list's rows, its row menu and the app's MaterialDialog pickers in tests. */
final class ProjectListScreens {

    private ProjectListScreens() {
    }

    /** A project row as the server stores it. */
    static Map<String, Object> project(String id, String name, String dateAdded) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        row.put("date_added", dateAdded);
        row.put("date_modified", dateAdded);
        return row;
    }

    static RecyclerView recycler(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** Names of the projects the list holds (after its local filter). */
    static List<String> names(Activity list) {
        List<String> out = new ArrayList<>();
        FastItemAdapter<?> adapter = (FastItemAdapter<?>) recycler(list).getAdapter();
        for (Object item : adapter.getAdapterItems()) out.add(((ProjectListAdapter.SimpleItem) item).getData().getName());
        return out;
    }

    static ProjectListAdapter.ViewHolder row(Activity list, int position) {
        RecyclerView rv = recycler(list);
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            // lay the list out tall enough to hold the row
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
        }
        ProjectListAdapter.ViewHolder holder = (ProjectListAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder;
    }

    /** Opens the row's ⋮ menu and clicks the entry with that title ("Edit" / "Hapus"). */
    static void rowMenu(Activity list, int position, String title) {
        row(list, position).more.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no row menu", popup);
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the middle of a view as a finger would: a touch down and up dispatched to its window. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog when it is showing, else null. */
    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}

package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.gantt.view.DateView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Drivers shared by the realisation and attendance screen tests: row views, row menus, confirmations. */
abstract class ScreenTest extends AppTest {

    /** Switches the app to offline mode, as ProjectListActivity's offline switch does (BaseActivity.setOffline). */
    static void goOffline() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OFFLINE", Context.MODE_PRIVATE).edit().putInt("OFFLINE", 1).commit();
    }

    /** A view of the list row at that position (R.id.recycler_view). */
    static View rowView(Activity activity, int position, int id) {
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        return recycler.getChildAt(position).findViewById(id);
    }

    /** Clicks the shortcut tile with that title on a tile screen (ProjectDetail, PresensiDetail). */
    static void clickTile(Activity activity, String title) {
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> recycler.getChildCount() > 0);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View tile = recycler.getChildAt(i);
            if (texts(tile).contains(title)) {
                View button = tile.getId() == R.id.item_shortcut ? tile : tile.findViewById(R.id.item_shortcut);
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + title + " in " + texts(recycler));
    }

    /** The MaterialDialog the app shows, once it is up. */
    static MaterialDialog latestMaterialDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a day in the dialog's or screen's DateView R.id.date as its CalendarDatePickerDialog would (month 1-based). */
    static void pick(DateView date, int year, int month, int day) {
        date.onDateSet(null, year, month - 1, day);
    }

    /** Chooses the list's day through its sort dialog (fragment_misc_filter_presensi_master) and applies it. */
    static void showDay(Activity list, int year, int month, int day) {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_sorting));
        MaterialDialog filter = latestMaterialDialog();
        pick((DateView) filter.findViewById(R.id.date), year, month, day);
        filter.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Clicks an item of the androidx PopupMenu the app showed last (its list lives in a PopupWindow). */
    static void clickPopupItem(int itemId) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(window.getContentView());
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MenuItem && ((MenuItem) adapter.getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no popup menu item " + itemId);
    }

    /** Presses the positive button of the DialogFragment shown under that tag, once it is up. */
    static void confirm(FragmentActivity activity, String tag) {
        DialogFragment[] shown = new DialogFragment[1];
        waitUntil(() -> (shown[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && shown[0].getDialog() != null);
        ((AlertDialog) shown[0].getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

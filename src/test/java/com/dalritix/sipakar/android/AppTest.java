package com.dalritix.sipakar.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.activities.project.ProjectDetailActivity;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.views.gantt.view.DateView;
import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;

import net.gotev.uploadservice.UploadService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh backend stand-in on the base_url port and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendStub server;

    @Before
    public void startServer() {
        server = BackendStub.start(port());
        server.reset();
        // FileProvider caches its roots in a static map, which outlives one test's storage folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        HELD_UPLOAD_DELEGATES.clear();
    }

    /** Lets the requests this test started finish here, so that no reply reaches the next test. */
    @After
    public void drainRequests() {
        okhttp3.Dispatcher dispatcher =
                ((okhttp3.OkHttpClient) ReflectionHelpers.getStaticField(ServiceFactory.class, "httpClient")).dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The port of the app's base_url setting, where the backend stand-in listens. */
    public static int port() {
        return android.net.Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    }

    /** The app's own Api, as its presenters get it. */
    public static Api api() {
        return new ServiceFactory().createService(Api.class);
    }

    // ---------------------------------------------------------------- time

    /** Idles the main looper until the condition holds (network callbacks arrive there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending work (delays, network replies) run for a while. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs what is due on the main looper now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- login, screens, server rows

    /** Logs in through the backend and stores the user as the app's login does. */
    protected User login(String username, String password) throws Exception {
        User user = api().UserLogin(username, password).execute().body().getData().get(0);
        new Helper(RuntimeEnvironment.getApplication()).setLoggedInUser(user);
        return user;
    }

    protected User loginAdmin() throws Exception {
        return login("admin", "admin123");
    }

    /** Switches the app to offline mode, as ProjectListActivity's offline switch does (BaseActivity.setOffline). */
    protected static void goOffline() {
        RuntimeEnvironment.getApplication().getSharedPreferences("OFFLINE", Context.MODE_PRIVATE).edit().putInt("OFFLINE", 1).commit();
    }

    /** Builds the screen with the intent (its component is set to cls) and takes it to resumed and visible. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    /** Waits for the activity to start another one; returns that Intent. */
    protected static Intent nextStarted(Activity from) {
        Intent[] holder = new Intent[1];
        waitUntil(() -> (holder[0] = shadowOf(from).getNextStartedActivity()) != null);
        return holder[0];
    }

    /** Waits for the activity to start another one and builds that one with the same intent. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = nextStarted(from);
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /** As next(from), for a started screen that must be the expected one; returns its controller (to pause/resume it). */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** The next activity started for a result (plain startActivity calls, code -1, are passed over), once there. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (next.requestCode != -1) return (started[0] = next) != null;
            }
            return false;
        });
        return started[0];
    }

    /** The project under "extradata", as the project list's rows and the detail screen's tiles start a screen. */
    protected static Intent projectIntent(DtoProjectListData project) {
        return new Intent().putExtra("extradata", project);
    }

    /** The project and a work item's realisation row under "extradata_2", as the realisation rows start a screen. */
    protected static Intent itemIntent(DtoProjectListData project, Serializable item) {
        return projectIntent(project).putExtra("extradata_2", item);
    }

    /** Opens the project's detail screen, taps the tile and builds the screen it starts, which must be the expected one. */
    protected static <T extends Activity> ActivityController<T> openTile(DtoProjectListData project, String tile, Class<T> expected) {
        Activity detail = start(ProjectDetailActivity.class, projectIntent(project));
        clickTile(detail, tile);
        return next(detail, expected);
    }

    /** Rows the backend holds in a table, e.g. "project/sta". */
    protected List<Map<String, Object>> rows(String table) {
        return server.table(table);
    }

    // ---------------------------------------------------------------- reading screens

    /** All texts shown under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText() != null) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The text of the TextView with that id under the view / in the screen. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the form's send button and waits until the form closes after the save. */
    protected static void save(Activity form) {
        form.findViewById(R.id.action_send).performClick();
        waitUntil(form::isFinishing);
    }

    /** The first visible view of that type under the view, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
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

    // ---------------------------------------------------------------- lists: rows, row menus, tiles

    protected static RecyclerView recycler(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The row at that adapter position of the screen's list (R.id.recycler_view), once the list has it laid out. */
    protected static View row(Activity activity, int position) {
        RecyclerView list = recycler(activity);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown row of a RecyclerView whose texts include the given one, or null. */
    protected static View findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        return null;
    }

    /** As findRow, failing when there is no such row. */
    protected static View row(RecyclerView list, String text) {
        View row = findRow(list, text);
        if (row == null) throw new AssertionError("no row showing " + text + " in " + texts(list));
        return row;
    }

    protected static View row(Activity activity, String text) {
        return row(recycler(activity), text);
    }

    /** Taps the row's ⋮ (R.id.more) and the item of the popup menu it opens. */
    protected static void rowMenu(View row, int itemId) {
        row.findViewById(R.id.more).performClick();
        clickPopupItem(itemId);
    }

    protected static void rowMenu(View row, String title) {
        row.findViewById(R.id.more).performClick();
        clickPopupItem(title);
    }

    /** Clicks the item with that id of the androidx PopupMenu shown last (its list lives in a PopupWindow). */
    protected static void clickPopupItem(int itemId) {
        clickPopupItem(item -> item.getItemId() == itemId, "id " + itemId);
    }

    protected static void clickPopupItem(String title) {
        clickPopupItem(item -> title.equals(String.valueOf(item.getTitle())), title);
    }

    private static void clickPopupItem(Predicate<MenuItem> wanted, String what) {
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        ListView list = find(popup.getContentView(), ListView.class);
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MenuItem && wanted.test((MenuItem) adapter.getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + what);
    }

    /** Clicks the shortcut tile with that title on a tile screen (ProjectDetail, PresensiDetail). */
    protected static void clickTile(Activity activity, String title) {
        waitUntil(() -> findRow(recycler(activity), title) != null);
        View tile = row(activity, title);
        (tile.getId() == R.id.item_shortcut ? tile : tile.findViewById(R.id.item_shortcut)).performClick();
    }

    /** Taps the middle of a view as a finger would: a touch down and up dispatched to its window (views on top may take it). */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // ---------------------------------------------------------------- dialogs and pickers

    /** Texts of the dialog fragment currently shown by the activity, or null. */
    protected static List<String> dialogTexts(FragmentActivity activity) {
        DialogFragment shown = shownFragment(activity, DialogFragment.class);
        return shown == null ? null : texts(shown.getDialog().getWindow().getDecorView());
    }

    private static <T extends DialogFragment> T shownFragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) return type.cast(fragment);
        }
        return null;
    }

    /** Presses "Ya" on the ConfirmationDialogFragment the activity shows, once it is up. */
    protected static void confirm(FragmentActivity activity) {
        waitUntil(() -> shownFragment(activity, ConfirmationDialogFragment.class) != null);
        ((androidx.appcompat.app.AlertDialog) shownFragment(activity, ConfirmationDialogFragment.class).getDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The latest dialog when it is showing, else null. */
    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The MaterialDialog the app shows, once it is up. */
    protected static MaterialDialog latestMaterialDialog() {
        waitUntil(() -> shownDialog() instanceof MaterialDialog);
        return (MaterialDialog) shownDialog();
    }

    /** In the dialog on top, taps the row showing that text once the list (often the server's) has it. */
    protected static void chooseInDialog(String text) {
        View[] choice = new View[1];
        waitUntil(() -> {
            RecyclerView list = inTopWindow(RecyclerView.class);
            return list != null && (choice[0] = findRow(list, text)) != null;
        });
        choice[0].performClick();
        settle();
    }

    /** Taps a picker field and, in the dialog it opens, the entry with that text. */
    protected static void pickFromDialog(Activity form, int fieldId, String text) {
        form.findViewById(fieldId).performClick();
        chooseInDialog(text);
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

    /** Picks a day in a DateView (a dialog's or screen's R.id.date) as its CalendarDatePickerDialog would (month 1-based). */
    protected static void pickDate(DateView date, int year, int month, int day) {
        date.onDateSet(null, year, month - 1, day);
    }

    /** Taps a date field, picks the day in the CalendarDatePickerDialog it opens and presses Done (month 1-based). */
    protected static void pickDate(FragmentActivity form, int fieldId, int year, int month, int day) {
        form.findViewById(fieldId).performClick();
        idle();
        CalendarDatePickerDialog picker = (CalendarDatePickerDialog) form.getSupportFragmentManager()
                .findFragmentByTag("fragment_date_picker_name");
        picker.onDayOfMonthSelected(year, month - 1, day);
        picker.getView().findViewById(com.doomonafireball.betterpickers.R.id.done).performClick();
        idle();
    }

    /** Chooses the list's day through its sort dialog (fragment_misc_filter_presensi_master) and applies it. */
    protected static void showDay(Activity list, int year, int month, int day) {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_sorting));
        MaterialDialog filter = latestMaterialDialog();
        pickDate((DateView) filter.findViewById(R.id.date), year, month, day);
        filter.getActionButton(DialogAction.POSITIVE).performClick();
    }

    // ---------------------------------------------------------------- files and uploads

    /** A local file with that name and content. */
    protected static File localFile(String name, String content) throws Exception {
        File file = new File(Files.createTempDirectory("pick").toFile(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the screen's browse button and answers the document chooser it opens with the Uri; returns the chooser's intent. */
    protected static Intent pickFile(Activity screen, int browseId, Uri picked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(browseId).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return chooser.intent;
    }

    /** Taps "Galeri" in the photo source dialog shown last and answers the gallery it opens with the file; returns its intent. */
    protected static Intent pickFromGallery(Activity screen, File file) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowActivity.IntentForResult gallery = startedForResult(screen);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return gallery.intent;
    }

    /**
     * On a post screen with title, notes, a file (browse, text_download) and send: fills it in, uploads the file,
     * sends and waits until the screen closes after the save.
     */
    protected static void fillAndSend(Activity post, String title, String notes, File file) {
        type(post, R.id.title, title);
        type(post, R.id.notes, notes);
        String before = text(post, R.id.text_download);
        pickFile(post, R.id.action_browse, Uri.fromFile(file));
        runUpload();
        waitUntil(() -> !text(post, R.id.text_download).equals(before)); // the uploaded file's name
        save(post);
    }

    private static final List<Object> HELD_UPLOAD_DELEGATES = new ArrayList<>();

    /**
     * Runs the uploads queued so far and tells how many: under Robolectric gotev's startUpload only records a start of
     * UploadService (other started services, e.g. FirebaseChatService, are passed over). gotev keeps each upload's
     * status delegate only weakly (UploadService.uploadDelegates) and the app holds none, so a garbage collection
     * would silently drop the completion callback: the test holds them strongly first.
     */
    protected static int runQueuedUploads() {
        Map<String, WeakReference<Object>> delegates = ReflectionHelpers.getStaticField(UploadService.class, "uploadDelegates");
        for (WeakReference<Object> ref : delegates.values()) if (ref.get() != null) HELD_UPLOAD_DELEGATES.add(ref.get());
        int ran = 0;
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (UploadService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(UploadService.class, service).create().startCommand(0, 1);
                ran++;
            }
        }
        return ran;
    }

    /** Waits for the upload the screen queues and runs it. */
    protected static void runUpload() {
        waitUntil(() -> runQueuedUploads() > 0);
    }
}

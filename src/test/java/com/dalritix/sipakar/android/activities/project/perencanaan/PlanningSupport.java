package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
import com.dalritix.sipakar.android.utils.ConfirmationDialogFragment;
import com.google.gson.Gson;

import net.gotev.uploadservice.UploadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Projects set up on the backend stand-in, file picking + upload as a person does it, row finders. */
final class PlanningSupport {

    private PlanningSupport() {
    }

    static Api api() {
        return new ServiceFactory().createService(Api.class);
    }

    /** A project created through project/list_post/add, as project/list/all gives it. */
    static DtoProjectListData createProject(User user, String name) throws Exception {
        String id = api().ProjectListAdd(user.getToken(), new Gson().toJson(Map.of("name", name, "year", "2024",
                "status", "Swakelola", "province_id", "1"))).execute().body().getIdOnline();
        for (DtoProjectListData p : api().ProjectListAll(user.getToken(), null, null, null, "", "", "", 1).execute().body().getData())
            if (id.equals(p.getId())) return p;
        throw new AssertionError("project " + id + " not listed");
    }

    /** A planning task (project_perencanaan/schedule_post/add), as the server returns it. */
    static DtoProjectTaskData createTask(User user, DtoProjectListData project, String name) throws Exception {
        return api().ProjectPerencanaanScheduleAdd(user.getToken(), new Gson().toJson(Map.of("project_id", project.getId(),
                "name", name, "type", "AHSP", "unit_code", "m3", "volume", "120", "start", "2024-05-01", "end", "2024-06-30")))
                .execute().body().getData().get(0);
    }

    /** A small local file with the given name. */
    static File localFile(String name) throws Exception {
        File dir = Files.createTempDirectory("pick").toFile();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        return file;
    }

    /**
     * Taps the post screen's browse button, answers the file chooser with the file and runs the upload the screen
     * then queues (gotev's UploadService, which Robolectric does not start by itself).
     */
    static void pickAndUpload(Activity post, int browseId, File file) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        post.findViewById(browseId).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(post).getNextStartedActivityForResult();
        shadowOf(post).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        holdUploadDelegates();
        Intent upload;
        do {
            upload = shadowOf(app).getNextStartedService();
        } while (upload != null && !UploadService.class.getName().equals(upload.getComponent().getClassName()));
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
    }

    /**
     * On a post screen with title, notes, a file (browse, text_download) and send: fills it in, uploads the file,
     * sends and waits until the screen closes after the save.
     */
    static void fillAndSend(Activity post, String title, String notes, File file) {
        ((EditText) post.findViewById(R.id.title)).setText(title);
        ((EditText) post.findViewById(R.id.notes)).setText(notes);
        TextView shown = post.findViewById(R.id.text_download);
        String before = shown.getText().toString();
        pickAndUpload(post, R.id.action_browse, file);
        waitFor(() -> !shown.getText().toString().equals(before)); // the uploaded file's name
        post.findViewById(R.id.action_send).performClick();
        waitFor(post::isFinishing);
    }

    /** Idles the main looper until the condition holds (as AppTest.waitUntil). */
    static void waitFor(BooleanSupplier condition) {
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

    private static final List<Object> HELD_DELEGATES = new ArrayList<>();

    /**
     * gotev keeps a request's status delegate only weakly (UploadService.uploadDelegates) and the screens keep no
     * reference to theirs, so a garbage collection during the upload would silently drop the completion callback.
     * The test holds them strongly to stay deterministic.
     */
    @SuppressWarnings("unchecked")
    private static void holdUploadDelegates() {
        try {
            Field field = UploadService.class.getDeclaredField("uploadDelegates");
            field.setAccessible(true);
            for (WeakReference<Object> ref : ((Map<String, WeakReference<Object>>) field.get(null)).values())
                if (ref.get() != null) HELD_DELEGATES.add(ref.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a RecyclerView whose texts include the given one, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (textsOf(child).contains(text)) return child;
        }
        return null;
    }

    static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Clicks an item of the row popup (an androidx PopupMenu) shown last. */
    static void clickPopupItem(int itemId) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView menu = find(windows.get(w), ListView.class);
            if (menu == null) continue;
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                    menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + itemId);
    }

    /** Presses "Ya" on the confirmation dialog the activity shows. */
    static void confirm(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ConfirmationDialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                return;
            }
        throw new AssertionError("no confirmation dialog");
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
}

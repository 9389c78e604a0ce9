package com.dalritix.sipakar.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.utils.Helper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh backend stand-in on 127.0.0.1:8765 and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendStub server;

    @Before
    public void startServer() {
        server = BackendStub.start(port());
        server.reset();
        // FileProvider caches its roots in a static map, which outlives one test's storage folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The port of the app's base_url setting, where the backend stand-in listens. */
    public static int port() {
        return android.net.Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    }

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

    /** Logs in through the backend and stores the user as the app's login does. */
    protected User login(String username, String password) throws Exception {
        User user = new ServiceFactory().createService(Api.class).UserLogin(username, password).execute().body().getData().get(0);
        new Helper(RuntimeEnvironment.getApplication()).setLoggedInUser(user);
        return user;
    }

    protected User loginAdmin() throws Exception {
        return login("admin", "admin123");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Waits for the activity to start another one and builds that one with the same intent. */
    protected static Activity next(Activity from) throws Exception {
        Intent[] holder = new Intent[1];
        waitUntil(() -> (holder[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = holder[0];
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Rows the backend holds in a table, e.g. "project/sta". */
    protected List<Map<String, Object>> rows(String table) {
        return server.table(table);
    }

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

    /** Texts of the dialog fragment currently shown by the activity, or null. */
    protected static List<String> dialogTexts(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                return texts(dialog.getWindow().getDecorView());
            }
        }
        return null;
    }
}

/*
 * Drives the app through up to five screens under Robolectric and records each one. launch starts
 * BackendStub on AppTest's port and builds SplashActivity. show dumps each screen through
 * printTexts and renders it to a 720x1280 bitmap. The loop then advances the main looper until the
 * current activity starts another one, which it builds next. The run ends after the fifth screen,
 * or when no activity starts within ten seconds.
 */
package com.dalritix.sipakar.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalritix.sipakar.android.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric is the Android host here. Starts the backend stand-in, launches
 * SplashActivity, follows each activity it starts, prints the texts each screen shows and saves a
 * PNG of it under launcher-out/. Run with: mvn -B -ntp test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The backend is started first, so it is already listening when the launched screens run.
        BackendStub.start(AppTest.port());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // The run stops after five screens even if activities keep starting, so a chain of
        // redirects cannot loop forever.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            show(activity, screen);
            Intent next = null;
            // Each screen gets ten seconds of wall-clock time to start the next activity.
            long deadline = System.currentTimeMillis() + 10_000;
            while (next == null && System.currentTimeMillis() < deadline) {
                // Each pass advances the paused main looper by 100 ms so that posted work can run.
                // The short real sleep gives other threads time to run.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                // getNextStartedActivity consumes the recorded intent and returns null until the
                // activity starts one.
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(5);
            }
            // The intent's component names the class to build. The intent itself is passed in so
            // its extras reach the new activity.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // The size is fixed to match the configured screen: at xhdpi (2x), 360dp*2=720 and
        // 640dp*2=1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by screen number plus class name, for example 1-SplashActivity.png, so
        // each rerun overwrites the same files.
        File out = new File("launcher-out/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates launcher-out relative to the working directory when it is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + out.getPath());
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes precedence, and a hint is printed in brackets only when the text is
            // empty.
            if (text != null && text.length() > 0) System.out.println("   " + text);
            else if (hint != null && hint.length() > 0) System.out.println("   [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            // Walks the tree depth-first in child order, so the output follows the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

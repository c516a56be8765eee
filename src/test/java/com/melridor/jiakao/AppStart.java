/*
 * Robolectric test that acts as a user who only watches. It launches the launcher activity, then
 * loops in 100 ms steps. Each step builds any activity the app started and captures it through
 * show, and captures each newly shown dialog once. The run ends three seconds after HomeActivity
 * appears, with a final capture, and fails after 600 steps without it.
 */
package com.melridor.jiakao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melridor.jiakao.module.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's host part (scripts/start.sh runs it by name; the test run leaves it out):
 * starts the app from its launcher intent with the real Application against the API stand-in that
 * the script started, lets the main looper and the clock run as on a phone until the home screen
 * shows, and prints each screen's name and visible text, saving a screenshot of it. It taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final File OUT = new File("target/screenshots");
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        Dialog shownDialog = null;
        long homeShownAt = 0;
        // t counts loop steps of 100 ms; the extra 300 ms spent after each new screen is not added
        // to it.
        for (long t = 0; t < 60_000; t += 100) {
            if (intent != null) {
                Class<? extends Activity> cls =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the activity through create, start and resume and makes it visible,
                // so its views are laid out before show runs.
                current = Robolectric.buildActivity(cls, intent).setup().get();
                intent = null;
                run(300);
                show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
                if (current instanceof HomeActivity) {
                    homeShownAt = t;
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Compares with the last dialog shown, so each dialog is printed once even though
            // getLatestDialog keeps returning it.
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                show("Dialog over " + current.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
            // Home shown at step t gives one more capture 3000 ms of steps later, so data loaded
            // in the meantime appears in it.
            if (homeShownAt > 0 && t - homeShownAt >= 3000) {
                show(current.getClass().getSimpleName() + " (loaded)", current.getWindow().getDecorView());
                return;
            }
            run(100);
            // Picks up the next activity the app asked to start, if any; it is built on the next
            // pass.
            intent = shadowOf(app).getNextStartedActivity();
            // An implicit intent names no class to build, so it is only printed and dropped.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("(the app asked the system for " + intent.getAction() + ")");
                intent = null;
            }
        }
        throw new AssertionError("the home screen did not show within 60 s");
    }

    /** Lets real time pass for the background threads and the same time on the main looper's clock. */
    private static void run(long millis) throws InterruptedException {
        // Sleeping lets worker threads, such as network calls, progress in real time. idleFor then
        // runs the main looper tasks due within the same span, including any those threads posted.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void show(String name, View root) throws Exception {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== screen: " + name);
        System.out.println(text.toString().trim());
        // A view that was never laid out has zero size and gets no screenshot.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            OUT.mkdirs();
            // Example: a second capture named "Dialog over HomeActivity" is saved as
            // 2-Dialog_over_HomeActivity.png.
            File file = new File(OUT, (++shots) + "-" + name.replaceAll("\\W+", "_") + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(screenshot " + file + ")");
        }
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            CharSequence s = ((android.widget.TextView) view).getText();
            // Text that is empty after trimming is skipped. Each kept text takes one line, in
            // depth-first order.
            if (s != null && s.toString().trim().length() > 0) {
                text.append(s.toString().trim()).append('\n');
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}

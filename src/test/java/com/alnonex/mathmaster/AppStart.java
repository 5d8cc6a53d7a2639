/*
 * Resolves the launcher activity from the package manager's launch intent and brings it through
 * its full lifecycle. It then advances the paused main looper so delayed posts can run, and walks
 * every root view that WindowManagerGlobal holds. The activity's own window and any dialog windows
 * are handled the same way: their visible texts are printed depth-first, and each laid-out window
 * is rendered with native graphics.
 */
package com.alnonex.mathmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as the device would, under Robolectric: the manifest's launcher intent, the real
 * Application, the splash time on the main looper. Prints each window's visible texts and writes a
 * PNG of it to target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name is taken from the intent's component and loaded by reflection, so the
        // test follows whatever the manifest marks as launcher; asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on, so getIntent in the activity sees what a device launch
        // would give it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Only tasks due within these 2000 ms of looper time run; anything scheduled later has not
        // happened when the windows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        File dir = new File("target/screens");
        dir.mkdirs();
        // Windows are numbered from 1 in both the printout and the file name, so the second root
        // is written as window2.png.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = 0; i < windows.size(); i++) {
            View window = windows.get(i);
            System.out.println("== window " + (i + 1) + ": "
                    + (window == activity.getWindow().getDecorView() ? launcher.getSimpleName() : "dialog"));
            printTexts(window);
            // A window that has not been laid out has zero width or height, and createBitmap
            // rejects that, so such a window is only printed.
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(bitmap));
                File png = new File(dir, "window" + (i + 1) + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // The quality value is ignored for PNG, which is lossless; try-with-resources
                    // closes the file even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   screen: " + png.getPath());
            }
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so texts inside an
        // invisible parent are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

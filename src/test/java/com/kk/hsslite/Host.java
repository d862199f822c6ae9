/*
 * Test helpers that play the system's part: launch builds an activity from an intent, and waitFor
 * and press drain the main looper so posted work lands before assertions. snap saves a view's
 * drawing as a file.
 */
package com.kk.hsslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * What the tests and StartApp share: starting an activity as the system does and waiting for
 * the app's own threads.
 */
public class Host {

    public static Activity launch(Intent intent) throws Exception {
        // The intent must name an Activity subclass, or this throws; setup() takes the activity
        // through create, start, resume and a visible window before returning it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until done holds, for at most ten seconds of real time. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // done is checked before each pause, so a condition that already holds returns at once;
        // 200 rounds of 50 ms give the ten-second cap, and a timeout returns silently, leaving the
        // caller's assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses one of the alert dialog's buttons, as the user does. */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes what the view shows as target/screens/NAME.png. */
    public static File snap(View view, String name) throws Exception {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

/*
 * Robolectric tests of the launch path. The splash, built from the package's launch intent,
 * requests storage and then either advances to MainScreen or closes on denial. The start screen's
 * buttons open the editor with a type extra or the about dialog, and back asks for a rating.
 */
package com.kk.hsslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.hairstyle.ui.AboutDialog;

/** The splash and the start screen, as the launcher starts them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * getLaunchIntentForPackage gives null if the manifest declares no launch activity, and
     * Host.launch then fails.
     */
    SpalshActivity launch() throws Exception {
        return (SpalshActivity) Host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void grantedSplashFillsItsBarThenOpensTheStartScreen() throws Exception {
        // Only write access is granted, which the test shows is enough for the splash to proceed
        // without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SpalshActivity splash = launch();
        // Halfway through, the bar must be below 100 with the splash still open; by the time it
        // finishes the bar is at 100 and MainScreen has been started.
        Host.waitFor(() -> splash.seekBar.getProgress() >= 50);
        assertTrue(splash.seekBar.getProgress() < 100 && !splash.isFinishing());
        Host.waitFor(splash::isFinishing);
        assertTrue(splash.isFinishing());
        assertEquals(100, splash.seekBar.getProgress());
        assertEquals(MainScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedSplashCloses() throws Exception {
        SpalshActivity splash = launch();
        // With nothing granted the splash requests with code 1002; Robolectric never answers a
        // request, so the test passes two denials in itself.
        assertEquals(1002, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(1002, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenOpensTheEditorAndTheAbout() {
        MainScreen screen = Robolectric.setupActivity(MainScreen.class);
        // Idling runs posted work, after which the logo has an animation attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.logoView.getAnimation() != null);

        screen.maleButton.performClick();
        Intent male = shadowOf(app).getNextStartedActivity();
        assertEquals(HairStyleDemoActivity.class.getName(), male.getComponent().getClassName());
        // The male button sends type 0 and the female button type 1; the -1 default shows up if
        // the extra is missing.
        assertEquals(0, male.getIntExtra("type", -1));
        screen.femaleButton.performClick();
        assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("type", -1));

        screen.infoButton.performClick();
        AboutDialog about = (AboutDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        ((Button) about.findViewById(R.id.btnCloseDialog)).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void backOnTheStartScreenAsksForARating() {
        MainScreen screen = Robolectric.setupActivity(MainScreen.class);
        screen.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        Host.press(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.kk.hsslite", shadowOf(app).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
        // same positive press now shows the toast and keeps the screen open; negative then
        // finishes it.
        shadowOf(app).checkActivities(true);
        Host.press(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals(" Unable to find market app", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        Host.press(rate, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }
}

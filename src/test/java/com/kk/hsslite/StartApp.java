/*
 * A runnable walkthrough that writes screen pictures rather than testing behaviour. It grants
 * storage, launches the launch intent's activity and snaps the splash once its progress reaches
 * 50. It then waits for the splash to finish, launches the activity it started and snaps that
 * screen after three seconds of looper time.
 */
package com.kk.hsslite;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a tap on its launcher icon does (storage granted),
 * lets the splash run its course and writes a picture of each screen it reaches under
 * target/screens. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions first lets the splash go on instead of requesting them and
        // closing on a denial.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Host.waitFor(() -> ((SpalshActivity) splash).progress >= 50);
        System.out.println("Splash: " + Host.snap(splash.getWindow().getDecorView(), "splash"));
        Host.waitFor(splash::isFinishing);
        // Robolectric only records the splash's startActivity, so the next activity is launched
        // here by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity screen = Host.launch(next);
        // lets the logo's two-second slide end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Start screen: " + Host.snap(screen.getWindow().getDecorView(), "start_screen"));
    }
}

/*
 * Splash screen that shows a seek bar, passes the string resource add_applicaion_key to D.a().a,
 * and then makes sure storage permission is held. With permission already granted,
 * SplashDelayRunnable starts at once on a new thread. Otherwise it starts only after the request
 * result comes back granted, and a refusal closes the screen. Both handlers are bound to this
 * activity in the constructor, and the seek bar is exposed through a static getter.
 */
package com.kk.hsslite;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SeekBar;

import app.hairstyle.ui.SplashDelayRunnable;
import app.hairstyle.ui.SplashProgressHandler;
import app.hairstyle.ui.SplashToMainHandler;
import c.b.b.a.e.a.D;

public class SpalshActivity extends Activity {

    public Handler progressHandler;
    public Handler mainHandler;
    public SeekBar seekBar;
    public int progress = 0;

    public SpalshActivity() {
        // Created before onCreate, so both handlers exist before the delay thread can start.
        mainHandler = new SplashToMainHandler(this);
        progressHandler = new SplashProgressHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash_layout);
        seekBar = (SeekBar) findViewById(R.id.seekBar);

        // Đăng ký
        String applicationID = getString(R.string.add_applicaion_key);
        D.a().a(this, applicationID, null, null);

        // Only write access is checked, but a missing grant asks for both read and write under
        // request code 1002.
        boolean allowWrite = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!allowWrite) {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1002);
        } else {
            Thread thread = new Thread(new SplashDelayRunnable(this));
            thread.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1002) {
            // Only the first result is checked, which is read access, the first permission in the
            // request. An empty array counts as a refusal, and finishing here means the delay
            // thread never starts.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Thread thread = new Thread(new SplashDelayRunnable(this));
                thread.start();
            } else {
                finish();
            }
        }
    }

    /**
     * Returns null if it is called before onCreate has bound the seek bar.
     */
    public static SeekBar getSeekBar(SpalshActivity activity) {
        return activity.seekBar;
    }

}

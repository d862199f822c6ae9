package app.hairstyle.ui;

import android.util.Log;

import com.kk.hsslite.SpalshActivity;

/**
 * Runnable for the splash screen delay.
 * Waits two seconds, then signals the splash handler.
 */
public class SplashDelayRunnable implements Runnable {

	public final SpalshActivity activity;

	public SplashDelayRunnable(final SpalshActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		// Must run off the UI thread, since it blocks for two seconds. Any exception logs and
		// skips the message, so the splash never moves on.
		try {
			// Wait 2 seconds before transitioning
			Thread.sleep(2000);
			activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			Log.v("Hair Style", e.toString());
		}
	}
}

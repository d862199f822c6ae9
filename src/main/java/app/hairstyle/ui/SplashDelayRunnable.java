package app.hairstyle.ui;

import android.util.Log;

import com.kk.hsslite.SpalshActivity;

/**
 * Runnable for the splash screen delay.
 * Fills the splash bar over two seconds, then signals the splash to open the main screen.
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
			// Wait 2 seconds before transitioning, showing the progress every 200 ms
			while (activity.progress < 100) {
				Thread.sleep(200);
				activity.progress += 10;
				activity.progressHandler.sendEmptyMessage(0);
			}
			activity.mainHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			Log.v("Hair Style", e.toString());
		}
	}
}

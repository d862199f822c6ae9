package app.hairstyle.ui;

import android.os.Handler;
import android.os.Message;

import com.kk.hsslite.SpalshActivity;

/**
 * Handler for splash screen progress updates.
 * Shows the activity's current progress value on the progress bar.
 */
public class SplashProgressHandler extends Handler {
	
	public final SpalshActivity activity;
	
	public SplashProgressHandler(final SpalshActivity act) {
		activity = act;
	}

	/**
	 * Message contents are ignored; the bar shows progress as it is when handled, not when sent.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		// Update progress bar with the current value
		SpalshActivity.getSeekBar(activity).setProgress(activity.progress);
	}
}

package app.hairstyle.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.kk.hsslite.MainScreen;
import com.kk.hsslite.SpalshActivity;

/**
 * Handler for transitioning from splash screen to main screen.
 */
public class SplashToMainHandler extends Handler {

	public final SpalshActivity activity;

	public SplashToMainHandler(final SpalshActivity act) {
		activity = act;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Create intent to launch MainScreen
		Intent intent = new Intent(activity, MainScreen.class);
		// finish only marks the activity to close, so the launch still proceeds and the splash
		// leaves the back stack.
		activity.finish();
		activity.startActivity(intent);
	}
}

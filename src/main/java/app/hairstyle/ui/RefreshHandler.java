package app.hairstyle.ui;

import android.os.Handler;
import android.os.Message;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Handler that re-initialises the activity's views.
 */
public class RefreshHandler extends Handler {

	// Parent activity reference
	public final HairStyleDemoActivity activity;

	public RefreshHandler(final HairStyleDemoActivity act) {
		activity = act;
	}

	/**
	 * Any message, whatever its what or args, re-initialises all views.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		HairStyleDemoActivity.initViews(activity);
	}
}

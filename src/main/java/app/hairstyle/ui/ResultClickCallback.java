package app.hairstyle.ui;

import android.view.View;

import app.callback.ResultCallback;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Callback that forwards a click on the given view to the activity
 * while clicks are enabled.
 */
public class ResultClickCallback implements ResultCallback {

	// Reference to the parent activity listener
	public final HairStyleDemoActivity.PressEffectListener activityListener;
	
	// Reference to the view that was clicked
	public final View view;

	public ResultClickCallback(final HairStyleDemoActivity.PressEffectListener pressEffectListener,
			final View view) {
		this.activityListener = pressEffectListener;
		this.view = view;
	}

	/**
	 * The result object is ignored. clickValid is read when the callback fires, so a click
	 * disabled in the meantime is dropped.
	 */
	@Override
	public void onResult(Object obj) {
		// Only proceed if clicks are enabled
		if (activityListener.activity.clickValid) {
			activityListener.activity.onClick(view);
		}
	}
}

package app.hairstyle.ui;

import android.view.MotionEvent;
import android.view.View;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Touch listener that consumes all touch events.
 * Used to disable touch interaction on certain views.
 */
public class NoopTouchListener implements View.OnTouchListener {

	/**
	 * The activity argument is ignored; no state is kept.
	 */
	public NoopTouchListener(final HairStyleDemoActivity act) {
	}

	/**
	 * Returning true consumes every event, so the view's own touch handling never runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Consume all touch events without action
		return true;
	}
}

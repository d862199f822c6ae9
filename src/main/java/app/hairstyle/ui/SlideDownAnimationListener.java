/*
 * Finishes closing the settings panel. It reaches the activity through the SlideDownListener that
 * started the slide, not through a reference of its own, and undoes what
 * HairStyleDemoActivity.onClick hid when the settings button opened the panel. Only the end
 * callback acts. The start and repeat callbacks are empty, so nothing changes while the panel is
 * still moving.
 */
package app.hairstyle.ui;

import android.view.View;
import android.view.animation.Animation;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Animation listener for the settings panel slide-down.
 * Restores UI elements and hides the panel when the animation completes.
 */
public class SlideDownAnimationListener implements Animation.AnimationListener {

	// Parent slide-down click listener reference
	public final SlideDownListener slideDownListener;

	public SlideDownAnimationListener(
			final SlideDownListener slideDownListenerRef) {
		this.slideDownListener = slideDownListenerRef;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Runs after the 200 ms slide ends. The panel is set GONE only now, so the animation plays on
	 * a visible view. The other controls return once it is gone.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// Restore UI elements hidden during settings
		HairStyleDemoActivity.getRightLayout(slideDownListener.activity).setVisibility(View.VISIBLE);
		// rightLayout, the colour button and the drawer are exactly the three views onClick made
		// INVISIBLE for the settings panel. All three come back here, together with hiding the
		// panel itself.
		HairStyleDemoActivity.getColorSettingButton(slideDownListener.activity).setVisibility(
				View.VISIBLE);
		HairStyleDemoActivity.getSettingLayout(slideDownListener.activity).setVisibility(View.GONE);
		HairStyleDemoActivity.getSlidingDrawer(slideDownListener.activity)
				.setVisibility(View.VISIBLE);
	}
}

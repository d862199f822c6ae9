package app.hairstyle.ui;

import android.view.View;
import android.view.animation.Animation;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Animation listener for the slide-left color picker panel.
 * Restores UI elements when the color picker exit animation completes.
 */
public class SlideOutAnimationListener implements Animation.AnimationListener {

	// Parent slide-out click listener reference
	public final SlideOutListener slideOutListener;

	public SlideOutAnimationListener(
			final SlideOutListener slideOutListenerRef) {
		this.slideOutListener = slideOutListenerRef;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Runs when the 200 ms slide ends. The picker is set GONE only now so the slide plays while
	 * visible; then the color button and drawer return.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// Restore UI elements hidden during color picker
		HairStyleDemoActivity.getColorSettingButton(slideOutListener.activity).setVisibility(View.VISIBLE);
		HairStyleDemoActivity.getColorPickerLayout(slideOutListener.activity).setVisibility(View.GONE);
		HairStyleDemoActivity.getSlidingDrawer(slideOutListener.activity).setVisibility(View.VISIBLE);
	}
}

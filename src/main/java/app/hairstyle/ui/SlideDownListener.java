package app.hairstyle.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Click listener for closing the settings panel.
 * Slides the settings panel down out of view.
 */
public class SlideDownListener implements View.OnClickListener {

	// Reference to the parent activity
	public final HairStyleDemoActivity activity;

	public SlideDownListener(final HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Height is read at click time; a panel not yet laid out has height 0 and would not move.
	 */
	@Override
	public void onClick(View view) {

		// Slide the settings panel down by its own height
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 
				HairStyleDemoActivity.getSettingLayout(activity).getHeight());

		anim.setDuration(200);

		// Set listener to restore UI when animation ends
		anim.setAnimationListener(new SlideDownAnimationListener(this));

		// Visibility changes wait for the animation's end.
		HairStyleDemoActivity.getSettingLayout(activity).startAnimation(anim);
	}

}

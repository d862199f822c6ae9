/*
 * Closes the colour picker in two steps. First it makes the filtered bitmap the activity's current
 * one. Then it slides the panel off to the left over 200 ms, leaving the rest of the close to
 * SlideOutAnimationListener. The commit comes first because the turn and size bars rebuild from
 * currentBitmap, so from then on they work on the recoloured style.
 */
package app.hairstyle.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Click listener for closing the color picker panel.
 * Keeps the filtered bitmap as the current one and slides the color picker out.
 */
public class SlideOutListener implements View.OnClickListener {

	// Reference to the parent activity
	public final HairStyleDemoActivity activity;

	public SlideOutListener(final HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Committing the filtered bitmap as current keeps the adjusted color after the picker closes.
	 */
	@Override
	public void onClick(View view) {

		// Keep the filtered bitmap as the current one before closing
		HairStyleDemoActivity.setCurrentBitmap(activity, HairStyleDemoActivity.getFilteredBitmap(activity));
		
		// Slide out the color picker panel
		TranslateAnimation anim = new TranslateAnimation(0,
				-HairStyleDemoActivity.getColorPickerLayout(activity).getWidth(), 0, 0);
		// Moves left by the panel's full width, ending just past its own left edge; before layout
		// the width is 0 and nothing moves.
		anim.setDuration(200);

		// Set listener to restore UI when animation ends
		anim.setAnimationListener(new SlideOutAnimationListener(this));

		// The panel keeps its visibility while the slide plays. Whatever changes at the end is
		// left to SlideOutAnimationListener.
		HairStyleDemoActivity.getColorPickerLayout(activity).startAnimation(anim);
	}
}

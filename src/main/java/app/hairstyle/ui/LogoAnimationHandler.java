package app.hairstyle.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import c.b.b.a.e.a.Nk;

import com.kk.hsslite.MainScreen;

/**
 * Handler for the main screen intro animation.
 * Slides the logo in from above the top-right corner to its normal position.
 */
public class LogoAnimationHandler extends Handler {

	public final MainScreen activity;

	public LogoAnimationHandler(final MainScreen act) {
		activity = act;
	}

	@Override
	public void dispatchMessage(Message msg) {
		Nk.a(MainScreen.getPreLogoTarget(activity));

		// Get logo view and its position
		View logoView = MainScreen.getLogoView(activity);
		// Screen y puts the start fully above the top: y 300 and height 120 start the logo at
		// -420.
		int[] location = new int[2];
		logoView.getLocationOnScreen(location);

		// Create slide animation from off-screen to normal position
		TranslateAnimation slideAnimation = new TranslateAnimation(
				((ViewGroup) logoView.getParent()).getWidth()
						- logoView.getWidth(), 0, -location[1]
						- logoView.getHeight(), 0);
		// Start x is parent width minus logo width, e.g. 720 and 200 start it 520 px right.
		slideAnimation.setDuration(2000);
		slideAnimation.setInterpolator(new BounceInterpolator());  // Bounce effect
		// fillAfter keeps the final position once the 2 s bounce ends.
		slideAnimation.setFillAfter(true);
		slideAnimation.setFillEnabled(true);

		logoView.startAnimation(slideAnimation);

		Nk.a(MainScreen.getPostLogoTarget(activity));

	}
}

package app.hairstyle.ui;

import app.callback.ResultCallback;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Callback for switching between the two style sets (0 or 1).
 * Reloads the gallery with the new set's styles.
 */
public class ModeChangeCallback implements ResultCallback {

	// Reference to the parent activity
	public final HairStyleDemoActivity activity;

	public ModeChangeCallback(final HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	/**
	 * The result must be an Integer. 0 picks set 0, and any other value picks set 1. Picking the
	 * current set returns without reloading.
	 */
	@Override
	public void onResult(Object obj) {
		// Check if mode actually changed
		if (((Integer) obj).intValue() == 0) {

			// Already in mode 0
			if (HairStyleDemoActivity.getGender(activity) == 0) {
				return;
			}
			HairStyleDemoActivity.setGender(activity, 0);

		} else if (HairStyleDemoActivity.getGender(activity) != 1) {

			// Switch to mode 1
			HairStyleDemoActivity.setGender(activity, 1);
		} else {
			// Already in mode 1
			return;
		}

		// Show progress and reload gallery
		HairStyleDemoActivity.getProgressDialog(activity).setMessage("Loading hair styles");
		HairStyleDemoActivity.getProgressDialog(activity).show();

		// refreshGallery runs on this thread between show and dismiss.
		HairStyleDemoActivity.refreshGallery(activity);
		HairStyleDemoActivity.getProgressDialog(activity).dismiss();
	}
}

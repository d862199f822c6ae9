package app.hairstyle.ui;

import android.view.View;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Click listener for opening the options menu from a button.
 */
public class MenuOpenListener implements View.OnClickListener {

	// Reference to parent activity
	public final HairStyleDemoActivity activity;

	public MenuOpenListener(final HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any click on the bound view opens the activity's options menu.
	 */
	@Override
	public void onClick(View view) {
		activity.openOptionsMenu();
	}
}

package app.hairstyle.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.kk.hsslite.MainScreen;

/**
 * Click listener for rating reminder dialog.
 * Handles both "Yes" (open market) and "No" (exit) responses.
 */
public class RateAppListener implements DialogInterface.OnClickListener {

	public final MainScreen activity;

	public RateAppListener(final MainScreen act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// User wants to rate - open play store
			Uri marketUri = Uri.parse("market://details?id="
					+ activity.getPackageName());
			// The market scheme needs a store app. Without one, startActivity throws
			// ActivityNotFoundException, which is caught to show a toast.
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			try {
				activity.startActivity(marketIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, " Unable to find market app",
						Toast.LENGTH_LONG).show();
			}
			break;
			
		// Declining closes the screen; rating leaves it open.
		case DialogInterface.BUTTON_NEGATIVE:
			// User doesn't want to rate - exit app
			activity.finish();
			break;
		}
	}
}

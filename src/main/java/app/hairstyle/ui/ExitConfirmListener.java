package app.hairstyle.ui;

import android.content.DialogInterface;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Click listener for exit confirmation dialog buttons.
 * "OK" saves pending changes and exits, "Cancel" exits without saving.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

	// Reference to parent activity
	public final HairStyleDemoActivity activity;

	public ExitConfirmListener(final HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// "OK" clicked: save the image before exiting
			if (HairStyleDemoActivity.isImageModified(activity)) {
				// Save runs only when the image changed, and the flag is cleared at once so a
				// second check does not save again.
				HairStyleDemoActivity.triggerSave(activity, true);
				HairStyleDemoActivity.setImageModified(activity, false);
			}
			// Falls through to finish logic below
			
		case DialogInterface.BUTTON_NEGATIVE:
			// "Cancel" clicked: exit without saving
			// Also executed after save is initiated (intentional fallthrough)
			activity.finish();
			// Both buttons end here, but any other button value, such as neutral, leaves the
			// activity open.
			break;
		}
	}
}

package app.hairstyle.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Handler for save completion notifications.
 * Dismisses progress dialog and shows success toast.
 */
public class SaveCompleteHandler extends Handler {

	// Parent activity reference
	public final HairStyleDemoActivity activity;

	public SaveCompleteHandler(final HairStyleDemoActivity act) {
		activity = act;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Message contents are ignored. Any message dismisses progress and shows the toast, with
		// no share dialog.
		HairStyleDemoActivity.getProgressDialog(activity).dismiss();
		Toast.makeText(activity, "File Saved.", Toast.LENGTH_SHORT).show();
	}
}

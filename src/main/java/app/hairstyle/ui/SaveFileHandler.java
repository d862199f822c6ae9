package app.hairstyle.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import app.hairstyle.dialogs.ShareDialog;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Handler for displaying the share dialog with the saved file path.
 */
public class SaveFileHandler extends Handler {

	// Parent activity reference
	public final HairStyleDemoActivity activity;

	public SaveFileHandler(final HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Message contents are ignored. Any message dismisses the progress dialog, restores the
		// hidden controls and opens the share dialog.
		HairStyleDemoActivity.getProgressDialog(activity).dismiss();
		Toast.makeText(activity, "File Saved.", Toast.LENGTH_SHORT).show();

		// Restore UI elements
		HairStyleDemoActivity.getColorSettingButton(activity).setVisibility(View.VISIBLE);
		HairStyleDemoActivity.getSlidingDrawer(activity).setVisibility(View.VISIBLE);
		HairStyleDemoActivity.getRightLayout(activity).setVisibility(View.VISIBLE);

		// Show share dialog with the saved file
		Bitmap bm = HairStyleDemoActivity.getAbsoluteLayout(activity).getDrawingCache();
		// The path is read here, so the save callback must store it before sending the message.
		new ShareDialog(activity, bm, HairStyleDemoActivity.getSavePath(activity)).show();
		HairStyleDemoActivity.showInterstitial(activity);
	}
}

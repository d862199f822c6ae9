package app.hairstyle.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Click listener for resetting color filter settings to default.
 * Restores bitmap to original state and resets all SeekBars to center.
 */
public class ResetSettingsListener implements View.OnClickListener {

	// Reference to the parent activity
	public final HairStyleDemoActivity activity;

	public ResetSettingsListener(final HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Filtered and current both revert to preview, the bitmap stored when the style was picked.
	 */
	@Override
	public void onClick(View view) {

		// Restore bitmap to original (unfiltered) state
		HairStyleDemoActivity.setFilteredBitmap(activity, HairStyleDemoActivity.getPreviewBitmap(activity));
		HairStyleDemoActivity.setCurrentBitmap(activity, HairStyleDemoActivity.getPreviewBitmap(activity));

		// Reset all SeekBars to default position (center)
		HairStyleDemoActivity.getColorSeekBar1(activity).setProgress(128);
		// setProgress can fire progress listeners, so those run after the bitmaps are reset. 128
		// is the middle only for a max near 256; red and blue use half their max, e.g. 200 gives
		// 100.
		HairStyleDemoActivity.getColorSeekBar2(activity).setProgress(128);
		HairStyleDemoActivity.getColorSeekBar3(activity).setProgress(128);

		HairStyleDemoActivity.getSeekBarRed(activity).setProgress(HairStyleDemoActivity.getSeekBarRed(activity).getMax() / 2);
		HairStyleDemoActivity.getSeekBarBlue(activity).setProgress(HairStyleDemoActivity.getSeekBarBlue(activity).getMax() / 2);

		// Update preview with reset (no filter applied)
		HairStyleDemoActivity.getSelectView(activity).setImageDrawable(new BitmapDrawable(HairStyleDemoActivity.getCurrentBitmap(activity)));
	}
}

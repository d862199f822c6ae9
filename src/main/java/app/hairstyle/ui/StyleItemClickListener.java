package app.hairstyle.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import app.gallery.GalleryAdapter;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Click listener for style gallery items.
 * Loads the selected style image and shows the editing controls.
 */
public class StyleItemClickListener implements AdapterView.OnItemClickListener {

	// Reference to parent activity
	public final HairStyleDemoActivity activity;

	// Current gallery adapter with style data
	public final GalleryAdapter styleCatalog;

	public StyleItemClickListener(final HairStyleDemoActivity activity,
			final GalleryAdapter styleCatalog) {
		this.activity = activity;
		this.styleCatalog = styleCatalog;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {

		// Picking a style counts as a change, so the exit dialog will offer to save it.
		HairStyleDemoActivity.setImageModified(activity, true);  // Mark that image has been modified

		// Show the editing controls
		HairStyleDemoActivity.getRightLayout(activity).setVisibility(View.VISIBLE);
		HairStyleDemoActivity.getSaveButton(activity).setVisibility(View.VISIBLE);
		HairStyleDemoActivity.getColorSettingButton(activity).setVisibility(View.VISIBLE);

		// Load the selected style as the current working image
		Bitmap bitmap = BitmapFactory.decodeResource(
				activity.getResources(),
				styleCatalog.currentIcons[position]);
		
		// The filter call and both getters below read the current bitmap, so it must be set first.
		// The position must be within currentIcons.
		HairStyleDemoActivity.setCurrentBitmap(activity, bitmap);
		HairStyleDemoActivity.applyColorFilter(activity, 1, 1, HairStyleDemoActivity.getRotation(activity));
		HairStyleDemoActivity.setPreviewBitmap(activity, HairStyleDemoActivity.getCurrentBitmap(activity));
		// Preview and filtered start as the same bitmap; reset later restores both from preview.
		HairStyleDemoActivity.setFilteredBitmap(activity, HairStyleDemoActivity.getCurrentBitmap(activity));
	}
}

package app.hairstyle.ui;

import app.callback.ResultCallback;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Callback implementation for image save operation.
 * Stores the saved path and triggers the selected handler.
 */
public class ImageSaveCallback implements ResultCallback {

	// Parent activity reference
	public final HairStyleDemoActivity activity;

	// Whether to notify the save-file handler (share dialog) instead of the save-complete handler
	public final boolean useSaveFileHandler;

	public ImageSaveCallback(final HairStyleDemoActivity act, final boolean useSaveFile) {
		activity = act;
		useSaveFileHandler = useSaveFile;
	}

	/**
	 * The path is stored before the message is sent, so the handler reads the new value. A
	 * non-String result throws ClassCastException.
	 */
	@Override
	public void onResult(Object path) {
		// Store the save path
		HairStyleDemoActivity.setSavePath(activity, (String) path);
		// Trigger appropriate handler based on context
		(useSaveFileHandler ? activity.saveFileHandler : activity.saveCompleteHandler).sendEmptyMessage(0);
	}
}

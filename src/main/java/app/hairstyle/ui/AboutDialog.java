package app.hairstyle.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.kk.hsslite.R;

/**
 * About dialog with a close button.
 */
public class AboutDialog extends Dialog implements View.OnClickListener {
	
	public Button closeButton;  // Close dialog button
	
	public AboutDialog(Context context) {
		super(context);
		// The layout must be set before findViewById, or the close button is not found and the
		// next line throws.
		setContentView(R.layout.about);
		closeButton = (Button) findViewById(R.id.btnCloseDialog);
		closeButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if (v == closeButton)
			cancel();  // Close the dialog
	}

}

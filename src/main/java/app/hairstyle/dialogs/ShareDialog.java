/*
 * Full-screen dialog that previews a bitmap and shares the image file at imagePath. The preview
 * shows the bitmap passed in, while sharing reads only imagePath, so the two are set independently
 * by the caller. The share button sends a JPEG stream through the system chooser, and the cancel
 * button closes the dialog.
 */
package app.hairstyle.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.kk.hsslite.R;

public class ShareDialog extends Dialog implements android.view.View.OnClickListener{

	public Button shareButton;
	public Button cancelButton;
	public Context context;
	public ImageView previewImage;
	public String imagePath;

	public ShareDialog(Context context, Bitmap bitmap, String imagePath) {
		super(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.context = context;
		this.imagePath = imagePath;
		setContentView(R.layout.share_dialog);
		cancelButton = (Button) findViewById(R.id.button1);
		shareButton = (Button) findViewById(R.id.button2);
		cancelButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		previewImage = (ImageView) this.findViewById(R.id.imageFinal);

		// Wraps the bitmap as given for display; the dialog does not decode the file at imagePath.
		BitmapDrawable bDrawable = new BitmapDrawable(bitmap);
		previewImage.setImageDrawable(bDrawable);
	}

	@Override
	public void onClick(View v) {

		// Buttons are told apart by reference against the fields set in the constructor.
		if(v == cancelButton){
			this.cancel();
		}else if(v == shareButton){

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpg");
			
			Log.v("Hair Style", Uri.parse(imagePath).toString());
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));
			// The chooser lets the user pick the receiving app, and the stored context must be
			// able to start activities.
			context.startActivity(Intent.createChooser(intent, "Share Image"));

		}

	}

}

/*
 * Builds a new AlertDialog each time show is called. The positive button's listener gets this
 * object and the context. The negative button has a null listener, so it only dismisses the
 * dialog.
 */
package app.hairstyle.dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The rate dialog. Its positive button opens this app's store page; Later only closes it.
 */
public class RateDialogState {

    public void show(Context context) {
        new AlertDialog.Builder(context).setTitle("Rate for Application")
                .setMessage("Please rate this app.")
                .setPositiveButton("Rate 5 star", new MarketClickListener(this, context))
                .setNegativeButton("Later", null)
                .show();
    }
}

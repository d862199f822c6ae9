/*
 * Dialog button handler that acts only on the positive button. It opens the app store details page
 * for the running app's own package and shows a toast if nothing can handle the market link. Other
 * buttons do nothing.
 */
package app.hairstyle.dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class MarketClickListener implements DialogInterface.OnClickListener {
    public final Context activity;

    public MarketClickListener(RateDialogState state, Context activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            // open the market page of this application
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();

            }

        }
    }
}

/*
 * Converts a two-button dialog choice into a number for a ResultCallback. The positive button
 * gives 0 and the negative button gives 1. Any other button, such as neutral, reports nothing.
 */
package app.hairstyle.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.callback.ResultCallback;

public class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final ResultCallback callback;

    public ChoiceClickListener(DialogPlaceholder dialogPlaceholder, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                // The int is autoboxed, so the callback receives an Integer.
                callback.onResult(0);
                break;

            case AlertDialog.BUTTON_NEGATIVE:
                callback.onResult(1);
                break;
        }
    }
}

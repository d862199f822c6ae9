/*
 * Shows the help_dialog layout in a dialog with a transparent window background and closes it when
 * the btnCancel image is tapped.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.kk.hsslite.R;

public class HelpDialog extends Dialog implements android.view.View.OnClickListener {

    public HelpDialog(Context activity) {
        super(activity);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background lets only the layout's own drawing show around its
        // content.
        getWindow().setBackgroundDrawable(cd);

        this.setContentView(R.layout.help_dialog);
        ImageView cancel = (ImageView) this.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // cancel() dismisses the dialog and also triggers any cancel listener set on it.
        this.cancel();

    }


}

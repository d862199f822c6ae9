/*
 * Start screen with male, female and info buttons, all routed through onClick: info opens an about
 * dialog, and the other two start HairStyleDemoActivity with an integer "type" extra. onCreate
 * must bind every view field before sending the first message to the handler, and the static
 * getters let helper classes reach those views. Pressing back does not leave the screen; it shows
 * a rating dialog instead.
 */
package com.kk.hsslite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.hairstyle.ui.AboutDialog;
import app.hairstyle.ui.LogoAnimationHandler;
import app.hairstyle.ui.RateAppListener;

public class MainScreen extends Activity implements View.OnClickListener {

    public Button maleButton;
    public Button femaleButton;
    public ImageButton infoButton;
    public ImageView logoView;
    public LinearLayout logoLayout;

    /**
     * Built with this activity when the object is constructed, but it gets no message until
     * onCreate has assigned all the view fields.
     */
    public Handler handler = new LogoAnimationHandler(this);

    /**
     * Does not call super, so the back key never finishes the activity here; the user stays on
     * screen unless the dialog's listener does something else.
     */
    @Override
    public void onBackPressed() {
        // One listener instance serves both dialog buttons.
        RateAppListener rateAppListener = new RateAppListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate for Application");
        builder.setMessage("Please rate this app.")
                .setPositiveButton("Rate 5 star", rateAppListener)
                .setNegativeButton("Later", rateAppListener)
                .show();
    }

    public static Button getMaleButton(MainScreen screen) {
        return screen.maleButton;
    }

    public static Button getFemaleButton(MainScreen screen) {
        return screen.femaleButton;
    }

    public static ImageButton getInfoButton(MainScreen screen) {
        return screen.infoButton;
    }

    public static ImageView getLogoView(MainScreen screen) {
        return screen.logoView;
    }

    /**
     * The logo's container, whose width the logo animation starts from.
     */
    public static LinearLayout getPreLogoTarget(MainScreen screen) {
        return screen.logoLayout;
    }

    /**
     * The logo, once its animation has started.
     */
    public static ImageView getPostLogoTarget(MainScreen screen) {
        return screen.logoView;
    }

    @Override
    public void onClick(View clickedView) {
        // Only the three buttons registered in onCreate reach this method, and any click that is
        // not on the info button starts the demo activity.
        if (clickedView == infoButton) {
            new AboutDialog(this).show();
        } else {
            Intent intent = new Intent(this, HairStyleDemoActivity.class);
            // Male sends type 0 and female sends type 1; any other view would start the activity
            // with no "type" extra at all.
            if (clickedView == maleButton) {
                intent.putExtra("type", 0);
            } else if (clickedView == femaleButton) {
                intent.putExtra("type", 1);
            }
            this.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen_layout);
        maleButton = (Button) findViewById(R.id.btnMale);
        femaleButton = (Button) findViewById(R.id.btnFemale);
        infoButton = (ImageButton) findViewById(R.id.btnInfo);
        logoView = (ImageView) findViewById(R.id.logo);
        logoLayout = (LinearLayout) findViewById(R.id.logoLayout);
        infoButton.setOnClickListener(this);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);

        // Message code 0 is sent after a 5 ms delay, once the layout is set and every view field
        // is assigned.
        handler.sendEmptyMessageDelayed(0, 5L);
    }
}

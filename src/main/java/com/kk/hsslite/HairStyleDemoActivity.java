/*
 * Runs the editor screen. onCreate loads the layout, reads the type extra, starts the banner and
 * the interstitial, and queues a message for refreshHandler. initViews binds every view and wires
 * the listeners. A gallery pick fills the three style bitmaps. The seek bars then derive the shown
 * picture from currentBitmap: the colour bars through filteredBitmap, the turn and size bars
 * straight from it. Panels open here by plain visibility changes and close through animated
 * listeners in app.hairstyle.ui. A save grabs absoluteLayout's drawing cache and stores it on a
 * background thread. The static accessors let those listener classes share the activity's fields.
 */
package com.kk.hsslite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;

import app.dialogs.HelpDialog;
import app.dialogs.MoreAppsDialog;
import app.gallery.GalleryAdapter;
import app.hairstyle.dialogs.ChoiceClickListener;
import app.hairstyle.dialogs.DialogPlaceholder;
import app.hairstyle.dialogs.RateDialogState;
import app.hairstyle.ui.AdRequestHelper;
import app.hairstyle.ui.BannerLayoutHelper;
import app.hairstyle.ui.ExitConfirmListener;
import app.hairstyle.ui.ImageSaveCallback;
import app.hairstyle.ui.MenuOpenListener;
import app.hairstyle.ui.ModeChangeCallback;
import app.hairstyle.ui.NoopTouchListener;
import app.hairstyle.ui.RefreshHandler;
import app.hairstyle.ui.ResetSettingsListener;
import app.hairstyle.ui.ResultClickCallback;
import app.hairstyle.ui.SaveCompleteHandler;
import app.hairstyle.ui.SaveFileHandler;
import app.hairstyle.ui.SlideDownListener;
import app.hairstyle.ui.SlideOutListener;
import app.hairstyle.ui.StyleItemClickListener;
import app.imaging.AnimationEndCallback;
import app.imaging.BitmapUtils;
import app.imaging.ImageStorage;
import app.imaging.SaveImageTask;
import c.b.b.a.a.AdView;
import c.b.b.a.a.InterstitialAd;
import c.b.b.a.a.d_2;

/**
 * Hair style editor. A style picked from the gallery lies over the photo, where it is moved,
 * sized, turned and recoloured; the picture is then saved as a JPEG and shared. The "type" extra
 * picks the style set: 0 male, 1 female.
 */
public class HairStyleDemoActivity extends Activity implements View.OnClickListener {

    /**
     * Request code that onActivityResult checks to tell the photo pick apart from any other
     * result.
     */
    public static final int PICK_IMAGE = 1;

    /**
     * The three handlers are built while the activity is constructed, so they already exist when
     * onCreate posts to refreshHandler.
     */
    public Handler saveFileHandler = new SaveFileHandler(this);
    public Handler saveCompleteHandler = new SaveCompleteHandler(this);
    public Handler refreshHandler = new RefreshHandler(this);
    /**
     * Set by PressEffectListener: true on a press, false when that press is cancelled. It is the
     * flag that decides whether the press still counts when its animation ends.
     */
    public boolean clickValid;

    /**
     * 0 or 1, taken from the type extra. The gallery reads it only when refreshGallery builds an
     * adapter, so a new value shows only after a refresh.
     */
    public int gender;
    public boolean imageModified;
    public String savePath;
    /**
     * Created once in onCreate and reused: triggerSave sets its message and shows it on every
     * save.
     */
    public ProgressDialog progressDialog;
    public AdView adView;
    public InterstitialAd interstitialAd;

    // current is the style in force, filtered the recoloured one, preview the style as picked
    public Bitmap currentBitmap;
    /**
     * filteredBitmap is rebuilt from currentBitmap on every colour bar move, so two moves never
     * stack. Only SlideOutListener turns it into the current one.
     */
    public Bitmap filteredBitmap;
    public Bitmap previewBitmap;

    public AbsoluteLayout absoluteLayout;
    public ImageView photoView;
    public RotateImageView selectView;
    public SlidingDrawer slidingDrawer;
    public Gallery gallery;
    public LinearLayout rightLayout;
    public LinearLayout colorPickerLayout;
    public LinearLayout settingLayout;
    public Button saveButton;
    public Button colorSettingButton;
    public Button settingsButton;
    public SeekBar colorSeekBar1;
    public SeekBar colorSeekBar2;
    public SeekBar colorSeekBar3;
    public SeekBar seekBarRed;
    public SeekBar seekBarBlue;

    /**
     * The colour bars recolour the style in force; the red bar turns it and the blue one sizes it
     * from half to one and a half. Only the user's moves count, so a reset moves no style.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (seekBar == seekBarRed || seekBar == seekBarBlue) {
                // Blue at 0 gives 0.5, at half its max 1.0, and at its max 1.5. The same factor
                // goes to both axes, so the style keeps its proportions.
                float scale = 0.5f + seekBarBlue.getProgress() / (float) seekBarBlue.getMax();
                // The angle is read from the red bar every time, so a size change keeps the
                // present turn and a turn keeps the present size.
                applyColorFilter(HairStyleDemoActivity.this, scale, scale, getRotation(HairStyleDemoActivity.this));
            } else {
                // The hue bar turns the whole colour circle; the others add -1 to 1 about 128.
                filteredBitmap = BitmapUtils.adjustHsv(currentBitmap, colorSeekBar1.getProgress() * 360f / 256f,
                        (colorSeekBar2.getProgress() - 128) / 128f, (colorSeekBar3.getProgress() - 128) / 128f);
                // Hue progress 64 gives 90 degrees and 128 gives 180. On the other two bars, 0
                // adds -1, 128 adds nothing and 256 adds 1.
                selectView.setImageDrawable(new BitmapDrawable(filteredBitmap));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews can find any view in it.
        setContentView(R.layout.hair_style_demo);
        // A missing extra gives 0, the male set.
        gender = getIntent().getIntExtra("type", 0);
        progressDialog = new ProgressDialog(this);

        // The banner is created in code and added to adLayout rather than declared in the layout.
        // BannerLayoutHelper receives its ad events.
        adView = new AdView(this);
        ((LinearLayout) findViewById(R.id.adLayout)).addView(adView);
        adView.setAdListener(new BannerLayoutHelper(this));
        adView.loadAd(new d_2.a_2().a());

        // The helper loads the first interstitial as it loads each next one when an ad closes.
        AdRequestHelper adRequestHelper = new AdRequestHelper(this);
        interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(adRequestHelper);
        adRequestHelper.a();

        // Only queued here. The handler's work runs after onCreate returns, when the main looper
        // reaches the message.
        refreshHandler.sendEmptyMessage(0);
    }

    /**
     * Binds every view field and wires the listeners. The fields stay null until this runs, so
     * nothing may read them earlier. Turning on absoluteLayout's drawing cache here is what lets
     * triggerSave take its picture.
     */
    public static void initViews(HairStyleDemoActivity activity) {
        activity.absoluteLayout = (AbsoluteLayout) activity.findViewById(R.id.absoluteLayout);
        activity.absoluteLayout.setDrawingCacheEnabled(true);
        activity.photoView = (ImageView) activity.findViewById(R.id.photoView);
        activity.selectView = (RotateImageView) activity.findViewById(R.id.selectView);
        activity.slidingDrawer = (SlidingDrawer) activity.findViewById(R.id.slidingDrawer);
        activity.gallery = (Gallery) activity.findViewById(R.id.gallery);
        activity.rightLayout = (LinearLayout) activity.findViewById(R.id.rightLayout);
        activity.colorPickerLayout = (LinearLayout) activity.findViewById(R.id.colorPickerLayout);
        activity.settingLayout = (LinearLayout) activity.findViewById(R.id.settingLayout);
        activity.saveButton = (Button) activity.findViewById(R.id.btnSave);
        activity.colorSettingButton = (Button) activity.findViewById(R.id.btnColorSetting);
        activity.settingsButton = (Button) activity.findViewById(R.id.btnSettings);
        activity.colorSeekBar1 = (SeekBar) activity.findViewById(R.id.colorSeekBar1);
        activity.colorSeekBar2 = (SeekBar) activity.findViewById(R.id.colorSeekBar2);
        activity.colorSeekBar3 = (SeekBar) activity.findViewById(R.id.colorSeekBar3);
        activity.seekBarRed = (SeekBar) activity.findViewById(R.id.seekBarRed);
        activity.seekBarBlue = (SeekBar) activity.findViewById(R.id.seekBarBlue);

        // One press listener serves all three buttons. Each button also has the activity as its
        // click listener, and onClick tells them apart by identity.
        PressEffectListener pressEffect = activity.new PressEffectListener();
        for (Button button : new Button[]{activity.saveButton, activity.colorSettingButton, activity.settingsButton}) {
            button.setOnClickListener(activity);
            button.setOnTouchListener(pressEffect);
        }
        activity.findViewById(R.id.btnMenu).setOnClickListener(new MenuOpenListener(activity));
        activity.findViewById(R.id.btnReset).setOnClickListener(new ResetSettingsListener(activity));
        activity.findViewById(R.id.btnColorClose).setOnClickListener(new SlideOutListener(activity));
        activity.findViewById(R.id.btnSettingClose).setOnClickListener(new SlideDownListener(activity));
        activity.colorPickerLayout.setOnTouchListener(new NoopTouchListener(activity));
        activity.settingLayout.setOnTouchListener(new NoopTouchListener(activity));
        // All five bars share seekBarListener, which branches on which bar moved.
        for (SeekBar seekBar : new SeekBar[]{activity.colorSeekBar1, activity.colorSeekBar2,
                activity.colorSeekBar3, activity.seekBarRed, activity.seekBarBlue}) {
            seekBar.setOnSeekBarChangeListener(activity.seekBarListener);
        }
        refreshGallery(activity);
    }

    /**
     * The adapter and the item listener are replaced together because the listener holds the
     * adapter it indexes into. gender is read only at this moment.
     */
    public static void refreshGallery(HairStyleDemoActivity activity) {
        GalleryAdapter adapter = new GalleryAdapter(activity, activity.gender);
        activity.gallery.setAdapter(adapter);
        activity.gallery.setOnItemClickListener(new StyleItemClickListener(activity, adapter));
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, so only the three buttons bound in initViews reach a
        // branch; any other view does nothing.
        if (view == saveButton) {
            triggerSave(this, false);
        } else if (view == colorSettingButton) {
            // SlideOutAnimationListener brings back what the colour panel hides.
            colorSettingButton.setVisibility(View.INVISIBLE);
            slidingDrawer.setVisibility(View.INVISIBLE);
            // The panel appears at once; only its close is animated.
            colorPickerLayout.setVisibility(View.VISIBLE);
        } else if (view == settingsButton) {
            // SlideDownAnimationListener brings back what the settings panel hides.
            rightLayout.setVisibility(View.INVISIBLE);
            colorSettingButton.setVisibility(View.INVISIBLE);
            slidingDrawer.setVisibility(View.INVISIBLE);
            settingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves what absoluteLayout shows, photo and style, with the controls hidden. The save
     * button's save ends in the share dialog; the exit dialog's (exiting) in a toast alone.
     */
    public static void triggerSave(HairStyleDemoActivity activity, boolean exiting) {
        activity.colorSettingButton.setVisibility(View.INVISIBLE);
        activity.slidingDrawer.setVisibility(View.INVISIBLE);
        activity.rightLayout.setVisibility(View.INVISIBLE);
        activity.progressDialog.setMessage("Saving");
        activity.progressDialog.show();
        // The picture is taken here on the UI thread, from the cache enabled in initViews. Only
        // the storing runs on the new thread, with the progress dialog showing.
        Bitmap bitmap = activity.absoluteLayout.getDrawingCache();
        new Thread(new SaveImageTask(new ImageStorage(activity), bitmap,
                new ImageSaveCallback(activity, !exiting))).start();
    }

    public static void applyColorFilter(HairStyleDemoActivity activity, float scaleX, float scaleY, float angle) {
        // scaleAndRotate always starts from currentBitmap, so the result depends only on the
        // arguments and never on earlier calls.
        activity.selectView.setImageDrawable(BitmapUtils.scaleAndRotate(activity.currentBitmap, scaleX, scaleY, angle));
    }

    /**
     * The angle in force: the red bar's offset from its centre, in degrees.
     */
    public static float getRotation(HairStyleDemoActivity activity) {
        // max / 2 is integer division. With a max of 360, progress 0 gives -180, 180 gives 0 and
        // 360 gives 180; with an odd max the centre is rounded down.
        return activity.seekBarRed.getProgress() - activity.seekBarRed.getMax() / 2;
    }

    public static void showInterstitial(HairStyleDemoActivity activity) {
        // Does nothing while no ad is loaded, so an early call is harmless.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.editor_menu, menu);
        // Returning true lets the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuPhoto:
                // The chosen photo comes back through onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.menuMode:
                // One listener serves both buttons.
                ChoiceClickListener choiceClickListener = new ChoiceClickListener(new DialogPlaceholder(), new ModeChangeCallback(this));
                new AlertDialog.Builder(this).setTitle("Hair styles")
                        .setPositiveButton("Male", choiceClickListener)
                        .setNegativeButton("Female", choiceClickListener)
                        .show();
                break;
            case R.id.menuHelp:
                new HelpDialog(this).show();
                break;
            case R.id.menuMoreApps:
                new MoreAppsDialog(this).show();
                break;
            case R.id.menuRate:
                new RateDialogState().show(this);
                break;
        }
        // true is returned for every item, including ids no case matches.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick arrives with RESULT_CANCELED and is ignored. Only a successful pick
        // reads the returned Uri, decodes it sampled and shows it in photoView.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            photoView.setImageBitmap(BitmapUtils.decodeSampledBitmap(data.getData(), this));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never closes the activity. The exit
        // dialog's shared listener decides for both buttons.
        ExitConfirmListener exitConfirmListener = new ExitConfirmListener(this);
        new AlertDialog.Builder(this).setTitle("Exit")
                .setMessage("Save the picture before leaving?")
                .setPositiveButton("OK", exitConfirmListener)
                .setNegativeButton("Cancel", exitConfirmListener)
                .show();
    }

    public int getScreenWidth() {
        return getWindowManager().getDefaultDisplay().getWidth();
    }

    public int getScreenHeight() {
        return getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Plays a short press on the button; at its end the button is clicked, unless the press was
     * cancelled meanwhile.
     */
    public class PressEffectListener implements View.OnTouchListener {

        /**
         * The same object as the enclosing activity, kept under a field name.
         */
        public HairStyleDemoActivity activity = HairStyleDemoActivity.this;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new press sets the flag again, even after an earlier press was
                    // cancelled.
                    activity.clickValid = true;
                    // Shrinks to 90 percent about the view's centre, given in pixels from its own
                    // left and top.
                    ScaleAnimation press = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                            view.getWidth() / 2f, view.getHeight() / 2f);
                    press.setDuration(100);
                    // The click comes only at the end of this 100 ms animation, not from the
                    // finger lifting.
                    press.setAnimationListener(new AnimationEndCallback(new ResultClickCallback(this, view)));
                    view.startAnimation(press);
                    break;
                // ACTION_UP is not handled, so lifting the finger before 100 ms still lets the
                // click come at the animation's end. Only a cancel stops it.
                case MotionEvent.ACTION_CANCEL:
                    activity.clickValid = false;
                    break;
            }
            // Returning true consumes every event, so the button's own click handling never runs
            // and it clicks only through the animation.
            return true;
        }
    }

    /**
     * These static accessors are how the listener classes in other packages reach the activity's
     * state. Each one reads or writes the field directly, with no checks.
     */
    public static InterstitialAd getInterstitialAd(HairStyleDemoActivity activity) {
        return activity.interstitialAd;
    }

    public static AdView getAdView(HairStyleDemoActivity activity) {
        return activity.adView;
    }

    public static boolean isImageModified(HairStyleDemoActivity activity) {
        return activity.imageModified;
    }

    public static void setImageModified(HairStyleDemoActivity activity, boolean imageModified) {
        activity.imageModified = imageModified;
    }

    public static String getSavePath(HairStyleDemoActivity activity) {
        return activity.savePath;
    }

    public static void setSavePath(HairStyleDemoActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    public static int getGender(HairStyleDemoActivity activity) {
        return activity.gender;
    }

    public static void setGender(HairStyleDemoActivity activity, int gender) {
        activity.gender = gender;
    }

    public static ProgressDialog getProgressDialog(HairStyleDemoActivity activity) {
        return activity.progressDialog;
    }

    public static Bitmap getCurrentBitmap(HairStyleDemoActivity activity) {
        return activity.currentBitmap;
    }

    public static void setCurrentBitmap(HairStyleDemoActivity activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
    }

    public static Bitmap getFilteredBitmap(HairStyleDemoActivity activity) {
        return activity.filteredBitmap;
    }

    public static void setFilteredBitmap(HairStyleDemoActivity activity, Bitmap bitmap) {
        activity.filteredBitmap = bitmap;
    }

    public static Bitmap getPreviewBitmap(HairStyleDemoActivity activity) {
        return activity.previewBitmap;
    }

    public static void setPreviewBitmap(HairStyleDemoActivity activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    public static SeekBar getColorSeekBar1(HairStyleDemoActivity activity) {
        return activity.colorSeekBar1;
    }

    public static SeekBar getColorSeekBar2(HairStyleDemoActivity activity) {
        return activity.colorSeekBar2;
    }

    public static SeekBar getColorSeekBar3(HairStyleDemoActivity activity) {
        return activity.colorSeekBar3;
    }

    public static SeekBar getSeekBarRed(HairStyleDemoActivity activity) {
        return activity.seekBarRed;
    }

    public static SeekBar getSeekBarBlue(HairStyleDemoActivity activity) {
        return activity.seekBarBlue;
    }

    public static RotateImageView getSelectView(HairStyleDemoActivity activity) {
        return activity.selectView;
    }

    public static Button getColorSettingButton(HairStyleDemoActivity activity) {
        return activity.colorSettingButton;
    }

    public static Button getSaveButton(HairStyleDemoActivity activity) {
        return activity.saveButton;
    }

    public static SlidingDrawer getSlidingDrawer(HairStyleDemoActivity activity) {
        return activity.slidingDrawer;
    }

    public static LinearLayout getRightLayout(HairStyleDemoActivity activity) {
        return activity.rightLayout;
    }

    public static AbsoluteLayout getAbsoluteLayout(HairStyleDemoActivity activity) {
        return activity.absoluteLayout;
    }

    public static LinearLayout getSettingLayout(HairStyleDemoActivity activity) {
        return activity.settingLayout;
    }

    public static LinearLayout getColorPickerLayout(HairStyleDemoActivity activity) {
        return activity.colorPickerLayout;
    }
}

/*
 * Drives the editor under Robolectric the way a user would. It builds activities with a type extra
 * and dispatches gallery picks, clicks, touch events and seek bar drags. It advances the main
 * looper by hand so that posted messages and 200 ms slides finish. Results are read from the
 * activity's public fields and from pixels of the shown style. PhotoProvider serves one photo
 * under the photos authority and records every cursor and descriptor it hands out, so a case can
 * check that all were closed.
 */
package com.kk.hsslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    static HairStyleDemoActivity editor(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HairStyleDemoActivity.class).putExtra("type", type);
        // setup runs the activity through create, start and resume, so onCreate's queued work can
        // run once the looper idles.
        return Robolectric.buildActivity(HairStyleDemoActivity.class, intent).setup().get();
    }

    /** An editor with the third male style picked from its gallery. */
    static HairStyleDemoActivity picked() {
        // Position 2 is the third style; idle(0) runs the messages that are already due.
        HairStyleDemoActivity editor = editor(0);
        editor.gallery.performItemClick(null, 2, 2);
        idle(0);
        return editor;
    }

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Bitmap shown(HairStyleDemoActivity editor) {
        return ((BitmapDrawable) editor.selectView.getDrawable()).getBitmap();
    }

    /**
     * A single-pointer event at x, halfway down the view.
     */
    static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /** The user drags the bar's thumb to x, a point of its width from 0 to 1. */
    static void slide(SeekBar bar, float x) {
        // A down and an up at the same point set the bar's progress from x, the way a tap does.
        touch(bar, MotionEvent.ACTION_DOWN, x * bar.getWidth());
        touch(bar, MotionEvent.ACTION_UP, x * bar.getWidth());
    }

    @Test
    public void opensWithTheStyleSetOfItsType() {
        // The male set has 23 styles and the female set 26.
        assertEquals(23, editor(0).gallery.getAdapter().getCount());
        assertEquals(26, editor(1).gallery.getAdapter().getCount());
    }

    @Test
    public void pickShowsTheStyleAndTheControls() {
        HairStyleDemoActivity editor = editor(0);
        // The controls stay hidden until a style is picked.
        assertEquals(View.INVISIBLE, editor.rightLayout.getVisibility());
        editor.gallery.performItemClick(null, 2, 2);
        Bitmap style = BitmapFactory.decodeResource(editor.getResources(), R.drawable.m_hairs22);
        assertTrue(shown(editor).sameAs(style));
        assertEquals(View.VISIBLE, editor.rightLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.saveButton.getVisibility());
        assertEquals(View.VISIBLE, editor.colorSettingButton.getVisibility());
        assertTrue(HairStyleDemoActivity.isImageModified(editor));
    }

    /**
     * Builds one event with a pointer for each x, y pair; each pointer's id equals its index.
     */
    static MotionEvent fingers(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void oneFingerMovesTheStyleAndTwoSizeAndTurnIt() {
        RotateImageView style = picked().selectView;
        style.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 10, 10));
        style.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 40, 30));
        style.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, 40, 30));
        float[] at = {0, 0};
        style.matrix.mapPoints(at);
        // One finger moved from (10, 10) to (40, 30), so the style's origin moves by (30, 20).
        assertEquals(30, at[0], 0.01f);
        assertEquals(20, at[1], 0.01f);
        // fingers 100 apart, then 200 apart and turned a quarter round: twice the size, turned
        style.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 100));
        // The second finger's index, 1, is packed into the action, as for any pointer-down after
        // the first.
        style.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        style.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        float[] side = {1, 0};
        style.matrix.mapVectors(side);
        assertEquals(0, side[0], 0.01f);
        // The unit x vector now maps to (0, 2): twice the length, turned a quarter round.
        assertEquals(2, side[1], 0.01f);
    }

    @Test
    public void recolourKeepsOnCloseAndResetBringsBackThePick() {
        HairStyleDemoActivity editor = picked();
        Bitmap asPicked = editor.currentBitmap;
        editor.colorSettingButton.performClick();
        // 100 ms is enough for the panel's plain visibility change and any queued work.
        idle(100);
        assertEquals(View.VISIBLE, editor.colorPickerLayout.getVisibility());
        slide(editor.colorSeekBar1, 0.25f);
        float[] hsv = new float[3];
        Color.colorToHSV(shown(editor).getPixel(60, 30), hsv);
        // The hue is allowed to miss by 2 degrees.
        assertEquals(editor.colorSeekBar1.getProgress() * 360f / 256f, hsv[0], 2f);
        assertFalse(shown(editor).sameAs(asPicked));

        editor.findViewById(R.id.btnColorClose).performClick();
        // 400 ms covers the 200 ms slide and its end listener.
        idle(400);
        assertSame(editor.filteredBitmap, editor.currentBitmap);
        assertEquals(View.GONE, editor.colorPickerLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.colorSettingButton.getVisibility());

        editor.colorSettingButton.performClick();
        editor.findViewById(R.id.btnReset).performClick();
        // The reset button brings back the style exactly as picked, the same object in both
        // fields, and puts the hue bar back at its midpoint 128.
        assertSame(asPicked, editor.currentBitmap);
        assertSame(asPicked, editor.filteredBitmap);
        assertTrue(shown(editor).sameAs(asPicked));
        assertEquals(128, editor.colorSeekBar1.getProgress());
    }

    @Test
    public void turnAndSizeFollowTheBars() {
        HairStyleDemoActivity editor = picked();
        editor.findViewById(R.id.btnSettings).performClick();
        idle(100);
        // the far right of the red bar turns the style half round: the cap now lies low
        slide(editor.seekBarRed, 1f);
        // The red bar at its far right gives 180 degrees.
        assertEquals(180f, HairStyleDemoActivity.getRotation(editor), 0f);
        // At (60, 30) the turned style is fully transparent and at (60, 110) opaque, which shows
        // the cap moved from top to bottom.
        assertEquals(0, Color.alpha(shown(editor).getPixel(60, 30)));
        assertEquals(255, Color.alpha(shown(editor).getPixel(60, 110)));
        // the far left of the blue bar halves it
        slide(editor.seekBarBlue, 0f);
        // The blue bar at 0 gives scale 0.5, so the shown style is 60 by 72.
        assertEquals(60, shown(editor).getWidth());
        assertEquals(72, shown(editor).getHeight());

        editor.findViewById(R.id.btnSettingClose).performClick();
        idle(400);
        assertEquals(View.GONE, editor.settingLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.rightLayout.getVisibility());
    }

    @Test
    public void ownPhotoIsSubsampledAndTurned() throws Exception {
        // A 1600x1200 JPEG goes into the cache directory, where PhotoProvider reads it.
        Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(PhotoProvider.photo()));
        // lent is static and shared, so it is cleared before this case counts on it.
        PhotoProvider.lent.clear();
        Robolectric.setupContentProvider(PhotoProvider.class, "photos");
        HairStyleDemoActivity editor = editor(0);
        shadowOf(editor).clickMenuItem(R.id.menuPhoto);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
        // a 320x470 screen samples 1600x1200 by 2, and orientation 90 stands it up
        Bitmap photo = ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
        // The decoded photo is 600 wide and 800 tall: sampled down, then stood upright by the 90
        // degree turn.
        assertEquals(600, photo.getWidth());
        assertEquals(800, photo.getHeight());
        // both reads and the orientation query hand back what they took from the store
        assertEquals(3, PhotoProvider.lent.size());
        // A cursor counts as handed back once it is closed, a descriptor once its FileDescriptor
        // is no longer valid.
        for (AutoCloseable taken : PhotoProvider.lent) {
            assertTrue(taken instanceof Cursor ? ((Cursor) taken).isClosed()
                    : !((ParcelFileDescriptor) taken).getFileDescriptor().valid());
        }
    }

    @Test
    public void aPressClicksAndACancelledOneDoesNot() {
        HairStyleDemoActivity editor = picked();
        // A press followed by a cancel: after 300 ms, well past the 100 ms press animation, no
        // click has opened the settings panel.
        touch(editor.settingsButton, MotionEvent.ACTION_DOWN, 1);
        touch(editor.settingsButton, MotionEvent.ACTION_CANCEL, 1);
        idle(300);
        assertEquals(View.GONE, editor.settingLayout.getVisibility());
        // A press with no cancel clicks by itself once its animation ends.
        touch(editor.settingsButton, MotionEvent.ACTION_DOWN, 1);
        idle(300);
        assertEquals(View.VISIBLE, editor.settingLayout.getVisibility());
    }

    /** A picture store holding one photo, taken with the camera turned by 90 degrees. */
    public static class PhotoProvider extends ContentProvider {

        /**
         * Every cursor and descriptor given out, in order. It is static, so it carries over
         * between cases unless cleared.
         */
        static final List<AutoCloseable> lent = new ArrayList<>();

        static File photo() {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Each call opens the same file read-only and records the new descriptor.
            ParcelFileDescriptor file = ParcelFileDescriptor.open(photo(), ParcelFileDescriptor.MODE_READ_ONLY);
            lent.add(file);
            return file;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row holding 90. MatrixCursor needs the row to match the column
            // count, so the projection must name exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{90});
            lent.add(cursor);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The store is read-only: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

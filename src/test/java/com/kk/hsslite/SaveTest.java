/*
 * Robolectric tests of saving. The save button writes a JPEG into Hair_styler on external storage,
 * a toast reports it, and a share dialog sends a chooser intent with the file. Leaving by back
 * asks whether to save, and SaveImageTask is also run directly against a folder it cannot write.
 */
package com.kk.hsslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import app.hairstyle.dialogs.ShareDialog;
import app.imaging.ImageStorage;
import app.imaging.SaveImageTask;

/** Saving the picture, sharing it, and leaving the editor. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * listFiles gives null while the folder does not exist, so that case counts as no saved files.
     */
    static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Hair_styler").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesTheJpegAndTheShareDialogSharesIt() throws Exception {
        HairStyleDemoActivity editor = EditorTest.picked();
        // The pixel at (60, 30) is sampled before saving; JPEG is lossy, so red and blue are later
        // compared within a delta of 8, not exactly.
        int styleColour = editor.currentBitmap.getPixel(60, 30);
        editor.saveButton.performClick();
        // The save result arrives later, so the test polls the looper until any toast appears,
        // which assumes none was shown earlier in the test.
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("File Saved.", ShadowToast.getTextOfLatestToast());

        assertEquals(1, saved().length);
        assertEquals(saved()[0].getPath(), editor.savePath);
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(editor.savePath));
        assertEquals(editor.absoluteLayout.getWidth(), jpeg.getWidth());
        assertEquals(Color.red(styleColour), Color.red(jpeg.getPixel(60, 30)), 8);
        assertEquals(Color.blue(styleColour), Color.blue(jpeg.getPixel(60, 30)), 8);
        assertEquals(View.VISIBLE, editor.rightLayout.getVisibility());

        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.shareButton.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpg", send.getType());
        // The stream extra is a file URI built from savePath, so it matches only if savePath is
        // the absolute path of the written file.
        assertEquals(Uri.parse("file://" + editor.savePath), send.getParcelableExtra(Intent.EXTRA_STREAM));
        share.cancelButton.performClick();
        assertFalse(share.isShowing());
    }

    static void leave(HairStyleDemoActivity editor, int which) {
        // Back opens a confirm dialog, and whichever button is pressed must end in finish().
        editor.onBackPressed();
        Host.press((AlertDialog) ShadowDialog.getLatestDialog(), which);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void okOnLeavingSavesOncePickedAndCancelLeavesUnsaved() throws Exception {
        // Negative after a pick and positive on an untouched editor both leave without writing, so
        // the folder stays empty.
        leave(EditorTest.picked(), DialogInterface.BUTTON_NEGATIVE);
        leave(EditorTest.editor(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, saved().length);

        HairStyleDemoActivity editor = EditorTest.picked();
        leave(editor, DialogInterface.BUTTON_POSITIVE);
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("File Saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().length);
        // Saving on the way out clears the modified flag and must not open the share dialog the
        // save button opens.
        assertFalse(HairStyleDemoActivity.isImageModified(editor));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void saveReportsNullWhereItCannotWrite() {
        ImageStorage storage = new ImageStorage(RuntimeEnvironment.getApplication());
        // The folder cannot be created under /proc, so the task reports null; result starts
        // non-null so that a callback never called also fails.
        storage.directoryPath = "/proc/none";
        Object[] result = {"unset"};
        new SaveImageTask(storage, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), path -> result[0] = path).run();
        assertNull(result[0]);
    }
}

/*
 * Checks BitmapUtils under Robolectric on tiny bitmaps built by pixels. It covers grey conversion,
 * HSV change, flips, sample size choice and reading the EXIF angle through a Uri. Most cases also
 * check that the source bitmap keeps its pixels.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** BitmapUtils's rules, on real pixels. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    /**
     * Colours fill the bitmap row by row from the top left, and the height is colours.length /
     * width. pixels(2, RED, BLUE) is one row of two; pixels(1, RED, BLUE) is one column of two.
     */
    static Bitmap pixels(int width, int... colours) {
        Bitmap bitmap = Bitmap.createBitmap(width, colours.length / width, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < colours.length; i++) {
            bitmap.setPixel(i % width, i / width, colours[i]);
        }
        return bitmap;
    }

    @Test
    public void grayscaleTakesSaturationOutByValueOver256() {
        Bitmap red = pixels(1, Color.RED);
        // Level 0 removes all colour, so the three channels come out equal.
        int gray = BitmapUtils.toGrayscale(red, 0).getPixel(0, 0);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.red(gray), Color.blue(gray));
        // Level 256 keeps red as it was, and the next line shows the input untouched.
        assertEquals(Color.RED, BitmapUtils.toGrayscale(red, 256).getPixel(0, 0));
        assertEquals(Color.RED, red.getPixel(0, 0));
    }

    @Test
    public void adjustHsvSetsTheHueAndAddsSaturationAndValue() {
        Bitmap source = pixels(2, Color.RED, Color.argb(128, 0, 0, 255));
        Bitmap green = BitmapUtils.adjustHsv(source, 120, 0, 0);
        // Hue 120 turns pure red into pure green; saturation and value of 0 add nothing.
        assertEquals(Color.GREEN, green.getPixel(0, 0));
        // Alpha passes through: the half-transparent blue pixel keeps 128.
        assertEquals(128, Color.alpha(green.getPixel(1, 0)));
        // Saturation -1 on red leaves full value with no colour, which is white.
        assertEquals(Color.WHITE, BitmapUtils.adjustHsv(source, 0, -1, 0).getPixel(0, 0));
        // Value -2 takes red's value of 1 below zero, which comes out black.
        assertEquals(Color.BLACK, BitmapUtils.adjustHsv(source, 0, 0, -2).getPixel(0, 0));
        assertEquals(Color.RED, source.getPixel(0, 0));
    }

    @Test
    public void flipMirrorsByType() {
        Bitmap row = pixels(2, Color.RED, Color.BLUE);
        // Type 2 swaps left and right, and type 1 swaps top and bottom of the column. Type 0 hands
        // back the very same object.
        assertEquals(Color.BLUE, BitmapUtils.flip(row, 2).getPixel(0, 0));
        Bitmap column = pixels(1, Color.RED, Color.BLUE);
        assertEquals(Color.BLUE, BitmapUtils.flip(column, 1).getPixel(0, 0));
        assertSame(row, BitmapUtils.flip(row, 0));
    }

    @Test
    public void sampleSizeCapsTheRequestAndStepsByOne() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // 4000x3000 against 1080x1920 gives 2; against 400x300 it gives 5, which is not a power of
        // two.
        assertEquals(2, BitmapUtils.calculateInSampleSize(options, 1080, 1920));
        assertEquals(5, BitmapUtils.calculateInSampleSize(options, 400, 300));
        options.outWidth = 500;
        // An image only 500 wide is not reduced.
        assertEquals(1, BitmapUtils.calculateInSampleSize(options, 1080, 1920));
    }

    @Test
    public void exifRotationOfAFileAndOtherSchemes() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
        pixels(1, Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
        ExifInterface exif = new ExifInterface(file.getPath());
        // The orientation tag is written into the file's EXIF, then read back through a file Uri
        // as 270 degrees.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        assertEquals(270f, BitmapUtils.getExifRotation(RuntimeEnvironment.getApplication(), Uri.fromFile(file)), 0f);
        // An http Uri yields 0.
        assertEquals(0f, BitmapUtils.getExifRotation(RuntimeEnvironment.getApplication(), Uri.parse("http://host/a.jpg")), 0f);
    }
}

/*
 * Static bitmap helpers for loading and editing photos. decodeSampledBitmap reads a URI twice:
 * first for its bounds, then with an inSampleSize that calculateInSampleSize sizes to the host
 * activity's screen. It then rotates the result by the angle that getExifRotation finds. The other
 * methods transform a given bitmap with a saturation filter, a per-pixel HSV change, a mirror, or
 * a scale-and-rotate.
 */
package app.imaging;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.kk.hsslite.HairStyleDemoActivity;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    public static Canvas canvas;
    public static Paint paint = new Paint();

    /**
     * Returns degrees: for content URIs, the MediaStore orientation column; for file URIs, the
     * EXIF orientation mapped to 0, 90, 180 or 270; and 0 for any other scheme.
     */
    public static float getExifRotation(Context context, Uri uri) {

        if (uri.getScheme().equals("content")) {

            String[] projection = new String[]{
                    MediaStore.Images.ImageColumns.ORIENTATION
            };

            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            try {
                // An empty cursor means no orientation row exists, so no rotation is applied.
                if (!cursor.moveToFirst()) {
                    return 0f;
                }

                return cursor.getInt(0);
            } finally {
                // The finally block closes the cursor on the early return as well.
                cursor.close();
            }
        }
        if (uri.getScheme().equals("file")) {

            try {
                ExifInterface exifInterface = new ExifInterface(uri.getPath());
                // A missing orientation tag reads as ORIENTATION_NORMAL and so gives 0.
                int rotation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                float rotate = 0f;
                // Mirrored and transposed EXIF orientations match no case and leave the rotation
                // at 0.
                switch (rotation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }
                return rotate;

            } catch (IOException e) {
                // An unreadable file is treated as unrotated instead of failing the caller.
                Log.e("", "Error checking exif", e);
                return 0f;
            }
        }
        return 0f;
    }

    /**
     * Chooses an integer divisor, not limited to powers of two. For a 1080x1920 screen the
     * requested size is 600x800. A 4000x3000 image then has halves of 2000 and 1500. Divisor 1
     * gives 1500>800 and 2000>600, so the loop continues; divisor 2 gives 750, which is not over
     * 800, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Large screens are capped: a width of 720 or more becomes 600, and a height of 1000 or
        // more becomes 800.
        reqWidth = reqWidth >= 720 ? 600 : reqWidth;
        reqHeight = reqHeight >= 1000 ? 800 : reqHeight;


        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        System.out.println("W : " + width + "  H :" + height);
        int inSampleSize = 1;

        // An image that already fits the requested size keeps a divisor of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Raise inSampleSize by one while both halved dimensions are still larger
            // than the requested height and width.
            while (((halfHeight / inSampleSize) > reqHeight) && ((halfWidth / inSampleSize) > reqWidth)) {
                System.out.println("Height " + (halfHeight / inSampleSize) + "    width:" + (halfWidth / inSampleSize));
                inSampleSize++;
            }
        }
        System.out.println("picture scale " + inSampleSize);
        return inSampleSize;
    }


    /**
     * value / 256 sets the saturation: 0 gives grey, 256 leaves colours unchanged, and larger
     * values oversaturate. For example, 128 gives 0.5, which is half saturation.
     */
    public static Bitmap toGrayscale(Bitmap srcBmp, float value) {
        // Output is a new ARGB_8888 bitmap the same size as the source, so srcBmp is only read.
        Bitmap dstBmp = Bitmap.createBitmap(srcBmp.getWidth(), srcBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(value / 256f);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(filter);

        canvas.drawBitmap(srcBmp, 0, 0, paint);



        return dstBmp;

    }

    /**
     * Works on a mutable ARGB_8888 copy, leaving the input unchanged. Every pixel's hue is
     * replaced with h, s and v are added to its saturation and value, and alpha is kept. For
     * example, with h 200 and s 0.1, a pixel at saturation 0.5 becomes hue 200 at 0.6. Cost grows
     * with width times height because of the per-pixel get and set.
     */
    public static Bitmap adjustHsv(Bitmap bitmap, float h, float s, float v) {
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        float[] hsv = new float[3];
        int col = 0;
        for (int x = 0; x < newBitmap.getWidth(); x++) {
            for (int y = 0; y < newBitmap.getHeight(); y++) {
                col = newBitmap.getPixel(x, y);
                int alpha = Color.alpha(col);
                Color.colorToHSV(col, hsv);
                hsv[0] = h;
                hsv[1] = hsv[1] + s;
                hsv[2] = hsv[2] + v;
                col = Color.HSVToColor(alpha, hsv);
                newBitmap.setPixel(x, y, col);
            }
        }
        return newBitmap;
    }


    /**
     * Type 1 mirrors top to bottom and type 2 mirrors left to right. Any other value returns the
     * same src object unchanged.
     */
    public static Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();

        if (type == 1) {
            // Flip vertical
            matrix.setScale(+1, -1);
        } else if (type == 2) {
            // Flip horizon
            matrix.setScale(-1, +1);
        } else {
            return src;
        }
        matrix.postTranslate(0, src.getHeight());
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return dst;

    }


    /**
     * Returns null if any step throws. This includes the cast: context must be a
     * HairStyleDemoActivity for the screen-size lookup.
     */
    public static Bitmap decodeSampledBitmap(Uri selectedUri, Context context) {

        Bitmap b = null;
        try {


            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream stream = context.getContentResolver().openInputStream(selectedUri);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            options.inSampleSize = calculateInSampleSize(options,
                    ((HairStyleDemoActivity) context).getScreenWidth(),
                    ((HairStyleDemoActivity) context).getScreenHeight());
            options.inJustDecodeBounds = false;
            // The stream is reopened because the bounds pass has already consumed the first one.
            stream = context.getContentResolver().openInputStream(selectedUri);
            b = BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            Matrix mat = new Matrix();
            float rotation = getExifRotation(context, selectedUri);
            if (rotation != 0f) {
                mat.preRotate(rotation);
            }
            // The matrix stays identity when no rotation was found. If the decode returned null,
            // this line throws and b stays null.
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), mat, true);


        } catch (Exception e) {
            System.out.println("Excpetion : " + e);
        }

        return b;

    }


    /**
     * Scales and then rotates about the origin. createBitmap moves the transformed bounds back to
     * 0,0, so a 100x50 bitmap with scale 2,2 and angle 90 becomes 100x200.
     */
    public static Drawable scaleAndRotate(Bitmap
                                                  src, float scaleX, float scaleY, float angle) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate(angle);
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return new BitmapDrawable(src);
    }
}

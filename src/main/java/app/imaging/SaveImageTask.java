/*
 * Runnable that writes a bitmap as a JPEG at quality 100 into the Hair_styler folder under
 * ImageStorage's directory, named from the current local date and time. The callback gets the
 * saved file's full path on success, or null on any exception, on whichever thread runs the task.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.util.Log;

import app.callback.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveImageTask implements Runnable {
    public final Bitmap bitmap;
    public final ResultCallback callback;
    public final ImageStorage storage;

    public SaveImageTask(ImageStorage storage, Bitmap bitmap, ResultCallback callback) {
        this.storage = storage;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole JPEG is encoded into memory before the file is opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Saves within the same second get the same name and overwrite the earlier file.
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
            File f = new File(storage.directoryPath+"/Hair_styler", currentDateandTime + ".jpg");

            // ImageStorage makes the Hair_styler folder. Where it can't be written this throws, and
            // the callback receives null.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
                fo.flush();
            } finally {
                // Closing in a finally block releases the file handle even when the write throws.
                fo.close();
            }
            // The path is rebuilt the same way as f, so it reads
            // directoryPath/Hair_styler/<timestamp>.jpg.
            callback.onResult(storage.directoryPath+"/Hair_styler/" + currentDateandTime + ".jpg");

        } catch (Exception e) {

            Log.v("hair Styler","Exception "+e);
            callback.onResult(null);
        }
    }


}

/*
 * Holds the external storage root path and creates its Hair_styler subfolder on construction.
 */
package app.imaging;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ImageStorage  {

    /**
     * Set during field initialisation, before the constructor body runs, so it is ready for the
     * mkdirs call.
     */
    public String directoryPath = Environment.getExternalStorageDirectory().toString();

    public ImageStorage(Context context) {
        // SaveImageTask writes into this folder.
        new File(directoryPath + "/Hair_styler").mkdirs();
    }
}

package app.imaging;

import android.content.Context;
import android.os.Environment;

public class ImageStorage  {

    /**
     * Read once, when the instance is created.
     */
    public String directoryPath = Environment.getExternalStorageDirectory().toString();

    public ImageStorage(Context context) {
    }
}

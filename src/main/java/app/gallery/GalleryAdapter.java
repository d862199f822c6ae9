/*
 * Supplies image views for a Gallery strip of hairstyle thumbnails. It picks one of two
 * drawable-id arrays from a gender flag at construction. Each item is a fifth of the display width
 * wide and fills the gallery's height. getView builds a new ImageView and decodes a subsampled
 * bitmap on each call, so the imageView, bitmap and decodeOptions fields hold only the most
 * recently built item.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.kk.hsslite.R;

public class GalleryAdapter extends BaseAdapter {
    public Context context;
    /**
     * Points to maleIcons or femaleIcons. getItem, getCount and getView all read through it.
     */
    public Integer[] currentIcons;

    public ImageView imageView = null;
    public Bitmap bitmap = null;
    public BitmapFactory.Options decodeOptions;
    /**
     * These are the display width and height divided by five with integer division. For example, a
     * 1080x1920 display gives 216 and 384.
     */
    public int itemWidth;
    public int itemHeight;
    public Gallery.LayoutParams layoutParams;

    /**
     * Array order sets each thumbnail's gallery position, and that position is also its item id.
     */
    public Integer[] maleIcons = {
            R.drawable.m_hairs,
            R.drawable.m_hairs21,
            R.drawable.m_hairs22,
            R.drawable.m_hairs23,
            R.drawable.m_hairs24,
            R.drawable.m_hairs25,
            R.drawable.m_hairs26,
            R.drawable.m_hairs27,
            R.drawable.m_hairs28,
            R.drawable.m_hairs29,
            R.drawable.m_hairs30,
            R.drawable.m_hairs32,
            R.drawable.m_hairs33,
            R.drawable.m_hairs34,
            R.drawable.m_hairs35,
            R.drawable.m_hairs36,
            R.drawable.m_hairs37,
            R.drawable.m_hairs38,
            R.drawable.m_hairs40,
            R.drawable.m_2001,
            R.drawable.m_2002,
            R.drawable.m_2003,
            R.drawable.f_2006

    };

    /**
     * Array order sets each thumbnail's gallery position when any gender other than 0 is passed.
     */
    public Integer[] femaleIcons = {
            R.drawable.female200,
            R.drawable.female004,
            R.drawable.female005,
            R.drawable.female007,
            R.drawable.female008,
            R.drawable.female009,
            R.drawable.female010,
            R.drawable.female002,
            R.drawable.f_25,
            R.drawable.female003,
            R.drawable.f_4,
            R.drawable.female001,
            R.drawable.f_6,
            R.drawable.f_10,
            R.drawable.f_11,
            R.drawable.f_5,
            R.drawable.f_13,

            R.drawable.f_15,
            R.drawable.f_18,
            R.drawable.f_7,

            R.drawable.f_2007,
            R.drawable.f_2001,
            R.drawable.f_2002,
            R.drawable.f_2004,
            R.drawable.f_2005,
            R.drawable.f_2006


    };

    @Override
    public Object getItem(int position) {
        // Returns the boxed drawable resource id, not a bitmap.
        return currentIcons[position];
    }

    public GalleryAdapter(Context context, int gender) {
        this.context = context;
        // A gender of 0 selects maleIcons. Any other value selects femaleIcons.
        this.currentIcons=(gender==0)?maleIcons:femaleIcons;

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display size is read once here, so a later rotation does not change the item width.
        itemWidth = wm.getDefaultDisplay().getWidth();
        itemHeight = wm.getDefaultDisplay().getHeight();
        itemWidth = itemWidth / 5;
        itemHeight = itemHeight / 5;
        // Items are a fifth of the screen wide and take the gallery's full height.
        layoutParams = new Gallery.LayoutParams(itemWidth, Gallery.LayoutParams.FILL_PARENT);


    }

    @Override
    public int getCount() {
        return currentIcons.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is built on each call, and convertView is not reused.
        imageView = new ImageView(context);
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = false;
        // Asks the decoder to subsample the drawable, which gives lower resolution in exchange for
        // less memory per thumbnail.
        decodeOptions.inSampleSize = 3;


        bitmap = BitmapFactory.decodeResource(context.getResources(),
                currentIcons[position], decodeOptions);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The dialog_bg background shows in the 3-pixel padding set below.
        imageView.setBackgroundResource(R.drawable.dialog_bg);
        imageView.setImageBitmap(bitmap);
        imageView.setPadding(3, 3, 3, 3);
        return imageView;
    }

}

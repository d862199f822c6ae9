// Stand-in for the ads SDK (no registry serves it): the banner view. It shows the word "Ad".
package c.b.b.a.a;

import android.content.Context;
import android.widget.TextView;

/**
 * Banner: a load finishes at once and tells the listener d().
 */
public class AdView extends TextView {

    public b_2 listener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void loadAd(d_2 request) {
        // Reports loaded at once; real banners load asynchronously.
        listener.d();
    }
}

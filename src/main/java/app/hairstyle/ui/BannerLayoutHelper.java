/*
 * When the base type calls d(), makes the ad view's parent container visible so that the banner
 * shows.
 */
package app.hairstyle.ui;

import android.view.View;
import android.widget.LinearLayout;

import c.b.b.a.a.b_2;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Ad listener that makes the banner's container visible.
 */
public class BannerLayoutHelper extends b_2 {
	public final HairStyleDemoActivity activity;

	public BannerLayoutHelper(final HairStyleDemoActivity act) {
		activity = act;
	}

	/**
	 * The cast requires that the ad view's parent is a LinearLayout, or a ClassCastException is
	 * thrown.
	 */
	@Override
	public void d() {
		((LinearLayout) HairStyleDemoActivity.getAdView(activity).getParent()).setVisibility(View.VISIBLE);
	}
}

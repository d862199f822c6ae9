/*
 * Each time its base type calls a(), builds a new request and passes that request's a field to the
 * activity's interstitial ad object.
 */
package app.hairstyle.ui;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;

import com.kk.hsslite.HairStyleDemoActivity;

/**
 * Helper class for requesting new interstitial ads.
 */
public class AdRequestHelper extends b_2 {
	public final HairStyleDemoActivity activity;

	public AdRequestHelper(final HairStyleDemoActivity act) {
		activity = act;
	}

	@Override
	public void a() {
		// A fresh d_2 is built on every call, so no request object is reused.
		d_2 adRequest = new d_2.a_2().a();
		HairStyleDemoActivity.getInterstitialAd(activity).a_5.a(adRequest.a);
	}
}

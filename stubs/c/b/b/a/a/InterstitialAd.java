// Stand-in for the ads SDK (no registry serves it): the full-screen interstitial ad.
package c.b.b.a.a;

/**
 * a_5.a(request) loads the ad at once; show() opens it and closes it at once, telling the
 * listener a(). An ad shows only once per load.
 */
public class InterstitialAd {

    public final Loader a_5 = new Loader();
    public b_2 listener;
    public boolean loaded;

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once; a real interstitial stays until the user dismisses.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.a();
        }
    }

    public class Loader {

        public void a(Object request) {
            loaded = true;
            listener.d();
        }
    }
}

// Stand-in for the ads SDK (no registry serves it): the SDK's entry point.
package c.b.b.a.e.a;

import android.content.Context;

/**
 * D.a() gives the one SDK instance; a(context, appId, ...) registers the app id.
 */
public class D {

    public static final D instance = new D();

    public String applicationId;

    public static D a() {
        return instance;
    }

    public void a(Context context, String applicationId, Object settings, Object listener) {
        this.applicationId = applicationId;
    }
}

// Stand-in for the ads SDK (no registry serves it): the ad listener base class.
package c.b.b.a.a;

/**
 * Ad listener: a() is called when an ad closes, d() when one has loaded. Both do nothing here.
 */
public abstract class b_2 {

    public void a() {
    }

    public void d() {
    }
}

// Stand-in for the ads SDK (no registry serves it): its precondition helper.
package c.b.b.a.e.a;

/**
 * a(object) is a null check: it throws NullPointerException for null.
 */
public class Nk {

    public static void a(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }
}

// Stand-in for the ads SDK (no registry serves it): an ad request.
package c.b.b.a.a;

/**
 * An ad request; a holds what its builder gathered and is what a loader takes.
 */
public class d_2 {

    public final Object a;

    public d_2(a_2 builder) {
        a = builder;
    }

    /**
     * Request builder: a() builds the request.
     */
    public static class a_2 {

        public d_2 a() {
            return new d_2(this);
        }
    }
}

// Stand-in for the ad SDK's ad request and its builder (plain: the request is never sent).
package d.c.b.a.a;

import d.c.b.a.e.a.go2;

public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
        /** Holds the test devices in its list d. */
        public final go2 a = new go2();
    }
}

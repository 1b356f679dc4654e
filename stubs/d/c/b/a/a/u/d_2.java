// Stand-in for the ad SDK's native ad options and their builder (plain: a blank ad needs none).
package d.c.b.a.a.u;

import d.c.b.a.a.s;

public class d_2 {
    public static class a {
        public s e;
        public int f;

        public d_2 a() {
            return new d_2();
        }
    }
}

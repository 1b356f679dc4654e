// Stand-in for the ad SDK's native ad options and their builder.
package d.c.b.a.a.u;

import d.c.b.a.a.s;

public class d_2 {
    public final s videoOptions;
    public final int choicesPlacement;

    public d_2(a builder) {
        this.videoOptions = builder.e;
        this.choicesPlacement = builder.f;
    }

    public static class a {
        public s e;
        public int f;

        public d_2 a() {
            return new d_2(this);
        }
    }
}

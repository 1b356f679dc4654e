// Stand-in for the ad SDK's video options and their builder.
package d.c.b.a.a;

public class s {
    public final boolean startMuted;

    public s(a builder) {
        this.startMuted = builder.a;
    }

    public static class a {
        public boolean a = true;

        public s a() {
            return new s(this);
        }
    }
}

// Stand-in for the ad SDK's video options and their builder (plain: a blank ad plays no video).
package d.c.b.a.a;

public class s {
    public static class a {
        public boolean a = true;

        public s a() {
            return new s();
        }
    }
}

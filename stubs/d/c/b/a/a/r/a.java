// Stand-in for the ad SDK's video lifecycle callbacks (plain: a blank ad plays no video).
package d.c.b.a.a.r;

public abstract class a {
    /** The video ended. */
    public void a() {
    }
}

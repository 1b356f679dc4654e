// Stand-in for the ad SDK's built ad request (plain: the request is never sent).
package d.c.b.a.e.a;

public class do2 {
    public do2(go2 builder) {
    }
}

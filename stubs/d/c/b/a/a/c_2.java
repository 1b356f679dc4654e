// Stand-in for the ad SDK's AdListener (plain: the stand-in SDK only ever reports p, closed).
package d.c.b.a.a;

public abstract class c_2 {
    public void A() {
    }

    public void u(int errorCode) {
    }

    /** The ad was closed. */
    public void p() {
    }
}

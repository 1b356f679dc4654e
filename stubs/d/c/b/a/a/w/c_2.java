// Stand-in for the ad SDK's listener for a loaded native ad.
package d.c.b.a.a.w;

public interface c_2 {
    void a(b_2 nativeAd);
}

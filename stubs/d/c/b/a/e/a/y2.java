// Stand-in for the ad SDK's wrapper around native ad options.
package d.c.b.a.e.a;

import d.c.b.a.a.u.d_2;

public class y2 {
    public final d_2 a;

    public y2(d_2 options) {
        this.a = options;
    }
}

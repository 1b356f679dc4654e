// Stand-in for the ad SDK's wrapper around native ad options (plain: a blank ad needs none).
package d.c.b.a.e.a;

import d.c.b.a.a.u.d_2;

public class y2 {
    public y2(d_2 options) {
    }
}

// Stand-in for the ad SDK's wrapper around an AdListener (plain: a blank ad never fails).
package d.c.b.a.e.a;

import d.c.b.a.a.c_2;

public class qk2 {
    public qk2(c_2 listener) {
    }
}

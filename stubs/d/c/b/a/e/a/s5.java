// Stand-in for the ad SDK's wrapper around a native ad listener.
package d.c.b.a.e.a;

import d.c.b.a.a.w.c_2;

public class s5 {
    public final c_2 a;

    public s5(c_2 listener) {
        this.a = listener;
    }
}

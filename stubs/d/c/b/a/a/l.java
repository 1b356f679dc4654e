// Stand-in for the ad SDK's interstitial ad (plain: each load fills at once with a blank test ad).
package d.c.b.a.a;

import android.content.Context;

public class l {
    public c_2 listener;
    public boolean loaded;

    public l(Context context) {
    }

    public void d(String unitId) {
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which is used up; nothing is drawn, so it closes at once. */
    public void f() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.p();
            }
        }
    }
}

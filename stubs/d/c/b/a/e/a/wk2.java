// Stand-in for the ad SDK's request as the loader receives it.
package d.c.b.a.e.a;

import android.content.Context;

public class wk2 {
    public static wk2 a(Context context, do2 request) {
        return new wk2();
    }
}

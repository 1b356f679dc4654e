// Stand-in for the ad SDK's call that makes a native ad loader builder.
package d.c.b.a.e.a;

import android.content.Context;

public class rl2 {
    public rl2(jl2 factory, Context context, String unitId, fb adapterCreator) {
    }

    public gm2 b(Context context, boolean remote) {
        return new gm2(context);
    }
}

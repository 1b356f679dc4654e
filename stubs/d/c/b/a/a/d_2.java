// Stand-in for the ad SDK's AdLoader: the context and the loader that serves its requests.
package d.c.b.a.a;

import android.content.Context;

import d.c.b.a.e.a.gm2;

public class d_2 {
    public final Context a;
    public final gm2 b;

    public d_2(Context context, gm2 loader) {
        this.a = context;
        this.b = loader;
    }
}

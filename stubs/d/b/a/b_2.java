// Stand-in for the image loader's entry point (Glide): c gives the loader for a context.
package d.b.a;

import android.content.Context;

public class b_2 {
    public static k c(Context context) {
        return new k();
    }
}

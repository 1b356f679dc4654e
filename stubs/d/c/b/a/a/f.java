// Stand-in for the ad SDK's banner size (plain: a blank banner takes any size).
package d.c.b.a.a;

import android.content.Context;

public class f {
    public static f a(Context context, int width) {
        return new f();
    }
}

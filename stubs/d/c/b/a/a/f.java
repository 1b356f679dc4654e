// Stand-in for the ad SDK's banner size (plain: the width asked for, in dp).
package d.c.b.a.a;

import android.content.Context;

public class f {
    public final int width;

    public f(int width) {
        this.width = width;
    }

    public static f a(Context context, int width) {
        return new f(width);
    }
}

// Stand-in for the ad SDK's native ad (plain: a blank test ad whose view is empty).
package d.c.b.a.a.w;

import android.content.Context;
import android.view.View;

public class b_2 {
    /** The ad's video callbacks. */
    public d.c.b.a.a.r.a a;
    /** The ad's view. */
    public final View b;

    public b_2(Context context) {
        this.b = new View(context);
    }
}

// Stand-in for the ad SDK's native ad (plain: a blank test ad whose view is empty).
package d.c.b.a.a.w;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class b_2 {
    /** The ad's video callbacks. */
    public d.c.b.a.a.r.a a;
    /** The ad's view: empty, so it takes no room. */
    public final View b;

    public b_2(Context context) {
        this.b = new FrameLayout(context);
    }
}

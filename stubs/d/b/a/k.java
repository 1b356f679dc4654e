// Stand-in for the image loader's request manager (Glide): c and e bind it to an activity.
package d.b.a;

import android.app.Activity;

public class k {
    public k c(Activity activity) {
        return this;
    }

    public k e(Activity activity) {
        return this;
    }

    public j j(String url) {
        return new j(url);
    }
}

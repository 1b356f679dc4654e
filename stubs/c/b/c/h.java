// Stand-in for AppCompat's activity base class: a plain Activity.
package c.b.c;

import android.app.Activity;

public class h extends Activity {
    /** Checks a permission request code, which must fit in the lower 16 bits. */
    public final void n(int requestCode) {
        if ((requestCode & 0xFFFF0000) != 0) {
            throw new IllegalArgumentException("Request code " + requestCode + " is over 16 bits");
        }
    }
}

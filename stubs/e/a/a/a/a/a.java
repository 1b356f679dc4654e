// Stand-in for the shake detector library's stored options, which ShakeService reads.
package e.a.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a {
    public static final String NAME = "shake_detector";

    public final SharedPreferences a;

    public a(Context context) {
        this.a = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void a(String key, int value) {
        a.edit().putInt(key, value).commit();
    }
}

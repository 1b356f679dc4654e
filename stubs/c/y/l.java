// Stand-in for the ad SDK's static entry points (plain: start-up, a native ad load, logging).
package c.y;

import android.content.Context;
import android.util.Log;

import d.c.b.a.a.w.b_2;
import d.c.b.a.a.w.c_2;

public class l {
    public static final String TAG = "Ads";

    public static void y(Context context, String appId) {
    }

    /** Loads a native ad: a blank test ad, handed to the listener at once. */
    public static void x(Context context, c_2 listener) {
        listener.a(new b_2(context));
    }

    public static void d2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void Z1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

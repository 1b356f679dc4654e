// Stand-in for AndroidX's ActivityCompat task that delivers a permission result where the
// platform has no runtime permissions.
package c.i.b;

import android.app.Activity;
import android.content.pm.PackageManager;

public class a implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public a(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        PackageManager packageManager = activity.getPackageManager();
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i],
                    activity.getPackageName());
        }
        // This stub calls the handler of any activity directly, while AndroidX calls back only an
        // activity that implements its permission-result callback.
        activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

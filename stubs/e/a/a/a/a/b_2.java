// Stand-in for the shake detector library's receiver: hands each shake broadcast to its callback.
package e.a.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class b_2 extends BroadcastReceiver {
    public final c_2 callback;

    public b_2(c_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.a();
    }
}

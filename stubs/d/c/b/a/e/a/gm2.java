// Stand-in for the ad SDK's native ad loader (plain: each request fills at once with a blank ad).
package d.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import d.c.b.a.a.w.b_2;

public class gm2 {
    public final Context context;
    public s5 nativeListener;

    public gm2(Context context) {
        this.context = context;
    }

    public void C6(s5 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void V1(y2 options) throws RemoteException {
    }

    public void h6(qk2 listener) throws RemoteException {
    }

    /** The built loader; this stand-in builds and loads in one object. */
    public gm2 H1() throws RemoteException {
        return this;
    }

    public void x1(wk2 request) throws RemoteException {
        if (nativeListener != null) {
            nativeListener.a.a(new b_2(context));
        }
    }
}

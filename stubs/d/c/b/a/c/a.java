// Stand-in for the ad SDK's object wrapper interface and the call that wraps a binder in it.
package d.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 {
        /** The binder's local object when it is one, else the binder wrapped; null for null. */
        public static a y0(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a.class.getName());
            if (local instanceof a) {
                return (a) local;
            }
            return new a() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}

// Stand-in for WorkManager's ConstraintTrackingWorker: its lock, its constraints-unmet flag and
// its result future, on Guava's futures.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    /** The result that asks for the work to run again later. */
    public static final String RETRY = "RETRY";

    public final Object g = new Object();
    /** Set when the work's constraints stopped being met. */
    public volatile boolean h_2;
    public final Result i_2 = new Result();

    public void b() {
        i_2.set(RETRY);
    }

    public static final class Result extends AbstractFuture<Object> {
        /** Follows the given future: completes with its result, or is cancelled with it. */
        public boolean l(ListenableFuture<?> future) {
            return setFuture(future);
        }

        @Override
        public boolean set(Object value) {
            return super.set(value);
        }
    }
}

/*
 * Runs WorkerResultSetter twice: once where the worker's future must follow the one passed in, and
 * once where h_2 is set and the worker's future must hold RETRY at once.
 */
package app.work.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class WorkerResultSetterTest {
    @Test
    public void handsTheWorkersFutureOnOrRetriesWhenConstraintsAreUnmet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> result = SettableFuture.create();
        new WorkerResultSetter(worker, result).run();
        // Nothing is set yet, so the worker's future must still be pending; it completes only
        // after result does.
        assertFalse(worker.i_2.isDone());
        result.set("done");
        assertEquals("done", worker.i_2.get());

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.h_2 = true;
        new WorkerResultSetter(unmet, SettableFuture.create()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.i_2.get());
    }
}

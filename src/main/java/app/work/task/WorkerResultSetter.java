package app.work.task;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The type Worker result setter.
 */
public class WorkerResultSetter implements Runnable {

  /**
   * The Result.
   */
  public final ListenableFuture result;
  /**
   * The Worker.
   */
  public final ConstraintTrackingWorker worker;

  /**
   * Instantiates a new Worker result setter.
   *
   * @param worker the worker
   * @param result the result
   */
  public WorkerResultSetter(
      ConstraintTrackingWorker worker, ListenableFuture result) {
    this.worker = worker;
    this.result = result;
  }

  @Override
  public void run() {
    // The flag check and the call it selects both run under the worker's lock object, so another
    // holder of that lock cannot act between them.
    synchronized (this.worker.g) {
      if (this.worker.h_2) {
        this.worker.b();
      } else {
        this.worker.i_2.l(this.result);
      }
    }
  }

}

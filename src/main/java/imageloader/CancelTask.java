/*
 * Posted after a LoadJob is marked cancelled. It takes the job's pending fetch callbacks under
 * lock, cancels any still-reachable load operation, and deletes both the source and cache entries
 * from their stores. It then fails each taken callback with REQUEST_CANCELLED.
 */
package imageloader;

import java.util.ArrayList;

import ad.core.AdError;
import ad.core.ErrorCode;
import storage.LoadOperation;

public final class CancelTask implements Runnable {
  public final LoadJob job;

  public CancelTask(LoadJob job) {
    this.job = job;
  }

  @Override
  public final void run() {
    final LoadOperation op;
    final ArrayList<LoadJob.FetchCallback> items;
    synchronized (this.job.lock) {
      items = this.job.callbacks;
      this.job.callbacks = new ArrayList<LoadJob.FetchCallback>();
      op = this.job.operationRef != null ? this.job.operationRef.get() : null;
    }

    if (op != null) {
      op.cancel();
    }

    this.job.source.store.delete(this.job.source.key);
    this.job.cacheSource.store.delete(this.job.cacheSource.key);

    for (LoadJob.FetchCallback item : items) {
      item.onFailure(new AdError(ErrorCode.REQUEST_CANCELLED, null, null, null));
    }
  }
}

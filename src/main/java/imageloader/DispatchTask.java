/*
 * Delivers the outcome of a LoadJob to every FetchCallback queued on it, on the thread that runs
 * the task. It takes and replaces the callback list under the job lock, and returns early if
 * nothing is queued. A cancelled job fails each callback. Otherwise the source entry is read once
 * and the same response or error goes to all of them.
 */
package imageloader;

import java.util.ArrayList;

import ad.core.AdError;
import ad.core.ErrorCode;
import storage.ByteResponse;
import util.Result2;

public final class DispatchTask implements Runnable {
  public final LoadJob job;

  public DispatchTask(LoadJob job) {
    this.job = job;
  }

  @Override
  public final void run() {
    final ArrayList<LoadJob.FetchCallback> items;
    final boolean cancelled;
    synchronized (this.job.lock) {
      items = this.job.callbacks;
      cancelled = this.job.cancelled;
      if (items.isEmpty()) return;
      this.job.callbacks = new ArrayList<LoadJob.FetchCallback>();
    }

    if (cancelled) {
      for (LoadJob.FetchCallback item : items) {
        item.onFailure(new AdError(ErrorCode.DISPATCH_JOB_CANCELLED, null, null, null));
      }
    } else {
      Result2 result = this.job.source.store.read(this.job.source.key);
      if (result.ok) {
        ByteResponse resp = (ByteResponse) result.value;
        for (LoadJob.FetchCallback item : items) {
          item.onResponse(resp);
        }
      } else {
        AdError err = result.error;
        for (LoadJob.FetchCallback item : items) {
          item.onFailure(err);
        }
      }
    }
  }
}

/*
 * Prepares a LoadJob's cache entry and reports the result to a CompletionCallback. Unless the job
 * is cancelled, it writes an empty byte array under the cache key, marks the job cacheOnly so that
 * ImageLoader.load can dispatch directly, and then calls onSuccess.
 */
package imageloader;

import ad.core.AdError;
import ad.core.ErrorCode;
import storage.DataSource;
import util.Result2;

public final class FetchTask implements Runnable {
  public final LoadJob job;
  public final LoadJob.CompletionCallback callback;

  public FetchTask(LoadJob job, LoadJob.CompletionCallback callback) {
    this.job = job;
    this.callback = callback;
  }

  @Override
  public final void run() {
    LoadJob job = this.job;
    DataSource dataSource;
    synchronized (job.lock) {
      if (job.cancelled) {
        AdError err = new AdError(ErrorCode.FETCH_JOB_CANCELLED, null, null, null);
        this.callback.onFailure(err);
        return;
      }
      dataSource = job.cacheSource;
    }

    // Write an empty byte array.
    byte[] buff = new byte[0];
    Result2 writeResult = dataSource.store.write(dataSource.key, buff);
    if (!writeResult.ok) {
      this.callback.onFailure(writeResult.error);
      return;
    }

    boolean dispatchRequired;
    synchronized (job.lock) {
      // A DispatchTask is posted only when callbacks were already queued before cacheOnly was set;
      // callers that subscribe later dispatch from ImageLoader.load instead.
      dispatchRequired = job.callbacks.isEmpty();
      job.cacheOnly = true;
    }

    this.callback.onSuccess();
    if (!dispatchRequired) this.job.handler.post(new DispatchTask(this.job));
  }
}

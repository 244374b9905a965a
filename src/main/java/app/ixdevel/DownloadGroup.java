/*
 * Tracks one resource download shared by every job in jobs, taking callbacks from the ActiveWriter
 * and from the LoadOperation that data is written through. The lock guards the writer references,
 * the offset and the flags, and cancel calls on those objects run after it is released. Each
 * outcome is posted to the manager's handler: FinishGroupTask on error, AddGroupTask to re-queue
 * an incomplete download, and RemoveGroupTask on success.
 */
package app.ixdevel;

import ad.core.AdError;
import ad.core.ErrorCode;

import ads.cache.CachedResource;

import fetch.ActiveWriter;
import fetch.WriterCallback;

import config.RequesterConfig;

import diskcache.LoadOperation;
import diskcache.WriteTask;

import util.Result2;

import imageloader.FetchTask;
import imageloader.LoadJob;

import java.util.ArrayList;

public final class DownloadGroup implements WriterCallback, LoadOperation.Listener, LoadJob.CompletionCallback {
  public final CachedResource requestKey;
  public final LoadJob cacheEntry;
  public final ArrayList<DownloadJob> jobs;
  public final RequesterConfig requesterConfig;
  public final DownloadManager manager;
  public final Object lock;
  public ActiveWriter activeWriter;
  public LoadOperation streamWriter;
  /**
   * Offset the download resumes from, set from the cache entry's size in dispatch; onSize and
   * onRange check responses against it.
   */
  public int nextOffset;
  /**
   * Set when the current operation reaches the end of the resource; onLoadFinished then posts a
   * FetchTask instead of re-queuing.
   */
  public boolean lastChunkReceived;
  /**
   * Set by scheduleDownloads when it takes the writer to cancel, so that cancel happens at most
   * once per group.
   */
  public boolean finished;
  /**
   * One-way flag: once finishWithError sets it, later failures, re-queues and successes post
   * nothing.
   */
  public boolean cancelled;

  public DownloadGroup(CachedResource requestKey, LoadJob entry, DownloadJob job, RequesterConfig requesterConfig, DownloadManager manager) {
    this.requestKey = requestKey;
    this.cacheEntry = entry;
    this.jobs = new ArrayList<>();
    this.jobs.add(job);
    this.requesterConfig = requesterConfig;
    this.manager = manager;
    this.lock = new Object();
    this.activeWriter = null;
    this.streamWriter = null;
    this.nextOffset = 0;
    this.lastChunkReceived = false;
    this.finished = false;
    this.cancelled = false;
  }

  @Override
  public void onComplete() {
    // The fields are nulled under the lock and the taken operation is cancelled after release, so
    // a late onData fails with the unexpected-close error.
    LoadOperation toCancel;
    synchronized(this.lock) {
        this.activeWriter = null;
        toCancel = this.streamWriter;
        this.streamWriter = null;
    }
    if (toCancel != null) {
      toCancel.cancel();
    }
    this.finishIfNotCancelled();
  }

  @Override
  public void onFailure(AdError error) {
    this.failWithError(error);
  }

  @Override
  public void onWriterError(AdError error) {
    this.failWithError(error);
  }

  @Override
  public void onLoadFinished() {
    LoadOperation toCancel;
    boolean shouldRewrap;
    synchronized(this.lock) {
        this.activeWriter = null;
        toCancel = this.streamWriter;
        this.streamWriter = null;
        shouldRewrap = this.lastChunkReceived;
    }
    if (toCancel != null) {
      toCancel.cancel();
    }
    // Example: after onRange with index 2 of count 3 the flag is true, so a FetchTask is posted to
    // the cache entry's handler; otherwise the group is re-queued.
    if (shouldRewrap) {
      this.cacheEntry.handler.post(new FetchTask(cacheEntry, this));
    } else {
      this.finishIfNotCancelled();
    }
  }

  @Override
  public void onStart() {
    // A start always opens the operation at offset 0 and marks it as the last chunk.
    Result2 result = this.cacheEntry.newOperation(0, this);
    if (!result.ok) {
      AdError startLoadError = result.error;
      this.finishWithError(startLoadError);
      return;
    }
    synchronized (this.lock) {
      this.streamWriter = (LoadOperation) result.value;
      this.lastChunkReceived = true;
    }
  }

  @Override
  public void onSize(int size) {
    synchronized(this.lock) {
      // Example: nextOffset 4096 and a reported size of 4096 means nothing more is needed; any
      // other size fails the group.
      if (nextOffset == size) {
        this.lastChunkReceived = true;
        return;
      }
    }
    this.finishWithError(new AdError(ErrorCode.AUXILIARY_RESOURCE_CACHE_RANGE_RESPONSE_ERROR_MISMATCH_DOWNLOADED_FILE_SIZE, null, null, null));
  }

  @Override
  public void onData(final byte[] data, int length) {
    final LoadOperation writer;
    synchronized (this.lock) {
      writer = this.streamWriter;
    }
    // A null writer means a finish callback already closed the operation or none was opened.
    if (writer == null) {
      this.failWithError(new AdError(ErrorCode.AUXILIARY_RESOURCE_CACHE_RECEIVE_DATA_UNEXPECTED_WRITER_CLOSE, null, null, null));
      return;
    }
    // The write is posted to the operation's handler and covers the buffer from index 0 up to
    // length.
    writer.handler.post(new WriteTask(writer, data, 0, length));
  }

  @Override
  public void onRange(int offset, int index, int count) {
    AdError error = null;
    synchronized (this.lock) {
      // Example: nextOffset 1000 and a range starting at 1500 leave a 500-byte gap, so the group
      // fails; a start at or before nextOffset is accepted.
      if (this.nextOffset < offset) {
        error = new AdError(ErrorCode.AUXILIARY_RESOURCE_CACHE_DISCONTINUOUS_RESPONSE_DATA, null, null, null);
      }
    }
    if (error != null) {
      this.failWithError(error);
      return;
    }
    Result2 result = this.cacheEntry.newOperation(offset, this);
    if (!result.ok) {
      AdError startLoadError = result.error;
      this.finishWithError(startLoadError);
      return;
    }
    synchronized (this.lock) {
      this.streamWriter = (LoadOperation) result.value;
      // index is zero-based: chunk 2 of count 3 is the last one.
      this.lastChunkReceived = (index + 1 == count);
    }
  }

  @Override
  public void onFatalError(AdError error) {
    LoadOperation w;
    synchronized (this.lock) {
        this.activeWriter = null;
        w = this.streamWriter;
        this.streamWriter = null;
    }
    if (w != null) {
      w.cancel();
    }
    this.finishWithError(error);
  }

  /**
   * The finish is posted before the writer is cancelled, and activeWriter itself is left set.
   */
  public void failWithError(AdError error) {
    ActiveWriter writer;
    synchronized(this.lock) {
        writer = this.activeWriter;
    }
    this.finishWithError(error);
    if (writer != null) {
      writer.cancel();
    }
  }

  /**
   * The check-and-set of cancelled is atomic under the lock, so only the first of several
   * concurrent failures posts a FinishGroupTask.
   */
  public void finishWithError(AdError error) {
    synchronized(this.lock) {
      if (this.cancelled) {
        return;
      }
      this.cancelled = true;
    }
    this.manager.handler.post(new FinishGroupTask(this.manager, this, error));
  }

  /**
   * Leaves cancelled clear, so the group can still fail or be re-queued again later.
   */
  public void finishIfNotCancelled() {
    synchronized(this.lock) {
      if (this.cancelled) {
        return;
      }
    }
    this.manager.handler.post(new AddGroupTask(this.manager, this));
  }

  @Override
  public void onSuccess() {
    synchronized(this.lock) {
      if (this.cancelled) {
        return;
      }
    }
    this.manager.handler.post(new RemoveGroupTask(this.manager, this));
  }
}

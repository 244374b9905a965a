/*
 * Tracks one resource's load across threads: the source and cache DataSources, whether the job is
 * cacheOnly or cancelled, the queued FetchCallbacks, the shared BitmapRequest and a weak handle to
 * the current LoadOperation. Flags and lists are read and written under lock. The storage methods
 * other than getAbsolutePath check cancelled first and return a failure Result2 or ChunkResults
 * instead of touching storage. FetchTask, DispatchTask and CancelTask are posted to handler and
 * drain callbacks under the same lock. Equality and hashing use only the source key.
 */
package imageloader;

import android.os.Handler;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ad.core.AdError;
import ad.core.ErrorCode;
import app.movie.loader.LoadCallback;
import storage.ByteResponse;
import storage.DataSource;
import storage.FileStore;
import storage.LoadOperation;
import storage.LoadTask;
import storage.OperationNotifier;
import util.ChunkResults;
import util.Result2;

public final class LoadJob {
  public final Handler handler;
  public final Object lock;

  public final DataSource source;
  public final DataSource cacheSource;

  /**
   * Set by FetchTask once the cache entry is written; while cancelled is false it makes isReady
   * true and lets ImageLoader.load dispatch at once.
   */
  public boolean cacheOnly;
  public boolean cancelled;
  /**
   * FetchCallbacks waiting for the data; DispatchTask and CancelTask swap this list for a new one
   * under lock before notifying.
   */
  public ArrayList<FetchCallback> callbacks;

  public BitmapRequest pendingRequest;
  /**
   * Held weakly so the job does not keep an operation alive; newTask posts a notifier to it and
   * CancelTask cancels it.
   */
  public WeakReference<LoadOperation> operationRef;

  public LoadJob(Handler handler, DataSource source, DataSource cacheSource, boolean cacheOnly) {
    this.lock = new Object();

    this.handler = handler;
    this.source = source;
    this.cacheSource = cacheSource;

    this.cacheOnly = cacheOnly;
    this.cancelled = false;
    this.callbacks = new ArrayList<>();

    this.pendingRequest = null;
    this.operationRef = null;
  }

  public final boolean isReady() {
    boolean ready;
    synchronized (this.lock) {
      ready = !this.cancelled && this.cacheOnly;
    }
    return ready;
  }

  public final Result2 newTask(int bufferSize, LoadCallback progress) {
    LoadOperation op;
    synchronized (this.lock) {
      op = null;
      if (this.cancelled) {
        AdError err = new AdError(ErrorCode.NEW_TASK_CANCELLED, null, null, null);
        return Result2.failure(err);
      }
      Reference<LoadOperation> ref = this.operationRef;
      if (ref != null) op = ref.get();
    }

    // If an earlier operation is still reachable, an OperationNotifier for it is posted to its own
    // handler before the new task is returned.
    if (op != null) {
      op.handler.post(new OperationNotifier(0, op));
    }
    return Result2.success(new LoadTask(bufferSize, this.source.key, this.source.store, this.handler, progress));
  }

  public final Result2<LoadOperation> newOperation(int bufferSize, LoadOperation.Listener listener) {
    // The operation is built outside the lock; if the job is cancelled, it is discarded without
    // being recorded in operationRef.
    LoadOperation op = new LoadOperation(bufferSize, this.source.key, this.source.store, this.handler, listener, this.source.options);
    synchronized (this.lock) {
      if (this.cancelled) {
        AdError err = new AdError(ErrorCode.NEW_OPERATION_CANCELLED, null, null, null);
        return Result2.failure(err);
      }

      this.operationRef = new WeakReference<>(op);
    }
    return Result2.success(op);
  }

  public final Result2<Integer> getSize() {
    synchronized (this.lock) {
      if (this.cancelled) {
        AdError e = new AdError(ErrorCode.SIZE_JOB_CANCELLED, null, null, null);
        return Result2.failure(e);
      }
    }

    final DataSource src = this.source;
    Result2 result = src.store.exists(src.key);

    Result2<Integer> size;
    // A missing file counts as size 0 rather than an error, so only a failed existence check or a
    // failed size read gives a failure.
    if (!result.ok) {
      size = Result2.failure(result.error);
    } else {
      boolean fileExists = ((Boolean) result.value).booleanValue();
      if (fileExists) {
        size = src.store.size(src.key);
      } else {
        size = Result2.success(Integer.valueOf(0));
      }
    }

    return size;
  }

  public final String getAbsolutePath() {
    DataSource src = this.source;
    File file = src.store.getFile(src.key);
    Result2 pathResult;
    // A SecurityException from the path lookup makes this method return null rather than throw.
    try {
      pathResult = Result2.success(file.getAbsolutePath());
    } catch (SecurityException e) {
      AdError err = new AdError(ErrorCode.FIVE_DIRECTORY_GET_ABSOLUTE_PATH_FAILED, null, e, null);
      pathResult = Result2.failure(err);
    }

    String path;
    if (pathResult.ok) path = (String) pathResult.value;
    else path = null;
    return path;
  }

  public final ChunkResults makeReadable() {
    synchronized (this.lock) {
      if (this.cancelled) {
        AdError err = new AdError(ErrorCode.MAKE_READABLE_CANCELLED, null, null, null);
        return ChunkResults.failure(err);
      }
    }

    final DataSource src = this.source;
    FileStore store = src.store;
    String key = src.key;
    // Only a failed existence check stops here. The file is then made readable by everyone, since
    // ownerOnly is false, and a false return or a SecurityException becomes a failure that carries
    // the path.
    Result2 result = store.exists(key);

    ChunkResults setReadableResult;
    if (!result.ok) {
      setReadableResult = ChunkResults.failure(result.error);
    } else {
      File file = store.getFile(key);
      try {
        if (file.setReadable(true, false))
          setReadableResult = ChunkResults.unit();
        else {
          String message = "File path: " + file.getAbsolutePath();
          AdError err = new AdError(ErrorCode.FIVE_DIRECTORY_SET_READABLE_FAILED, message, null, null);
          setReadableResult = ChunkResults.failure(err);
        }
      } catch (SecurityException e) {
        String message = "File path: " + file.getAbsolutePath();
        AdError err = new AdError(ErrorCode.FIVE_DIRECTORY_SET_READABLE_SECURITY_EXCEPTION, message, e, null);
        setReadableResult = ChunkResults.failure(err);
      }
    }

    return setReadableResult;
  }

  @Override
  public final int hashCode() {
    // Hashes the source key only, matching equals, so two jobs for the same key count as one in
    // hashed collections.
    return this.source.key.hashCode();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj != null && LoadJob.class == obj.getClass()) {
      LoadJob otherJob = (LoadJob) obj;
      return otherJob.source.key.equals(this.source.key);
    }
    return false;
  }

  /**
   * Receives the fetched bytes or an error; BitmapRequest implements it, and DispatchTask and
   * CancelTask call it.
   */
  public interface FetchCallback {
    void onResponse(ByteResponse resp);

    void onFailure(AdError error);
  }

  /**
   * Reports whether FetchTask's cache write succeeded or failed.
   */
  public interface CompletionCallback {
    void onSuccess();

    void onFailure(AdError error);
  }
}

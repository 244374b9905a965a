/*
 * Loads a cached resource as a Bitmap and reports it through Callback. load looks up the
 * resource's LoadJob in the JobMap and gets or creates the job's single BitmapRequest. It then
 * either posts a still-live bitmap at once, or subscribes the callback and queues the request on
 * the job. Every outcome, including a missing or cancelled job, is posted to a handler rather than
 * called inline.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ad.core.AdError;
import ad.core.ErrorCode;
import ads.cache.CachedResource;
import util.Result2;

public final class ImageLoader {
  public interface Callback {
    void onBitmapLoaded(Bitmap bitmap);

    void onError(AdError error);
  }

  public final Handler mainHandler;
  public final JobMap cache;

  public ImageLoader(JobMap cache) {
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.cache = cache;
  }

  public final LoadingImageView createImageView(Context context, CachedResource request) {
    LoadingImageView view = new LoadingImageView(context, this, request);
    ImageViewTarget target = new ImageViewTarget(view);
    // Loading starts as soon as the view is built; the target sets the bitmap on the view and
    // ignores errors.
    view.loader.load(view.request, target);
    return view;
  }

  public final void load(CachedResource request, Callback callback) {
    LoadJob job = cache.jobs.get(request);

    // A resource with no job in the map is reported as a missing local cache file.
    if (job == null) {
      this.mainHandler.post(new FailureRunnable(callback));
      return;
    }

    Handler handler = this.mainHandler;
    String url = request.url;

    // get or create bitmap request
    Result2 result;
    synchronized (job.lock) {
      if (job.cancelled) {
        result = Result2.failure(new AdError(ErrorCode.LOAD_JOB_CANCELLED, null, null, null));
      } else {
        // Created lazily under the job lock, so concurrent loads of the same resource share one
        // BitmapRequest and one decode.
        if (job.pendingRequest == null) job.pendingRequest = new BitmapRequest(job, url, handler);
        result = Result2.success(job.pendingRequest);
      }
    }

    if (!result.ok) {
      this.mainHandler.post(new ResultRunnable(callback, result));
      return;
    }
    BitmapRequest bitmapRequest = (BitmapRequest) result.value;

    // Try fast path with no bitmap loading
    // Otherwise subscribe
    Bitmap bitmap = null;
    synchronized (bitmapRequest.lock) {
      // A decode is already in flight, so the callback only subscribes, held weakly, and is served
      // when that decode finishes.
      if (bitmapRequest.loading) {
        ((ArrayList) bitmapRequest.callbacks.items).add(new WeakReference<>(callback));
        return;
      } else {
        Reference<Bitmap> lref = bitmapRequest.bitmapRef;
        bitmap = lref != null ? lref.get() : null;

        // With no live bitmap, the callback subscribes and loading is set, so later callers join
        // this decode rather than start another.
        if (bitmap == null) {
          ((ArrayList) bitmapRequest.callbacks.items).add(new WeakReference<>(callback));
          bitmapRequest.bitmapRef = null;
          bitmapRequest.loading = true;
        }
      }
    }

    // Fast path: already have bitmap
    if (bitmap != null) {
      bitmapRequest.handler.post(new BitmapDelivery(callback, bitmap));
      return;
    }

    LoadJob jobRef = bitmapRequest.job;
    // Dispatch only once the job is ready or has been cancelled.
    boolean dispatchRequired;
    synchronized (jobRef.lock) {
      jobRef.callbacks.add(bitmapRequest);
      // Once the job is cacheOnly or cancelled, FetchTask's dispatch has already run or will not
      // run, so one is posted here; otherwise the queued request waits for FetchTask.
      dispatchRequired = jobRef.cacheOnly || jobRef.cancelled;
    }

    // wake up handler
    if (dispatchRequired) jobRef.handler.post(new DispatchTask(jobRef));
  }

  private static final class ResultRunnable implements Runnable {
    final Callback callback;
    final Result2 result;

    ResultRunnable(Callback callback, Result2 result) {
      this.callback = callback;
      this.result = result;
    }

    @Override
    public final void run() {
      AdError err = this.result.error;
      this.callback.onError(err);
    }
  }

  private static final class FailureRunnable implements Runnable {
    final Callback callback;

    FailureRunnable(Callback callback) {
      this.callback = callback;
    }

    @Override
    public final void run() {
      // Used when the JobMap has no job for the requested resource.
      AdError err =
          new AdError(ErrorCode.BITMAP_DECODER_LOCAL_CACHE_FILE_NOT_FOUND, null, null, null);
      this.callback.onError(err);
    }
  }
}

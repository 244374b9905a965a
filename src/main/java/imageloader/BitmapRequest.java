/*
 * Decodes the bytes that a LoadJob fetches into a Bitmap and fans the result out to every
 * subscribed ImageLoader.Callback. ImageLoader.load registers callbacks under lock and sets
 * loading. The job later calls onResponse or onFailure, which clears loading, swaps in a fresh
 * CallbackList and posts one delivery per taken callback to the handler. A successful decode is
 * kept only through a weak reference, so a later load can reuse it until the bitmap is collected.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ad.core.AdError;
import ad.core.ErrorCode;
import storage.ByteResponse;
import util.CallbackList;
import util.Result2;

public final class BitmapRequest implements LoadJob.FetchCallback {
  public final Object lock;
  public final LoadJob job;
  public final String url;
  public final Handler handler;

  public boolean loading;
  /**
   * Weak cache of the last decoded bitmap that ImageLoader.load reads for its fast path; a cleared
   * referent forces a new decode.
   */
  public WeakReference<Bitmap> bitmapRef;
  public CallbackList callbacks;

  public BitmapRequest(LoadJob job, String url, Handler handler) {
    this.lock = new Object();
    this.job = job;
    this.url = url;
    this.handler = handler;
    this.loading = false;
    this.bitmapRef = null;
    this.callbacks = new CallbackList();
  }

  private static final class ErrorRunnable implements Runnable {
    final ImageLoader.Callback callback;
    final AdError error;

    ErrorRunnable(ImageLoader.Callback callback, AdError error) {
      this.callback = callback;
      this.error = error;
    }

    @Override
    public final void run() {
      this.callback.onError(this.error);
    }
  }

  public final void notifyFailure(AdError error) {
    final ArrayList<ImageLoader.Callback> items;
    // Taking and replacing the list under the lock means a callback that subscribes after this
    // point waits for the next fetch instead of being lost or notified twice.
    synchronized (this.lock) {
      this.loading = false;
      items = this.callbacks.takeAll();
      this.callbacks = new CallbackList();
    }

    // Callbacks are notified outside the lock by posting to the handler, and each one gets the
    // same error.
    for (ImageLoader.Callback callback : items) {
      this.handler.post(new ErrorRunnable(callback, error));
    }
  }

  @Override
  public final void onResponse(ByteResponse response) {
    Result2 result;
    try {
      byte[] buffer = response.data;
      int size = response.length;
      // A null result for bytes that are not a decodable image and an OutOfMemoryError both become
      // failures with distinct error codes, so neither escapes to the caller's thread.
      Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, size);
      if (bitmap == null) {
        String message =
            String.format("BitmapFactory.decodeByteArray return null: URL: %s, Size: %d.", url, size);
        AdError error =
            new AdError(
                ErrorCode.BITMAP_FACTORY_DECODE_FAIL_BYTE_ARRAY_INVALID_IMAGE,
                message,
                null,
                null);
        result = Result2.failure(error);
      } else {
        result = Result2.success(bitmap);
      }
    } catch (OutOfMemoryError e) {
      int size = response.length;
      String message =
          String.format("BitmapFactory.decodeByteArray raise OutOfMemoryError: URL: %s, Size: %d.", url, size);
      AdError error =
          new AdError(
              ErrorCode.BITMAP_FACTORY_DECODE_FAIL_BYTE_ARRAY_OUT_OF_MEMORY_ERROR,
              message,
              e,
              null);
      result = Result2.failure(error);
    }

    if (!result.ok) {
      this.notifyFailure(result.error);
      return;
    }

    final ArrayList<ImageLoader.Callback> items;
    synchronized (this.lock) {
      this.loading = false;
      // The bitmap is stored before the deliveries are posted, so a load arriving after this block
      // takes the fast path instead of resubscribing.
      this.bitmapRef = new WeakReference<Bitmap>((Bitmap) result.value);
      items = this.callbacks.takeAll();
      this.callbacks = new CallbackList();
    }

    for (ImageLoader.Callback callback : items)
      handler.post(new BitmapDelivery(callback, (Bitmap) result.value));
  }

  @Override
  public final void onFailure(AdError error) {
    this.notifyFailure(error);
  }
}

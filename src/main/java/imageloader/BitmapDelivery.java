/*
 * Runnable that hands one decoded bitmap to one loader callback, so the callback runs on whichever
 * handler it is posted to.
 */
package imageloader;

import android.graphics.Bitmap;

public final class BitmapDelivery implements Runnable {
  public final ImageLoader.Callback callback;
  public final Bitmap bitmap;

  public BitmapDelivery(ImageLoader.Callback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    callback.onBitmapLoaded(bitmap);
  }
}

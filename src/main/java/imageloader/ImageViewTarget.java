/*
 * Callback that shows a loaded bitmap in its LoadingImageView; load errors are dropped, which
 * leaves the view's current image unchanged.
 */
package imageloader;

import android.graphics.Bitmap;

import ad.core.AdError;

public final class ImageViewTarget implements ImageLoader.Callback {
  public final LoadingImageView view;

  public ImageViewTarget(LoadingImageView view) {
    this.view = view;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    this.view.setImageBitmap(bitmap);
  }

  @Override
  public final void onError(AdError error) {}
}

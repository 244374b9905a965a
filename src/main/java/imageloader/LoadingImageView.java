/*
 * ImageView that carries the loader and the resource it was created for;
 * ImageLoader.createImageView builds one and starts its load.
 */
package imageloader;

import android.content.Context;
import android.widget.ImageView;

import ads.cache.CachedResource;

public final class LoadingImageView extends ImageView {
  public final ImageLoader loader;
  public final CachedResource request;

  public LoadingImageView(Context context, ImageLoader loader, CachedResource request) {
    super(context);
    this.loader = loader;
    this.request = request;
  }
}

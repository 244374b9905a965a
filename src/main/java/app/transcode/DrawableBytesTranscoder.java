package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.transform2.Options;

/**
 * An {@link ResourceTranscoder} that converts drawables to bytes by taking the {@link Bitmap}
 * of a {@link BitmapDrawable} and then using the given {@link BitmapBytesTranscoder} or if it is a
 * {@link GifDrawable}, by using the given {@link GifDrawableBytesTranscoder}.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final BitmapBytesTranscoder bytesTranscoder;
  public final GifDrawableBytesTranscoder gifTranscoder;

  public DrawableBytesTranscoder(
      BitmapPool bitmapPool,
      BitmapBytesTranscoder bitmapBytesTranscoder,
      GifDrawableBytesTranscoder gifDrawableBytesTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bytesTranscoder = bitmapBytesTranscoder;
    this.gifTranscoder = gifDrawableBytesTranscoder;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
    // Only BitmapDrawable and GifDrawable are handled. Any other drawable type falls through to
    // null, so callers must expect a null result.
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      // The bitmap gets a new pool-backed wrapper. The bitmap transcoder recycles that wrapper,
      // not the drawable resource passed in here.
      Resource<Bitmap> bitmapResource = BitmapResource.obtain(bitmap, bitmapPool);
      return bytesTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof GifDrawable) {
      // The raw cast reuses the same resource, which the instanceof check has shown to hold a
      // GifDrawable.
      return gifTranscoder.transcode((Resource<GifDrawable>) (Resource) toTranscode, options);
    }
    // We can only handle Bitmap and GifDrawable Drawables.
    return null;
  }
}

/*
 * Wraps a bitmap resource as a BitmapDrawable resource built with the given Resources. A null
 * input yields null.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.engine.Resource;
import app.transform2.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link
 * BitmapDrawable}s using {@link Resources}.
 */
public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    this.resources = resources;
  }

  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
    // LazyBitmapDrawableResource keeps the bitmap resource and builds the drawable only on get, so
    // no drawable is created until it is asked for.
    return toTranscode == null ? null : LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}

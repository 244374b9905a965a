package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Transformation} implementation that leaves the original resource
 * unchanged.
 *
 * @param <T> The type of the wrapped resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
  /**
   * Shared raw-typed singleton; the class holds no state, so one instance serves every resource
   * type.
   */
  public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

  /**
   * Adds nothing to the digest, so applying this transformation leaves cache keys unchanged.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {}

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    // Returns the same resource object, ignoring the context and the requested output size.
    return resource;
  }
}

package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import app.transform2.Options;

/**
 * An interface for transforming one type of resource into another.
 *
 * @param <Z> The type of resource that will be transcoded from.
 * @param <R> The type of resource that will be transcoded to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Returns the converted resource. Some implementations recycle the input, and some return null
   * for input they cannot handle.
   */
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}

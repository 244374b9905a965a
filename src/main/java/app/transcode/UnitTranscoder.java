package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import app.transform2.Options;

/**
 * A {@link ResourceTranscoder} that returns the given resource unchanged.
 */
public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * Shared stateless instance. It can be cast to any Z because transcode only returns its input.
   */
  public static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
    return toTranscode;
  }
}

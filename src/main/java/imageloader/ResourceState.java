/*
 * Value held by StateHolder, made of a selector key, a possibly null image config and a timestamp;
 * each update replaces it whole.
 */
package imageloader;

import ad.core.AdSelector;
import config.ImageConfig;

public final class ResourceState {
  public final AdSelector key;
  public final ImageConfig config;
  public final long timestamp;

  public ResourceState(AdSelector key, ImageConfig config, long timestamp) {
    this.key = key;
    this.config = config;
    this.timestamp = timestamp;
  }
}

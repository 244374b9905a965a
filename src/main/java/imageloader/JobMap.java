/*
 * Maps each cached resource to its LoadJob; while active is true, CacheCleaner keeps the map
 * registered and its jobs alive.
 */
package imageloader;

import java.util.HashMap;

import ads.cache.CachedResource;

public final class JobMap {
  public final HashMap<CachedResource, LoadJob> jobs;
  public boolean active;

  public JobMap(HashMap<CachedResource, LoadJob> jobs) {
    this.jobs = jobs;
    this.active = true;
  }
}

package imageloader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import ad.core.Sha256Util;
import ads.cache.CachedResource;
import storage.DiskCache;
import util.CallbackList;

/**
 * Cancels disk cache jobs whose keys no live request still maps to.
 */
public final class CacheCleaner {
  public CallbackList jobs;
  public DiskCache cache;

  public final synchronized void removeStaleJobs(HashSet<CachedResource> currentRequests) {
    HashSet<CachedResource> alive = new HashSet<>();
    alive.addAll(currentRequests);
    // takeAll empties the list, so JobMaps still active are registered again, weakly, for later calls.
    for (JobMap jobMap : (ArrayList<JobMap>) jobs.takeAll()) {
      if (jobMap.active) {
        alive.addAll(jobMap.jobs.keySet());
        jobs.items.add(new WeakReference<>(jobMap));
      }
    }

    // Map every live request to its cache key name
    HashSet<String> keyNames = new HashSet<>();
    for (CachedResource request : alive) {
      String url = request.url;
      // Key name is the URL hash; if hashing returns null it falls back to the URL with
      // non-alphanumerics replaced by underscores.
      String name = Sha256Util.sha256Base64(url);
      if (name == null) {
        name = url.replaceAll("[^a-zA-Z0-9]", "_");
      }
      keyNames.add(name);
    }

    // Cancel and drop every cached job whose key is no longer in use
    synchronized (cache.lock) {
      Iterator iterator = cache.entries.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        if (!keyNames.contains(entry.getKey())) {
          LoadJob job = (LoadJob) entry.getValue();
          cancel: {
            // Setting cancelled under the job lock makes the CancelTask post happen once per job.
            synchronized (job.lock) {
              if (job.cancelled) {
                break cancel;
              }
              job.cancelled = true;
            }
            job.handler.post(new CancelTask(job));
          }
          // Removed even if already cancelled, so stale entries never stay in the map.
          iterator.remove();
        }
      }
    }
  }
}

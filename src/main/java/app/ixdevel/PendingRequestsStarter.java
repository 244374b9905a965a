/*
 * Builds a DEFAULT-priority job for each cached ad and appends the ones that have resources to the
 * default queue in list order.
 */
package app.ixdevel;

import ads.cache.CachedAd;

import cacherequest.CacheRequest;
import cacherequest.RequestPriority;

import java.util.ArrayList;

public final class PendingRequestsStarter implements Runnable {
  public final DownloadManager manager;
  public final ArrayList<CachedAd> requests;

  public PendingRequestsStarter(DownloadManager manager, ArrayList<CachedAd> requests) {
    this.manager = manager;
    this.requests = requests;
  }

  @Override
  public void run() {
    boolean changed = false;
    for (CachedAd request : requests) {
      DownloadJob job =
              DownloadManager.createGroup(this.manager,
                      new CacheRequest(request, null, RequestPriority.DEFAULT));
      if (job != null) {
        this.manager.defaultQueue.jobs.addLast(job);
        changed = true;
      }
    }
    // scheduleDownloads runs once for the whole batch, and not at all when no ad produced a job.
    if (changed) {
      DownloadManager.scheduleDownloads(manager);
    }
  }
}

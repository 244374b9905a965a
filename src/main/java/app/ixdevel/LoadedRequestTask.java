/*
 * Queues a LOADED-priority job for an ad's resources at the back of the loaded queue and calls
 * scheduleDownloads; an ad with nothing to download queues nothing and skips scheduling.
 */
package app.ixdevel;

import addata.AdData;

import cacherequest.CacheRequest;
import cacherequest.RequestPriority;

public final class LoadedRequestTask implements Runnable {
  public final DownloadManager manager;
  public final AdData request;

  public LoadedRequestTask(DownloadManager manager, AdData request) {
    this.manager = manager;
    this.request = request;
  }

  @Override
  public void run() {
    DownloadJob group = DownloadManager.createGroup(this.manager,
            new CacheRequest(null, request, RequestPriority.LOADED));
    if (group == null) {
      return;
    }
    this.manager.loadedQueue.jobs.addLast(group);
    DownloadManager.scheduleDownloads(this.manager);
  }
}

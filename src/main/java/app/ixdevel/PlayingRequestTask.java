/*
 * Queues a PLAYING-priority job for an ad at the back of the playing queue, then calls
 * scheduleDownloads, which can cancel active groups that serve no playing job.
 */
package app.ixdevel;

import addata.AdData;

import cacherequest.CacheRequest;
import cacherequest.RequestPriority;

public final class PlayingRequestTask implements Runnable {
  public final DownloadManager manager;
  public final AdData request;

  public PlayingRequestTask(DownloadManager manager, AdData request) {
    this.manager = manager;
    this.request = request;
  }

  @Override
  public void run() {
    DownloadJob group = DownloadManager.createGroup(this.manager, new CacheRequest(null, request, RequestPriority.PLAYING));
    if (group == null) {
      return;
    }
    this.manager.playingQueue.jobs.addLast(group);
    DownloadManager.scheduleDownloads(this.manager);
  }
}

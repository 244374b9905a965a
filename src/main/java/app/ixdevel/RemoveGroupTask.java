/*
 * After a group succeeds, drops its resource from each job's active list without re-queuing it,
 * then lets dispatch free the slot.
 */
package app.ixdevel;

public final class RemoveGroupTask implements Runnable {
  public final DownloadManager manager;
  public final DownloadGroup group;

  public RemoveGroupTask(DownloadManager manager, DownloadGroup group) {
    this.manager = manager;
    this.group = group;
  }

  @Override
  public void run() {
    for (DownloadJob job: this.group.jobs) {
      job.activeRequests.remove(this.group.requestKey);
    }
    manager.dispatch(this.group);
  }
}

/*
 * Puts a group's resource back into the pending requests of every job it served, then lets
 * dispatch free the group's slot and start more work.
 */
package app.ixdevel;

public final class AddGroupTask implements Runnable {
  public final DownloadManager manager;
  public final DownloadGroup group;

  public AddGroupTask(DownloadManager manager, DownloadGroup group) {
    this.manager = manager;
    this.group = group;
  }

  @Override
  public void run() {
    for (DownloadJob job: this.group.jobs) {
      // dispatch polls a job with nothing pending off its queue, so such a job goes back at the
      // front of its priority queue.
      if (job.pendingRequests.isEmpty()) {
        DownloadManager.queueFor(this.manager, job.requesterKey.priority).jobs.addFirst(job);
      }
      job.activeRequests.remove(this.group.requestKey);
      job.pendingRequests.addLast(this.group.requestKey);
    }
    this.manager.dispatch(this.group);
  }
}

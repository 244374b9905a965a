/*
 * Holds a priority level's ready jobs, the jobs waiting for a retry, and the base delay that backs
 * off those retries.
 */
package app.ixdevel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

import ads.cache.CachedResource;

public final class DownloadQueue {
  public final ArrayDeque<DownloadJob> jobs;
  public HashSet<DownloadJob> pendingJobs;
  public final long delayMillis;

  public DownloadQueue(long millis) {
    this.delayMillis = millis;
    this.jobs = new ArrayDeque<>();
    this.pendingJobs = new HashSet<>();
  }

  // The delay doubles with the smallest retry count among pending jobs, at most 10 times.
  public long currentDelay() {
    int retryCount = 10;
    if (pendingJobs.isEmpty()) {
      // With nothing pending the full shift of 10 applies: a 500 ms base gives 512000 ms.
      return delayMillis << retryCount;
    }
    for (DownloadJob job: pendingJobs) {
      retryCount = Math.min(retryCount, job.retryCount);
    }
    return delayMillis << retryCount;
  }

  public void moveToReady() {
    // HashSet iteration order decides the order in which moved jobs join the ready queue; the set
    // is replaced after the loop rather than cleared.
    for (DownloadJob job: pendingJobs) {
      job.retryCount++;
      for (CachedResource url: job.retainedRequests) {
        job.pendingRequests.addLast(url);
      }
      job.retainedRequests = new ArrayList<>();
      jobs.addLast(job);
    }
    pendingJobs = new HashSet<>();
  }
}

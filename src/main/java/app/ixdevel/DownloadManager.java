/*
 * Schedules resource downloads over three priority queues, taking playing before loaded before
 * default, with at most maxActiveGroups groups active. dispatch starts each job's next uncached
 * resource and merges jobs that need the same resource into one DownloadGroup; AddGroupTask and
 * RemoveGroupTask, posted by groups to handler, call dispatch again to free their slot. When no
 * group is active, an idle stop is scheduled with a back-off delay from the highest-priority queue
 * that has pending jobs, and stop then moves those jobs back into their ready queues.
 */
package app.ixdevel;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

import ad.controller.CreativeType;
import ad.controller.MessageReporter;

import ad.core.AdError;
import ad.core.ErrorCode;

import ads.cache.CachedAd;
import ads.cache.CachedResource;

import cacherequest.CacheRequest;
import cacherequest.RequestPriority;

import fetch.ActiveWriter;

import config.RequesterConfig;

import diskcache.DiskCache;

import util.Result2;

import imageloader.LoadJob;

/**
 * Manager that schedules downloads. At most {@code maxActiveGroups} groups can be active
 * at a given time. Jobs requesting the same resource are merged into the same
 * {@link DownloadGroup}.
 */
public final class DownloadManager {

  public final MessageReporter cacheConfig;
  public final DiskCache cacheStore;
  public final RequesterConfig requesterConfig;
  public final int maxActiveGroups;
  public Object idleToken = null;
  public boolean stopped = false;
  public final ArrayList<DownloadGroup> activeGroups = new ArrayList<>();
  /**
   * Base retry delays in milliseconds, scaled up by DownloadQueue.currentDelay.
   */
  public final DownloadQueue defaultQueue = new DownloadQueue(30_000);
  public final DownloadQueue loadedQueue = new DownloadQueue(3_000);
  public final DownloadQueue playingQueue = new DownloadQueue(500);
  public final HandlerThread handlerThread = new HandlerThread("AuxiliaryResourceCacheDownloadManager");
  public Handler handler;

  public DownloadManager(MessageReporter cacheConfig, DiskCache cacheStore, RequesterConfig requesterConfig) {
    // dispatch starts no new group once three are active.
    this.maxActiveGroups = 3;
    this.cacheConfig = cacheConfig;
    this.cacheStore = cacheStore;
    this.requesterConfig = requesterConfig;
  }

  public static DownloadJob createGroup(DownloadManager manager, CacheRequest request) {
    CachedAd cachedAd = request.getCachedAd();
    if (cachedAd == null) {
      return null;
    }
    ArrayList<CachedResource> resources = new ArrayList<>();
    for (CachedResource res: cachedAd.signals) {
      // The fallback resource is skipped only for MOVIE ads; for any other type it is downloaded
      // like every other signal.
      if (!(res.equals(cachedAd.fallbackResource) && cachedAd.adType == CreativeType.MOVIE)) {
        resources.add(res);
      }
    }
    // A null result means nothing to download, and callers then queue nothing.
    if (resources.isEmpty()) {
      return null;
    }
    return new DownloadJob(request, manager.cacheStore, resources, manager.cacheConfig);
  }

   public static DownloadQueue queueFor(DownloadManager manager, RequestPriority priority) {
     // Ordinals 0, 1 and 2 map to default, loaded and playing; any other ordinal throws.
     return switch (priority.ordinal()) {
       case 0 -> manager.defaultQueue;
       case 1 -> manager.loadedQueue;
       case 2 -> manager.playingQueue;
       default -> throw new RuntimeException("Unknown DownloadRequesterPriority: " + priority.name());
     };
   }

  public static void scheduleDownloads(DownloadManager manager) {
    manager.idleToken = null;
    // If stopped is false, stop() runs in full; if it is true and no playing job waits, stop()
    // returns at once. Otherwise playing work is waiting, and each active group serving no PLAYING
    // job is cancelled below.
    if (!manager.stopped || manager.playingQueue.jobs.isEmpty()) {
      manager.stop();
      return;
    }
    for (DownloadGroup group: manager.activeGroups) {
      boolean fgShown = false;

      for (DownloadJob job: group.jobs) {
        if (job.requesterKey.priority == RequestPriority.PLAYING) {
          fgShown = true;
          break;
        }
      }
      if (!fgShown) {
        ActiveWriter writer = null;
        synchronized (group.lock) {
          // finished makes the cancel happen once per group even if this runs again; the writer is
          // cancelled after the lock is released.
          if (!group.finished) {
            writer = group.activeWriter;
            group.finished = true;
          }
        }
        if (writer != null) {
          writer.cancel();
        }
      }
    }
  }

  public void stop() {
    if (this.stopped) {
      return;
    }
    this.stopped = true;
    // Pending jobs re-enter the ready queues with retryCount raised, then dispatch(null) fills
    // free slots.
    this.defaultQueue.moveToReady();
    this.loadedQueue.moveToReady();
    this.playingQueue.moveToReady();
    this.dispatch(null);
  }

  public void scheduleIdleStop(final long delay) {
    // Each call replaces the token, so only the latest scheduled stop can fire, and clearing
    // idleToken elsewhere disarms it as well.
    final Object token = this.idleToken = new Object();
    this.handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!token.equals(DownloadManager.this.idleToken)) {
          return;
        }
        DownloadManager.this.idleToken = null;
        DownloadManager.this.stop();
      }
    }, delay);
  }

  public void dispatch(DownloadGroup removedGroup) {
    if (removedGroup != null) {
      this.activeGroups.remove(removedGroup);
    }
    dispatchLoop: while (this.activeGroups.size() < this.maxActiveGroups) {
      DownloadQueue queue = null;
      if (!this.playingQueue.jobs.isEmpty()) {
        queue = this.playingQueue;
      } else if (!this.loadedQueue.jobs.isEmpty()) {
        queue = this.loadedQueue;
      } else if (!this.defaultQueue.jobs.isEmpty()) {
        queue = this.defaultQueue;
      }
      if (queue == null) {
        break;
      }

      final DownloadJob job = queue.jobs.peekFirst();
      CachedResource request = null;
      // An invalid requester skips this loop, so the job is dropped below with its pending
      // resources untouched.
      if (job.requesterKey.isValid()) {
        // Skip resources that are already cached.
        while (!job.pendingRequests.isEmpty()) {
          CachedResource requestCandidate = job.pendingRequests.pollFirst();
          // Resources already ready in the cache are polled and discarded; the first one not ready
          // is taken.
          if (!job.cacheStore.lookup(requestCandidate).isReady()) {
            job.activeRequests.add(requestCandidate);
            request = requestCandidate;
            break;
          }
        }
      }
      if (request == null) {
        queue.jobs.pollFirst();
        // The job has nothing left to download; drop it from the queue.
        continue;
      }

      // On a match the job joins that group and the loop restarts without using a slot; the job
      // stays at the head of its queue, so the next pass takes its next pending resource.
      for (DownloadGroup group : this.activeGroups) {
        if (group.requestKey.equals(request)) {
          group.jobs.add(job);
          continue dispatchLoop;
        }
      }
      
      LoadJob entry;
      synchronized (this.cacheStore.lock) {
        entry = this.cacheStore.createLoadJob(request);
      }
      DownloadGroup group = new DownloadGroup(request, entry, job, this.requesterConfig, this);
      AdError startError;
      synchronized (group.lock) {
        startError = null;
        if (group.activeWriter != null) {
          startError = new AdError(ErrorCode.AUXILIARY_RESOURCE_CACHE_DOWNLOADER_START_TWICE, null, null, null);
        }
      }
      if (startError != null) {
        group.finishWithError(startError);
      } else {
        // The size already in the cache entry becomes the resume offset; for example, 4096 cached
        // bytes start the writer at 4096.
        Result2 result = entry.getSize();
        if (!result.ok) {
          @SuppressWarnings("ConstantConditions")
          AdError getSizeError = result.error;
          group.finishWithError(getSizeError);
        } else {
          @SuppressWarnings("ConstantConditions")
          int nextOffset = (Integer) result.value;
          ActiveWriter writer = new ActiveWriter(request, group, group.requesterConfig);
          synchronized (group.lock) {
            group.activeWriter = writer;
            group.nextOffset = nextOffset;
          }
          writer.start(nextOffset, 0);
        }
      }
      // The group takes a slot even when it failed to start.
      this.activeGroups.add(group);
    }
    // Example: with no group active and the loaded queue holding pending jobs whose smallest
    // retryCount is 2, stop is scheduled after 3000 << 2 = 12000 ms. Clearing stopped lets a later
    // stop() run in full.
    if (this.activeGroups.size() == 0) {
      this.stopped = false;
      DownloadQueue foundQueue = null;
      if (!this.playingQueue.pendingJobs.isEmpty()) {
        foundQueue = this.playingQueue;
      } else if (!this.loadedQueue.pendingJobs.isEmpty()) {
        foundQueue = this.loadedQueue;
      } else if (!this.defaultQueue.pendingJobs.isEmpty()) {
        foundQueue = this.defaultQueue;
      }
      if (foundQueue == null) {
        return;
      }
      this.scheduleIdleStop(foundQueue.currentDelay());
    }
  }
}

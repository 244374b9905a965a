/*
 * Keeps one download entry per movie resource, runs at most maxConcurrent of them at once, and
 * retries failed ones after a delay that grows with each retry. requestIfNeeded filters ads and
 * passes the rest to addRequest, which finds or creates the entry and attaches a listener.
 * refreshQueue lets playback preempt other downloads, re-arms failed entries and calls schedule.
 * schedule prunes inactive entries, starts the highest-ranked startable ones and, when nothing is
 * running, posts a PendingTokenTask whose token must still equal pendingToken when it fires. Entry
 * state, listeners, bitrate and task are read and written under each entry's lock.
 */
package app.movie.cache;

import android.os.Handler;
import android.os.HandlerThread;
import ads.cache.CachedAd;
import ads.cache.CachedResource;
import ad.controller.CreativeType;
import imageloader.LoadJob;
import imageloader.ResourceState;
import imageloader.StateListener;
import diskcache.DiskCache;
import storage.DownloadStorage;
import download.DownloadTask;
import request.RequestContext;
import request.RequestPriority;
import util.Result2;
import java.util.ArrayList;

public final class MovieCacheManager implements StateListener {

    public final DiskCache sourceProvider;

    public final DownloadStorage storage;

    /**
     * Limit on the size of activeRequests; the constructor fixes it at 2.
     */
    public final int maxConcurrent;

    /**
     * schedule replaces this list with a new one holding only active entries.
     */
    public ArrayList allRequests;

    public final ArrayList activeRequests;

    /**
     * Passed only to newly created entries; onStateChanged updates it, and existing entries keep
     * the value they were built with.
     */
    public int targetBitrate;
    /**
     * Identity of the latest posted retry; set to null on every refresh so that earlier
     * PendingTokenTasks do nothing.
     */
    public Object pendingToken = null;

    /**
     * schedule posts delayed retries here, so it must be set before schedule reaches that step.
     */
    public Handler handler;
    public final HandlerThread downloadThread = new HandlerThread("MovieResourceCacheDownloadManager");

    public MovieCacheManager(DiskCache sourceProvider, DownloadStorage storage) {
        this.sourceProvider = sourceProvider;
        this.storage = storage;
        this.maxConcurrent = 2;
        this.allRequests = new ArrayList();
        this.activeRequests = new ArrayList();
        this.targetBitrate = 250000;
    }

    public static Result2<Boolean> requestIfNeeded(MovieCacheManager manager, RequestContext context) {
        CachedAd ad = context.getAd();

        if (ad == null) {
            return Result2.success(false);
        }
        if (!context.isActive()) {
            return Result2.success(false);
        }

        if (ad.adType != CreativeType.MOVIE) {
            return Result2.success(false);
        }

        CachedResource resource = ad.fallbackResource;
        LoadJob job =  manager.sourceProvider.getJob(resource);

        // A ready job needs no download, so the result is false rather than a failure.
        if (job.isReady()) {
            return Result2.success(false);
        }

        Result2<Integer> result = job.getSize();

        if (!result.ok) {
            return Result2.failure(result.error);
        }

        // Partially cached movies only need loading while below the threshold
        boolean isPartial = ad.isPartialCacheMovie();
        // Example: with a cached size of 300000 and a threshold of 500000 the request goes ahead;
        // at 500000 or more it returns false. Non-partial movies always go ahead.
        boolean progressive = isPartial ? result.value < ad.timeWindow.threshold : true;

        if (!progressive) {
            return Result2.success(false);
        }

        return manager.addRequest(resource, job, new PlaybackListener(context));
    }

    public static void refreshQueue(MovieCacheManager manager) {
        // Clearing the token first turns any retry task already posted into a no-op.
        manager.pendingToken = null;

        // A startable playback request cancels running downloads that are not for playback
        for (ItemRowUpdate item : (ArrayList<ItemRowUpdate>)manager.allRequests) {

            if (item.getPriority() != RequestPriority.PLAYING) {
                continue;
            }
            if (!item.isActive()) {
                continue;
            }
            if (!item.canStart()) {
                continue;
            }

            for (ItemRowUpdate running : (ArrayList<ItemRowUpdate>)manager.activeRequests) {

                if (running.getPriority() == RequestPriority.PLAYING) {
                    continue;
                }

                DownloadTask task;

                // State and task are read together under the entry's lock, and cancel is called
                // only after the lock is released.
                synchronized (running.lock) {
                    if (running.state != ItemRowUpdate.LoadState2.RUNNING) {
                        continue;
                    }

                    task = running.task;
                }

                task.cancel();
            }

            // One qualifying playback entry is enough to trigger the cancellations.
            break;
        }

        // FAILED entries go back to WAITING with one more retry counted, which doubles their next
        // backoff in schedule.
        for (ItemRowUpdate item : (ArrayList<ItemRowUpdate>)manager.allRequests) {
            synchronized (item.lock) {
                if (item.state == ItemRowUpdate.LoadState2.FAILED) {
                    item.state = ItemRowUpdate.LoadState2.WAITING;
                    item.retryCount++;
                }
            }
        }

        manager.schedule();
    }

    @Override
    public void onStateChanged(ResourceState state) {
        targetBitrate = state.config.targetBitrate;
    }

    public Result2<Boolean> addRequest(CachedResource resource, LoadJob job,  ResourceListener listener) {
        // An inactive listener or a ready job is refused with false, not with a failure.
        if (!(listener.isActive() && !job.isReady())) {
            return Result2.success(false);
        }

        ItemRowUpdate request = null;

        // Entries are matched by equals on the resource, so one download serves every listener for
        // that resource.
        for (ItemRowUpdate item : (ArrayList<ItemRowUpdate>)allRequests) {
            if (item.resource.equals(resource)) {
                request = item;
                break;
            }
        }

        if (request == null) {
            // The size is fetched only for a new entry, and a failure is passed back unchanged.
            Result2<Integer> result = job.getSize();
            if (!result.ok) {
                return Result2.failure(result.error);
            }

            request = new ItemRowUpdate(resource, job, (int)result.value, storage, this, targetBitrate);
            allRequests.add(request);
        }

        boolean preload = listener.isPriority();

        boolean below = false;
        boolean complete = false;
        int bitrate = 0;
        synchronized (request.lock) {
            // The list is rebuilt rather than edited, dropping inactive listeners and appending
            // the new one, so a list reference taken earlier keeps its contents.
            ArrayList updated = new ArrayList();
            for (ResourceListener l : (ArrayList<ResourceListener>)request.listeners) {
                if (l.isActive()) {
                    updated.add(l);
                }
            }
            updated.add(listener);
            request.listeners = updated;

            // preloadNeeded is only ever switched on; once any priority listener joins, later
            // starts use offset 0.
            if (!request.preloadNeeded && preload) {
                request.preloadNeeded = true;
            }

            // below first records whether the entry is STOPPING, read in one locked step together
            // with ended and bitrate.
            below = request.state == ItemRowUpdate.LoadState2.STOPPING;
            complete = request.ended;
            bitrate = request.bitrate;
        }

        // An entry that is not stopping just reports progress; a stopping one restarts if the new
        // listener is below its limit, and otherwise the listener is told to stop.
        if (!below) {
            listener.onProgress(bitrate, complete, request.holder, false);
        } else if (below = listener.isBelowLimit(bitrate)) {
            listener.onProgress(bitrate, complete, request.holder, false);
            request.restart();
        } else {
            listener.onProgress(bitrate, complete, request.holder, true);
        }

        // Callers in this package refresh the queue when this is true.
        return Result2.success(true);
    }

    public void schedule() {

        ArrayList list = new ArrayList();
        for (ItemRowUpdate r : (ArrayList<ItemRowUpdate>)allRequests) {
            if (r.isActive()) {
                list.add(r);
            }
        }
        allRequests = list;

        // Each pass starts one entry, until maxConcurrent are running or nothing can start.
        while (activeRequests.size() < maxConcurrent) {

            // Pick the startable request with the highest priority
            ItemRowUpdate next = null;

            for (ItemRowUpdate r : (ArrayList<ItemRowUpdate>)allRequests) {
                if (!r.canStart()) {
                    continue;
                }
                if (next == null) {
                    next = r;
                    continue;
                }
                // Only a strictly higher rank replaces the pick, so among equal ranks the earliest
                // entry in allRequests wins.
                if (r.getPriority().rank - next.getPriority().rank > 0) {
                    next = r;
                }
            }

            if (next == null) {
                break;
            }

            int bitrate = 0;
            boolean preload = false;

            synchronized (next.lock) {
                // Only a WAITING entry is started; its bitrate and preload flag are copied while
                // the lock is held.
                if (next.state != ItemRowUpdate.LoadState2.WAITING) {
                    continue;
                }
                bitrate = next.bitrate;
                preload = next.preloadNeeded;
            }

            DownloadTask task = new DownloadTask(next.resource, next, next.size);

            // The entry is marked RUNNING with its task before start, so refreshQueue can find the
            // task and cancel it.
            synchronized (next.lock) {
                next.state = ItemRowUpdate.LoadState2.RUNNING;
                next.task = task;
            }

            // Preload entries download from offset 0; the others resume from startOffset.
            task.start(bitrate, preload ? 0 : next.startOffset);

            activeRequests.add(next);

        }

        // Retry delays are computed only when no download is running.
        if (!activeRequests.isEmpty()) {
            return;
        }

        long min = Long.MAX_VALUE;
        for (ItemRowUpdate r : (ArrayList<ItemRowUpdate>)allRequests) {

            if (!r.isActive()) {
                continue;
            }
            if (!r.needsRetry()) {
                continue;
            }
            ArrayList listeners = null;
            int retryCount = 0;

            synchronized (r.lock) {
                listeners = r.listeners;
                retryCount = r.retryCount;
            }
            // The base delay depends on the strongest listener's ordinal: 1 gives 1000 ms, 2 gives
            // 200 ms, and 0 or any other value gives 15000 ms.
            int strongest = ItemRowUpdate.strongestOf(listeners).ordinal();
            long base;
            if (strongest != 0) {
                if (strongest == 1) {
                    base = 1000L;
                }else if (strongest == 2) {
                    base = 200L;
                } else {
                    base = 15000L;
                }
            } else {
                base = 15000L;
            }

            // Exponential backoff, doubling per retry up to 2^10
            int limited = Math.min(retryCount, 10);
            // Example: ordinal 1 with retryCount 3 gives 1000 << 3 = 8000 ms; retryCount 12 is
            // capped at 10, giving 1024000 ms.
            long delay =  base << limited;

            // The shortest delay across all retrying entries decides when the queue is next
            // refreshed.
            min = Math.min(min, delay);
        }

        if (min == Long.MAX_VALUE) {
            return;
        }

        // A fresh object makes the token of any earlier posted task unequal, so only this task
        // will refresh.
        pendingToken = new Object();
        handler.postDelayed(new PendingTokenTask(this, pendingToken), min);
    }
}

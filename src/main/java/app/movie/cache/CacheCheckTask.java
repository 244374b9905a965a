/*
 * Checks a batch of cached ads against the movie cache and refreshes the queue once if any of them
 * got a download request. Each ad goes through requestIfNeeded at DEFAULT priority, and failures
 * and false results are ignored, so a single refreshQueue call at the end covers the whole batch.
 */
package app.movie.cache;

import ads.cache.CachedAd;
import request.RequestContext;
import request.RequestPriority;
import util.Result2;
import java.util.ArrayList;
import java.util.Iterator;

public final class CacheCheckTask implements Runnable {

    public final MovieCacheManager manager;
    public final ArrayList items;

    public CacheCheckTask(MovieCacheManager manager, ArrayList items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void run() {
        boolean started = false;

        for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ) {
            CachedAd item = (CachedAd) iterator.next();
            Result2 result = MovieCacheManager.requestIfNeeded(manager, new RequestContext(item, null, RequestPriority.DEFAULT));
            // Only an ok result carrying true counts as a new request.
            if (result.ok && (Boolean) result.value) {
                started = true;
            }
        }
        if (started) {
            MovieCacheManager.refreshQueue(manager);
        }
    }
}

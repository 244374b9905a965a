/*
 * Requests a movie download for a loaded ad at LOADED priority and refreshes the queue only when a
 * listener was actually attached. Failed size lookups and false results end the task without any
 * further action.
 */
package app.movie.cache;

import addata.AdData;
import request.RequestContext;
import request.RequestPriority;
import util.Result2;

public final class ResourceLoadTask implements Runnable {

    public final MovieCacheManager manager;
    public final AdData ad;

    public ResourceLoadTask(MovieCacheManager manager, AdData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void run()  {
        Result2 result = MovieCacheManager.requestIfNeeded(manager, new RequestContext(null, ad, RequestPriority.LOADED));

        if (!result.ok) {
            return;
        }

        boolean added = (Boolean)result.value;

        if (added) {
            MovieCacheManager.refreshQueue(manager);
        }
    }

}

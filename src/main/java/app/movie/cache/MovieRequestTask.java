/*
 * Attaches a client's movie callback to the download of an ad's fallback resource and refreshes
 * the queue when the listener was added. Unlike requestIfNeeded, it skips the size and threshold
 * checks and relies on addRequest to refuse ready jobs. WeakClientListener gives the entry PLAYING
 * priority, so the refresh may cancel other downloads.
 */
package app.movie.cache;

import addata.AdData;
import ads.cache.CachedAd;
import ads.cache.CachedResource;
import ad.controller.CreativeType;
import app.movie.loader.MovieCallback;
import imageloader.LoadJob;
import util.Result2;

public final class MovieRequestTask implements Runnable {

    public final MovieCacheManager manager;
    public final AdData ad;
    public final MovieCallback listener;

    public MovieRequestTask(MovieCacheManager manager, AdData ad,  MovieCallback listener) {
        this.manager = manager;
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {
        CachedAd cachedAd = ad.cachedAd;
        // Non-movie ads are ignored without any effect.
        if (cachedAd.adType != CreativeType.MOVIE) {
            return;
        }
        CachedResource resource = cachedAd.fallbackResource;
        LoadJob job = manager.sourceProvider.getJob(resource);

        Result2 result = manager.addRequest(resource, job, new WeakClientListener(ad, listener));

        // A failed size lookup ends the task silently.
        if (!result.ok) {
            return ;
        }

        boolean added = (Boolean)result.value;

        if (added) {
            MovieCacheManager.refreshQueue(manager);
        }
    }

}

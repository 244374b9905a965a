/*
 * Listener attached by requestIfNeeded that only steers scheduling: it reports the activity and
 * priority of its request context, and all of its event callbacks do nothing.
 */
package app.movie.cache;

import ads.cache.CachedAd;
import request.RequestContext;
import request.RequestPriority;

public final class PlaybackListener implements ResourceListener {

    public final RequestContext context;

    public PlaybackListener(RequestContext context) {
        this.context = context;
    }

    @Override
    public boolean isActive() {
        return context.isActive();
    }

    @Override
    public boolean isBelowLimit(int bitrate) {
        CachedAd ad = context.getAd();
        if (ad == null) {
            return false;
        }
        if (!context.isActive()) {
            return false;
        }
        // A full movie is always below the limit, while a partial one is below only when the
        // bitrate is under its threshold. For example, 200000 against 500000 lets a stopping entry
        // restart.
        if (!ad.isPartialCacheMovie()) {
            return true;
        }
        return bitrate < ad.timeWindow.threshold;
    }

    @Override
    public boolean isPriority() {
        CachedAd ad = context.getAd();
        if (ad == null) {
            return false;
        }
        if (!context.isActive()) {
            return false;
        }
        // Full movies count as priority, so their entry preloads from offset 0.
        return !ad.isPartialCacheMovie();
    }

    @Override
    public RequestPriority getState() {
        return context.priority;
    }

    @Override
    public void onStarted() {}

    @Override
    public void onData(byte[] buffer, int offset,  int length, int bitrate) {}

    @Override
    public void onFinished() {}

    @Override
    public void onProgress(int bitrate, boolean complete, ResourceHolder holder, boolean stop) {}

}

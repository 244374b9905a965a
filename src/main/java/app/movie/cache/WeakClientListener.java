/*
 * Links a manager entry to a client callback held only through a WeakReference, so the entry does
 * not keep the client reachable. Its context is built from AdData at PLAYING priority, which lets
 * refreshQueue cancel non-playback downloads for it. Every event method first fetches the referent
 * and does nothing once it has been collected.
 */
package app.movie.cache;

import addata.AdData;
import ads.cache.CachedAd;
import app.movie.loader.MovieCallback;
import request.RequestContext;
import request.RequestPriority;
import java.lang.ref.WeakReference;

public final class WeakClientListener implements ResourceListener {

    public final RequestContext context;
    public final WeakReference<ClientCallback> callback;

    public WeakClientListener(AdData ad, MovieCallback callback) {
        this.context = new RequestContext(null, ad, RequestPriority.PLAYING);
        this.callback = new WeakReference<ClientCallback>(callback);
    }

    @Override
    public boolean isPriority() {
        // Full movies count as priority, as in PlaybackListener; a missing ad or an inactive
        // context does not.
        CachedAd ad = context.getAd();
        if (ad == null) {
            return false;
        }
        if (!context.isActive()) {
            return false;
        }
        return !ad.isPartialCacheMovie();
    }

    @Override
    public boolean isActive() {
        return context.isActive();
    }

    @Override
    public RequestPriority getState() {
        return context.priority;
    }

    @Override
    public boolean isBelowLimit(int bitrate) {
        // The bitrate is ignored: a stopping entry restarts only if the live client still asks for
        // preload, and a collected client counts as not below the limit.
        ClientCallback callback = this.callback.get();
        if (callback == null) {
            return false;
        }

        return callback.isPreloadNeeded();
    }

    @Override
    public void onStarted() {
        // The referent is read into a local once, so the null check and the call use the same
        // object.
        ClientCallback callback = this.callback.get();
        if (callback == null) {
            return;
        }

        callback.onStarted();
    }

    @Override
    public void onData(byte[] buffer, int offset, int length, int bitrate) {
        ClientCallback callback = this.callback.get();
        if (callback == null) {
            return;
        }

        callback.onData(buffer, offset, length, bitrate);
    }

    @Override
    public void onFinished() {
        ClientCallback callback = this.callback.get();
        if (callback == null) {
            return;
        }

        callback.onFinished();
    }

    @Override
    public void onProgress(int bitrate, boolean complete,  ResourceHolder holder, boolean stop) {
        ClientCallback callback = this.callback.get();
        if (callback == null) {
            return;
        }

        callback.onProgress(bitrate, complete, holder, stop);
    }

}

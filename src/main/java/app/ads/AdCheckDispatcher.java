/*
 * Bundles the shared ad components with a Handler bound to the main Looper. AdCheckCallback and
 * ShowAdTask read these fields. Every task they post through handler runs later on the main
 * thread, in the order it was posted.
 */
package app.ads;

import app.ixdevel.DownloadManager;
import app.movie.cache.MovieCacheManager;

import android.os.Handler;
import android.os.Looper;

import ad.core.AdCheckDependencies;
import ad.core.AdError;
import ad.core.AdPlayability;
import ad.core.ErrorCallback;

import session.AdRepository;
import session.SessionFactory;

/**
 * 持有处理广告检查结果所需的组件，并在主线程投递结果。
 */
public final class AdCheckDispatcher {
    public final SessionFactory config;
    public final AdCheckDependencies cacheManager;
    public final RandomSelector adStore;
    public final AdRepository storage;
    public final DownloadManager eventBus;
    public final MovieCacheManager tracker;
    /**
     * The handler is created here from the main Looper, so it posts to the main thread whichever
     * thread builds the dispatcher.
     */
    public final Handler handler;

    static {
        AdCheckDispatcher.class.toString();
    }

    public AdCheckDispatcher(SessionFactory config,
                             AdPlayability sdkContainer,
                             AdRepository storage,
                             AdCheckDependencies cacheManager,
                             RandomSelector adStore,
                             DownloadManager eventBus,
                             MovieCacheManager tracker) {
        this.config = config;
        this.storage = storage;
        this.cacheManager = cacheManager;
        this.adStore = adStore;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The listener must be an AdController, because ErrorTask.run casts it; the error reaches it
     * later on the main thread, not inside this call.
     */
    public static void postError(AdCheckDispatcher dispatcher, AdError error, ErrorCallback listener) {//广告节点错误回调
        dispatcher.handler.post(new ErrorTask(listener, error));
    }
}

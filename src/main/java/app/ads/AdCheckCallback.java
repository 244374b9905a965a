/*
 * Turns an ad-check response into at most one outcome, posted on the dispatcher's main-thread
 * handler: either an ErrorTask carrying an AdError, or a ShowAdTask for a winning candidate that
 * storage can open. On a win, candidates are tried in list order. Cached ones are looked up among
 * the request's own candidates, and fresh ones are checked for playability. The first one that
 * passes and opens is shown. The listener is never called directly from handleResponse; every
 * outcome goes through the handler, so it runs later on the main thread.
 */
package app.ads;

import session.AdCheckRequest;
import session.AdSessionConfig;
import session.SessionResult;

import controller.AdController;

import ad.core.AdCandidate;
import ad.core.AdError;
import ad.core.AdPlayability;
import ad.core.ErrorCode;
import ad.core.PreloadLevel;

import ads.cache.CachedAd;

import util.Result2;

import adcheck.AdCheckCandidate;
import adcheck.AdCheckResponse;

/**
 * 根据广告检查的响应选出要展示的广告，或者把错误投递给监听器。
 */
public final class AdCheckCallback {
    /**
     * Supplies the main-thread handler that results are posted to, and the storage used to open
     * the chosen ad.
     */
    public final AdCheckDispatcher dispatcher;
    /**
     * Receives handleError from ErrorTask, or onAdReady and handleError from ShowAdTask.
     */
    public final AdController listener;
    /**
     * Request state: its candidates are searched for cached wins, its sessionConfig and
     * timeoutMillis drive fresh playability checks, and it is handed on to ShowAdTask.
     */
    public final AdCheckRequest adCache;

    public AdCheckCallback(AdCheckDispatcher dispatcher,
                            AdController listener,
                            AdCheckRequest  adCache) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.adCache = adCache;
    }

    //对返回广告的进行处理
    public void handleResponse(AdCheckResponse response) {
        // Only ordinals 0, 1 and 2 are handled; any other response type posts nothing, so the
        // listener is not called.
        switch (response.type.ordinal()) {
            //服务器要求不展示广告
            case 0 :
                AdCheckDispatcher.postError(dispatcher,
                        new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_SERVER_RESPONDS_NOT_TO_SHOW_AD, null, null, null),
                        listener);
                break;
            //抑制广告
            case 1 :
                AdCheckDispatcher.postError(dispatcher, new AdError(ErrorCode.AD_CHECK_ERROR_SUPPRESSED, null, null, null), listener);
                break;
            //广告获胜检出
            case 2 :
                Result2 findingResult = null;//查询结果
                SessionResult adEntry = null;
                AdError lastError = null;
                // Candidates are tried in response order, and a failure only records lastError
                // before moving on, so the reported error comes from the last candidate tried.
                // Example: [cached key not found, fresh ad not playable] reports
                // AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE.
                for (AdCheckCandidate info : response.candidates) {//候选对象
                    switch (info.type.ordinal()) {
                        case 1://缓存广告
                            AdCandidate found = null;
                            for (AdCandidate candidate : adCache.candidates) {
                                // Linear search where the first request candidate whose entry ad
                                // title equals the key wins and later duplicates are ignored; a
                                // null key would throw here.
                                if (info.key.equals(candidate.entry.ad.title)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found == null) {
                                findingResult = Result2.failure(
                                        new AdError(ErrorCode.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_NOT_FOUND, null, null, null)
                                );
                            } else if (found.playable) {
                                findingResult = Result2.success(found.entry.ad);
                            } else {
                                findingResult = Result2.failure(
                                        new AdError(ErrorCode.AD_CHECK_ERROR_SELECTED_CACHED_AD_CANNOT_BE_LOADED, null, null, null)
                                );
                            }
                            break;
                        case 0://新鲜广告
                            AdSessionConfig sessionConfig = adCache.sessionConfig;
                            // Fresh ads are checked against the request's session title, ad type
                            // and timeout with PreloadLevel.NEVER; only a playable one becomes the
                            // success value.
                            boolean playable = AdPlayability.isPlayable(info.ad, sessionConfig.title, sessionConfig.adType,
                                    PreloadLevel.NEVER, adCache.timeoutMillis);
                            if (playable) {
                                findingResult = Result2.success(info.ad);
                            } else {
                                findingResult = Result2.failure(
                                        new AdError(ErrorCode.AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE, null, null, null));
                            }
                            break;
                        default :
                            // Any other candidate type aborts the whole handling with an exception
                            // before anything is posted for this response.
                            throw new RuntimeException("Unknown ShowInformationType!");
                    }
                    // A failed lookup or playability check skips the storage open entirely.
                    if (!findingResult.ok) {
                        lastError = findingResult.error;
                        continue;
                    }
                    // Both success paths carry a CachedAd, which this cast relies on; a null from
                    // storage.open falls through to the error code below, and the loop goes on.
                    adEntry = dispatcher.storage.open((CachedAd) findingResult.value);
                    if (adEntry != null) {
                        dispatcher.handler.post(
                                new ShowAdTask(dispatcher, adEntry, adCache, listener)
                        );
                        // Stopping at the first shown ad means later candidates are never examined
                        // and no error is posted.
                        return;
                    }
                    lastError = new AdError(ErrorCode.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_EXCEED_NUM_MAX_LOAD, null, null, null);
                }
                // An empty candidate list leaves lastError null and is reported as
                // AD_CHECK_ERROR_WIN_AD_LIST_EMPTY; otherwise the last recorded error is posted.
                if (lastError != null) {
                    dispatcher.handler.post(new ErrorTask(listener, lastError));
                } else {
                    AdError error = new AdError(ErrorCode.AD_CHECK_ERROR_WIN_AD_LIST_EMPTY, null, null, null);
                    dispatcher.handler.post(new ErrorTask(listener, error));
                }
                break;
        }
    }
}

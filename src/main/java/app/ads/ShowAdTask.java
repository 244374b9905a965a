/*
 * Runs on the dispatcher's main-thread handler after a winning ad has been opened from storage.
 * run first tries to start an OMID verification session. It then finds the ad's asset for the
 * session title, picks a DisplayConfig from the creative type, snapshots disk-cache entries for
 * the ad's resources into a JobMap, and bundles everything into AdData. On success, the download
 * manager and movie cache manager are notified through their own handlers and the listener gets
 * onAdReady; any earlier failure goes to handleError instead. A missing or failed verification
 * session never blocks showing; it only leaves the ImpressionTask null.
 */
package app.ads;

import session.AdCheckRequest;
import session.AdData;
import session.AdSessionConfig;
import session.SessionResult;

import settings.ImageConfig;
import settings.SlotConfig;
import settings.VendorConfig;

import imageloader.CacheCleaner;
import imageloader.JobMap;

import disk.DiskCache;

import app.ixdevel.DownloadManager;
import app.ixdevel.LoadedRequestTask;

import app.movie.cache.MovieCacheManager;
import app.movie.cache.ResourceLoadTask;

import app.verification2.ImpressionTask;
import app.verification2.OmidReflection;
import app.verification2.OmidSessionManager;
import app.verification2.SessionState;

import controller.AdController;
import ad.controller.CreativeType;
import ad.controller.MessageReporter;

import ad.core.AdError;
import ad.core.ErrorCode;

import ads.cache.CachePlayerType;
import ads.cache.CachedAd;
import ads.cache.CachedResource;

import holder.ValueHolder;

import script.ScriptResource;
import verification.ScriptTarget;

import assets.AdAsset;

import util.Result2;

import display.DisplayConfig;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
* 为选中的缓存广告构建展示数据（配置允许时启动 OMID 验证会话），通知下载与缓存组件，然后交给监听器；失败时把错误交给监听器。
* */
public final class ShowAdTask implements Runnable {
    /**
     * Supplies config (OMID manager and cache cleaner) plus the event bus and tracker that are
     * notified on success.
     */
    public final AdCheckDispatcher controller;
    /**
     * Opened storage entry whose ad drives asset lookup, display config, verification and resource
     * collection.
     */
    public final SessionResult cacheEntry;
    /**
     * The originating request, which supplies the session, image and slot configs.
     */
    public final AdCheckRequest requestState;
    public final AdController listener;

    public ShowAdTask(AdCheckDispatcher controller,
                       SessionResult cacheEntry,
                       AdCheckRequest requestState,
                       AdController listener) {
        this.controller = controller;
        this.cacheEntry = cacheEntry;
        this.requestState = requestState;
        this.listener = listener;
    }

    @Override
    public void run() {
        ImageConfig imageConfig;
        SlotConfig slotConfig;
        Result2 displayConfigResult;
        Result2 showResult;

        // +++ impression +++
        ImpressionTask impressionTask = startImpressionTask();

        // +++ search for asset +++
        String assetKey = requestState.sessionConfig.title;
        // The asset is looked up by the session title; if it is missing, display config and
        // resource collection are skipped and the result is ASSET_NOT_FOUND.
        AdAsset asset = CachedAd.findAssetByKey(cacheEntry.ad, assetKey);
        if (asset == null) {
            showResult = Result2.failure(new AdError(ErrorCode.ASSET_NOT_FOUND, null, null, null));// 广告资产未找到
        } else {
            // +++ get display config by using adType +++
            switch (cacheEntry.ad.adType.ordinal()) {
                // Ordinal 2 gets the NOT_MOVIE display config; these ordinals match the
                // creative-type switch in startImpressionTask.
                case 2:
                    displayConfigResult = Result2.success(DisplayConfig.NOT_MOVIE);
                    break;
                case 1://视频
                    // Only PARTIAL_CACHE_PLAYER gets the partial config; every other player type,
                    // including null, gets the full-cache config.
                    if (cacheEntry.ad.cachePlayerType == CachePlayerType.PARTIAL_CACHE_PLAYER) {//部分缓存
                        displayConfigResult = Result2.success(DisplayConfig.PARTIAL_CACHE_PLAYER);
                    } else {//全部缓存
                        displayConfigResult = Result2.success(DisplayConfig.FULL_CACHE_PLAYER);
                    }
                    break;
                // Any other ordinal fails with UNKNOWN_CREATIVE_TYPE, and the message carries the
                // raw type value.
                default:
                    displayConfigResult = Result2.failure(
                            //未知创作类型
                            new AdError(
                                    ErrorCode.UNKNOWN_CREATIVE_TYPE,
                                    "CreativeType: " + cacheEntry.ad.adType.value,
                                    null,
                                    null)
                    );
                    break;
            }
            // A display-config failure is passed through unchanged as the show failure.
            if (!displayConfigResult.ok) {
                showResult = Result2.failure(displayConfigResult.error);
            } else {
                // +++ collect cached resources +++
                JobMap wrapper = createJobMap(cacheEntry.ad.signals);
                // +++ get other config +++
                imageConfig = requestState.imageConfig;
                slotConfig = requestState.slotConfig;
                AdSessionConfig sessionConfig = requestState.sessionConfig;
                // +++ create ad data +++
                showResult = Result2.success(
                        new AdData(
                                cacheEntry,
                                imageConfig,
                                slotConfig,
                                asset,
                                sessionConfig,
                                wrapper,
                                (DisplayConfig) displayConfigResult.value,
                                impressionTask
                        )
                );
            }
        }

        // Failures go straight to the listener here, already on the handler thread, without a
        // separate ErrorTask.
        if (!showResult.ok) {
            listener.handleError(showResult.error);
        } else {
            // A null success value yields null data, which is passed unchanged to both tasks and
            // to onAdReady.
            final AdData data = showResult.value == null ? null : (AdData) showResult.value;
            // +++ notify download manager +++
            DownloadManager eventBus = controller.eventBus;
            // Both notifications are only queued on each component's own handler, so onAdReady
            // below can run before either of them executes.
            eventBus.handler.post(new LoadedRequestTask(eventBus, data));
            // +++ notify movie cache manager +++
            MovieCacheManager tracker = controller.tracker;
            tracker.handler.post(new ResourceLoadTask(tracker, data));
            listener.onAdReady(data);
        }
    }

    // 按配置创建 OMID 验证会话；未配置时返回 null，任一步失败时上报并返回 null
    private ImpressionTask startImpressionTask() {
        // OMID state is shared through the dispatcher's config.
        OmidSessionManager omid = controller.config.omid;
        CachedAd ad = cacheEntry.ad;
        ValueHolder verification = ad.verification;
        // Missing verification data, a null target, or an absent or disabled vendor config returns
        // null without any failure report.
        if (verification == null) {
            return null;
        }
        ScriptTarget target = (ScriptTarget) verification.value;
        if (target == null) {
            return null;
        }
        VendorConfig vendorConfig = omid.vendorConfig;
        if (vendorConfig == null || !vendorConfig.enabled) {
            return null;
        }
        // From this check on, each exit reports to omid.reportFailure with the target before
        // returning null.
        if (!OmidReflection.available) {
            omid.reportFailure(OmidSessionManager.FailureReason.VERIFICATION_NOT_SUPPORTED, target,
                    new AdError(ErrorCode.OMID_NOT_AVAILABLE, null, null, null));
            return null;
        }
        SessionState state;
        // The state is read under omid.lock, and the check below uses that snapshot, so the
        // session is judged by its state at this moment only.
        synchronized (omid.lock) {
            state = omid.state;
        }
        if (state != SessionState.ACTIVE) {
            omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target,
                    new AdError(ErrorCode.OMID_SESSION_NOT_ACTIVE, null, null, null));
            return null;
        }
        // A null script abandons the session before any resource is built.
        String omidScript = omid.scriptLoader.load(omid.vendorConfig.scriptKey);
        if (omidScript == null) {
            omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target,
                    new AdError(ErrorCode.OMID_SCRIPT_NOT_LOADED, null, null, null));
            return null;
        }
        Object partner = omid.partner;
        if (partner == null) {
            omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target,
                    new AdError(ErrorCode.OMID_PARTNER_NOT_SET, null, null, null));
            return null;
        }

        // +++ verification resources +++
        ArrayList<Object> resources = new ArrayList<>();
        // Every verification resource must be created: one malformed URL or failed creation
        // abandons the whole session rather than skipping that resource.
        for (ScriptResource resource : (ArrayList<ScriptResource>) target.resources) {
            URL url;
            try {
                url = new URL(resource.url);
            } catch (MalformedURLException e) {
                // The MalformedURLException is passed to the AdError as its third argument.
                omid.reportFailure(OmidSessionManager.FailureReason.VERIFICATION_RESOURCE_REJECTED, target,
                        new AdError(ErrorCode.OMID_MALFORMED_RESOURCE_URL, null, e, null));
                return null;
            }
            String vendorKey = resource.vendorKey;
            Result2 created;
            String params;
            // The params variant is used only when both vendorKey and params are non-null; for
            // example, a vendorKey with null params falls back to the URL-only factory.
            if (vendorKey != null && (params = resource.params) != null) {
                created = OmidReflection.invoke(OmidReflection.verificationResourceClass,
                        OmidReflection.createResourceWithParams, null, vendorKey, url, params);
            } else {
                created = OmidReflection.invoke(OmidReflection.verificationResourceClass,
                        OmidReflection.createResourceWithoutParams, null, url);
            }
            if (!created.ok) {
                omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target, created.error);
                return null;
            }
            // Created resources keep the target's list order.
            resources.add(created.value);
        }

        // +++ session context +++
        Result2 context = OmidReflection.invoke(OmidReflection.sessionContextClass,
                OmidReflection.createNativeContext, null, partner, omidScript, resources, target.contentUrl, null);
        // The context combines partner, script, the created resources and the target's content
        // URL; a failure here is reported with the reflective call's own error.
        if (!context.ok) {
            omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target, context.error);
            return null;
        }
        Object sessionContext = context.value;

        // +++ impression type +++
        Object impressionType;
        // Impression type ordinals 4, 5 and 7 map to the loaded, render and viewable types; any
        // other ordinal is reported as not supported.
        switch (target.impressionType.ordinal()) {
            case 4:
                impressionType = OmidReflection.loadedImpressionType;
                break;
            case 5:
                impressionType = OmidReflection.renderImpressionType;
                break;
            case 7:
                impressionType = OmidReflection.viewableImpressionType;
                break;
            default:
                omid.reportFailure(OmidSessionManager.FailureReason.VERIFICATION_NOT_SUPPORTED, target,
                        new AdError(ErrorCode.OMID_UNSUPPORTED_IMPRESSION_TYPE, null, null, null));
                return null;
        }

        // +++ session configuration +++
        Result2 configuration;
        // Ordinal 1 pairs the video creative type with native for both owner arguments; ordinal 2
        // pairs display with native then none; the last argument is FALSE in both cases.
        switch (ad.adType.ordinal()) {
            case 1:
                configuration = OmidReflection.invoke(OmidReflection.sessionConfigurationClass,
                        OmidReflection.createConfiguration, null, OmidReflection.creativeTypeVideo, impressionType,
                        OmidReflection.nativeOwner, OmidReflection.nativeOwner, Boolean.FALSE);
                break;
            case 2:
                configuration = OmidReflection.invoke(OmidReflection.sessionConfigurationClass,
                        OmidReflection.createConfiguration, null, OmidReflection.creativeTypeDisplay, impressionType,
                        OmidReflection.nativeOwner, OmidReflection.noneOwner, Boolean.FALSE);
                break;
            default:
                omid.reportFailure(OmidSessionManager.FailureReason.VERIFICATION_NOT_SUPPORTED, target,
                        new AdError(ErrorCode.OMID_UNSUPPORTED_CREATIVE_TYPE, null, null, null));
                return null;
        }
        if (!configuration.ok) {
            omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target, configuration.error);
            return null;
        }

        // +++ ad session and events +++
        Result2 session = OmidReflection.invoke(OmidReflection.adSessionClass,
                OmidReflection.createAdSession, null, configuration.value, sessionContext);
        if (!session.ok) {
            omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target, session.error);
            return null;
        }
        Object adSession = session.value;
        // Ad events are created for every session, while media events below are created only for
        // MOVIE creatives and are otherwise null.
        Result2 events = OmidReflection.invoke(OmidReflection.adEventsClass,
                OmidReflection.createAdEvents, null, adSession);
        if (!events.ok) {
            omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target, events.error);
            return null;
        }
        Object adEvents = events.value;
        Object mediaEvents;
        if (ad.adType == CreativeType.MOVIE) {
            Result2 media = OmidReflection.invoke(OmidReflection.mediaEventsClass,
                    OmidReflection.createMediaEvents, null, adSession);
            if (!media.ok) {
                omid.reportFailure(OmidSessionManager.FailureReason.ERROR_DURING_RESOURCE_LOAD, target, media.error);
                return null;
            }
            mediaEvents = media.value;
        } else {
            mediaEvents = null;
        }
        MessageReporter reporter = omid.reporter;
        // Bundles the session objects, target, reporter and OMID manager; run stores this in
        // AdData.
        return new ImpressionTask(adSession, adEvents, mediaEvents, target, reporter, omid);
    }

    // 为广告的资源建立磁盘缓存查询表，并以弱引用登记到清理器
    private JobMap createJobMap(ArrayList<CachedResource> signals) {
        // Lock order is the cleaner first, then the disk cache lock, so lookups and registration
        // happen as one step under the cleaner.
        CacheCleaner cleaner = controller.config.cacheCleaner;
        JobMap jobMap;
        synchronized (cleaner) {
            DiskCache diskCache = cleaner.diskCache;
            HashMap map;
            synchronized (diskCache.lock) {
                // Each resource maps to what diskCache.find returns for it; equal resources
                // collapse to one key, and an empty list gives an empty map that is still
                // registered.
                map = new HashMap<>();
                for (CachedResource resource : signals) {
                    map.put(resource, diskCache.find(resource));
                }
            }
            // The cleaner keeps only a weak reference, so registration does not keep the JobMap
            // alive once nothing else refers to it.
            jobMap = new JobMap(map);
            ((ArrayList) cleaner.trackedMaps.references).add(new WeakReference(jobMap));
        }
        return jobMap;
    }
}

/*
 * Holds one cached ad as public final fields, all filled in by a single constructor call, normally
 * from CachedAdBuilder.build. Two lookups work on its lists: findAssetByKey maps a string key to
 * an asset id through scores and then finds that asset in mediaFiles, while findResourceByRole
 * scans creatives for the first resource with a given role. isPartialCacheMovie tests the type,
 * the player type and the time window together. The constructor stores list references as given,
 * so a caller that keeps a list shares it with the ad.
 */
package ads.cache;

import com.google.android.gms.internal.ads.GA;
import ad.controller.CreativeType;
import holder.ValueHolder;
import java.util.ArrayList;
import resource.CreativeResource;
import resource.ResourceRole;
import asset.AdAsset;

public final class CachedAd {

    public final String adKey;

    public final CreativeType adType;

    public final String title;

    public final Long startTime;

    public final CcId ccId;

    public final Long endTime;

    public final AdScreenInfo gameInfo;

    public final Integer sortOrder;

    public final CachePlayerType cachePlayerType;

    public final TimeWindow timeWindow;

    public final GA gaInfo;

    public final ClickBehavior clickBehavior;

    public final String clickUrl;

    public final ArrayList resources;

    public final ArrayList trackers;

    public final int retryCount;

    public final CachedResource fallbackResource;

    public final Long expiryMs;

    public final CachedResource videoResource;

    public final String videoUrl;

    public final String imageUrl;

    public final String htmlUrl;

    public final String landingUrl;

    public final ArrayList<IdMapping> scores;

    public final ArrayList<AdAsset> mediaFiles;

    public final ArrayList extras;

    public final double rewardRatio;

    public final CreativeResource primaryCreative;

    public final CreativeResource secondaryCreative;

    public final ArrayList<CreativeResource> creatives;

    public final ValueHolder verification;

    public final String sessionToken;

    public final ArrayList<CachedResource> signals;

    /**
     * Arguments are assigned without null checks, so any field left null in the builder is null
     * here too, boxed Long and Integer fields included.
     */
    public CachedAd(String adKey, CreativeType adType, String title, Long startTime, CcId ccId,
             Long endTime, AdScreenInfo gameInfo, Integer sortOrder,
             CachePlayerType cachePlayerType, TimeWindow timeWindow, GA gaInfo,
             ClickBehavior clickBehavior, String clickUrl, String description,
             ArrayList resources, ArrayList trackers,
             int retryCount, CachedResource fallbackResource,
             Long expiryMs, CachedResource videoResource,
             String videoUrl, String imageUrl, String htmlUrl,
             String landingUrl, ArrayList<IdMapping> scores,
             ArrayList<AdAsset> mediaFiles, ArrayList extras, double rewardRatio,
             CreativeResource primaryCreative, CreativeResource secondaryCreative,
             ArrayList<CreativeResource> creatives,
             ValueHolder verification,
             String sessionToken,
             ArrayList<CachedResource> signals) {
        this.adKey = adKey;
        this.adType = adType;
        this.title = title;
        this.startTime = startTime;
        this.ccId = ccId;
        this.endTime = endTime;
        this.gameInfo = gameInfo;
        this.sortOrder = sortOrder;
        this.cachePlayerType = cachePlayerType;
        this.timeWindow = timeWindow;
        this.gaInfo = gaInfo;

        this.clickBehavior = clickBehavior;
        this.clickUrl = clickUrl;
        this.resources = resources;
        this.trackers = trackers;
        this.retryCount = retryCount;
        this.fallbackResource = fallbackResource;
        this.expiryMs = expiryMs;
        this.videoResource = videoResource;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.htmlUrl = htmlUrl;
        this.landingUrl = landingUrl;
        this.scores = scores;
        this.mediaFiles = mediaFiles;
        this.extras = extras;
        this.rewardRatio = rewardRatio;

        this.primaryCreative = primaryCreative;
        this.secondaryCreative = secondaryCreative;
        this.creatives = creatives;

        this.verification = verification;
        this.sessionToken = sessionToken;

        this.signals = signals;
    }

    /**
     * Returns null for a null ad or key, for a key with no mapping, or for a mapped id that no
     * asset carries; scores and mediaFiles must be non-null or the loops throw.
     */
    public static AdAsset findAssetByKey(CachedAd cachedAd, String key) {
        if (cachedAd == null || key == null) {
            return null;
        }

        Integer assetId = null;
        // The loop does not stop at a match, so with duplicate keys the last mapping wins:
        // mappings ("a", 3) then ("a", 7) resolve "a" to 7.
        for (IdMapping mapping : cachedAd.scores) {
            if (key.equals(mapping.key)) {
                assetId = mapping.id;
            }
        }

        if (assetId == null) {
            return null;
        }

        // Only the first asset with the mapped id is returned; later assets with the same id are
        // never reached.
        for (AdAsset adAsset : cachedAd.mediaFiles) {
            if (assetId.equals(adAsset.id)) {
                return adAsset;
            }
        }

        return null;
    }

    /**
     * Returns null when creatives is null or no resource matches; role must be non-null because
     * equals is called on it, and the first match in list order wins.
     */
    public final CreativeResource findResourceByRole(ResourceRole role) {
        if (creatives == null) {
            return null;
        }

        for (CreativeResource resource : creatives) {
            if (role.equals(resource.role)) {
                return resource;
            }
        }
        return null;
    }

    /**
     * Reference comparison is exact for enum constants; a null adType or cachePlayerType simply
     * makes the result false.
     */
    public final boolean isPartialCacheMovie() {
        // A movie for the partial cache player, which also needs a time window.
        return adType == CreativeType.MOVIE
                && cachePlayerType == CachePlayerType.PARTIAL_CACHE_PLAYER
                && timeWindow != null;
    }
}

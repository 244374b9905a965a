/*
 * Decides whether a cached ad can be shown in a slot right now. isPlayable applies three checks in
 * order. First, hasValidFormat requires the ad not to be past its endTime and some media file role
 * to match a score id. Next, a movie using the full-cache player must be preloaded to COMPLETE.
 * Last, hasAssetForFormat requires the slot's asset to carry the URL its slot type needs.
 */
package ad.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.controller.CreativeType;
import ad.controller.SlotTypeKey;
import ads.cache.CachedAd;
import ads.cache.CachePlayerType;
import ads.cache.IdMapping;
import asset.AdAsset;

public final class AdPlayability {

    /**
     * An ad whose endTime equals currentTimeMillis still passes; only a strictly earlier end
     * rejects it, e.g. endTime 1000 and now 1001 gives false.
     */
    public static boolean hasValidFormat(@NonNull CachedAd ad, long currentTimeMillis) {
        if (ad.endTime < currentTimeMillis) {
            return false;
        }

        // This returns on the first media file whose role equals any score id; an ad with no media
        // files or no scores gives false.
        for (@NonNull AdAsset mediaFile : ad.mediaFiles) {
            for (@NonNull IdMapping score : ad.scores) {
                if (score.id == mediaFile.role) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasAssetForFormat(@NonNull CachedAd ad, @NonNull String slotId, @NonNull SlotTypeKey type) {
        @Nullable AdAsset assetKey = CachedAd.findAssetByKey(ad, slotId);

        if (assetKey == null) {
            return false;
        }
        @Nullable AdAsset item = CachedAd.findAssetByKey(ad, slotId);
        if (item == null) {
            return false;
        }
        // the slot type selects which asset URL is required
        switch (type) {
            // For example, an asset with only an imageUrl passes here but fails under
            // VIDEO_REWARD.
            case CUSTOM_LAYOUT:
                if (item.imageUrl == null) {
                    return false;
                } else {
                    return true;
                }
            case VIDEO_REWARD:
                if (item.videoUrl == null) {
                    return false;
                } else {
                    return true;
                }
        }
        // Any other slot type is not playable.
        return false;
    }

    public static boolean isPlayable(
            @NonNull CachedAd ad,
            @NonNull String slotId,
            @NonNull SlotTypeKey type,
            @NonNull PreloadLevel preload,
            long currentTimeMillis) {
        if (!hasValidFormat(ad, currentTimeMillis)) {
            return false;
        }
        if (ad.adType == CreativeType.MOVIE) {
            // all of the file caches are required
            if (ad.cachePlayerType == CachePlayerType.FULL_CACHE_PLAYER && preload != PreloadLevel.COMPLETE) {
                return false;
            }
        }

        if (!hasAssetForFormat(ad, slotId, type)) {
            return false;
        }
        return true;
    }

    static {
        AdPlayability.class.toString();
    }
}

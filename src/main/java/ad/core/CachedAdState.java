/*
 * Pairs a cached ad with how far its assets are preloaded; AdPackageData maps string keys to
 * these.
 */
package ad.core;

import androidx.annotation.NonNull;

import ads.cache.CachedAd;

public final class CachedAdState {
    public final CachedAd ad;

    public CachedAdState(CachedAd ad, PreloadLevel preloadLevel) {
        this.ad = ad;
        this.preloadLevel = preloadLevel;
    }
    @NonNull public final PreloadLevel preloadLevel;
}

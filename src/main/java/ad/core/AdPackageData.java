/*
 * Groups the cached ads, a map from string key to each ad's CachedAdState, an image config and a
 * list of pending ads. The constructor stores the given collections as they are, so later changes
 * to them show through this object.
 */
package ad.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import ads.cache.CachedAd;
import config.ImageConfig;

public final class AdPackageData {
    @NonNull public final ArrayList<CachedAd> ads;
    @NonNull public final HashMap<String, CachedAdState> adsByKey;
    @NonNull public final ImageConfig config;
    @NonNull public final ArrayList<CachedAd> pendingAds;

    public AdPackageData(
            @NonNull ArrayList<CachedAd> ads,
            @NonNull HashMap<String, CachedAdState> adsByKey,
            @NonNull ImageConfig config,
            @NonNull ArrayList<CachedAd> pendingAds) {
        this.ads = ads;
        this.adsByKey = adsByKey;
        this.config = config;
        this.pendingAds = pendingAds;
    }
}

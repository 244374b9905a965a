package ad.core;

import java.util.List;
import java.util.Map;

import ads.cache.AdScore;
import ads.cache.CachedAd;
import ads.cache.CcId;

/**
 * What ad selection reads: the cached ads, when each was last shown, and per slot id the ads'
 * weights (a slot with no list weighs every ad 1).
 */
public final class AdSelector {
    public final List<CachedAd> cachedAds;
    public final Map<CcId, Long> lastShownTimes;
    public final Map<String, List<AdScore>> slotWeights;

    public AdSelector(List<CachedAd> cachedAds, Map<CcId, Long> lastShownTimes, Map<String, List<AdScore>> slotWeights) {
        this.cachedAds = cachedAds;
        this.lastShownTimes = lastShownTimes;
        this.slotWeights = slotWeights;
    }
}

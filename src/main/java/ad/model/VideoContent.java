package ad.model;

import ads.cache.CachedResource;

/** A template element's split image: the leading image, and the trailing one that widens over it. */
public final class VideoContent {
    public final CachedResource leading;
    public final CachedResource trailing;

    public VideoContent(CachedResource leading, CachedResource trailing) {
        this.leading = leading;
        this.trailing = trailing;
    }
}

package ad.core;

public enum PreloadLevel {
    // the ad has never been preloaded.
    NEVER(1),

    // only some of the assets are cached.
    INSUFFICIENT(2),

    // enough of the assets are cached.
    ENOUGH(3),

    // all of the assets are cached.
    COMPLETE(4),
    ;
    /**
     * The rank grows with caching progress, from 1 for NEVER to 4 for COMPLETE.
     */
    public final int level;

    PreloadLevel(int level) {
        this.level = level;
    }
}

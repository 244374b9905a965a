package ads.cache;

/**
 * Represents types of media player.
 */
public enum CachePlayerType {

    FULL_CACHE_PLAYER(1),

    PARTIAL_CACHE_PLAYER(2);

    /**
     * Stable integer code that differs from ordinal(), so persist this value rather than the
     * ordinal.
     */
    public final int value;

    CachePlayerType(int value) {
        this.value = value;
    }
}

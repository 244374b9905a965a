package ads.cache;

/**
 * The {@link IdMapping#key} can be used to locate an asset in {@link CachedAd#mediaFiles}
 * through its {@link IdMapping#id}.
 */
public final class IdMapping {

    /**
     * Several mappings may share a key, and CachedAd.findAssetByKey uses the last match.
     */
    public final String key;

    public final int id;

    public IdMapping(String key, int id) {
        this.key = key;
        this.id = id;
    }
}

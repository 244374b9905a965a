package asset;

/**
 * One media asset of a cached ad. CachedAd's score mappings reach it by id; role names the score
 * that the asset fills, and the slot type decides whether imageUrl or videoUrl must be present.
 */
public final class AdAsset {
    public final Integer id;
    public final int role;
    public final String imageUrl;
    public final String videoUrl;

    public AdAsset(Integer id, int role, String imageUrl, String videoUrl) {
        this.id = id;
        this.role = role;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }
}

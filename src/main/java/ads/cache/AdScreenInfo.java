package ads.cache;

/** The screen size, in pixels, that a cached ad's creative was laid out for. */
public final class AdScreenInfo {
    public final int width;
    public final int height;

    public AdScreenInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

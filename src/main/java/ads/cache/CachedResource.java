/*
 * Describes one ad resource by remote url, optional local path and pixel size, with value equality
 * so resources can be compared or kept in hashed collections. isPermanent is derived from whether
 * a local path was given, and ofUrl builds an entry with no path and zero size.
 */
package ads.cache;

public final class CachedResource {

    public final String url;

    public final String localPath;

    public final boolean isPermanent;

    public final int width;

    public final int height;

    public CachedResource(
            String url,
            String localPath,
            int width,
            int height) {
        this.url = url;
        this.localPath = localPath;
        // Example: ofUrl("x") passes a null path, so isPermanent is false; any non-null path makes
        // it true.
        this.isPermanent = localPath != null;
        this.width = width;
        this.height = height;
    }

    public static CachedResource ofUrl(String url) {
        return new CachedResource(url, null, 0, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof CachedResource)) return false;

        CachedResource other = (CachedResource) o;
        // url is dereferenced, so equals and hashCode throw on a null url; local paths match when
        // both are null or both hold equal strings.
        return url.equals(other.url)
                && (localPath == null && other.localPath == null
                || localPath != null && other.localPath != null && localPath.equals(other.localPath))
                && isPermanent == other.isPermanent
                && width == other.width
                && height == other.height;
    }

    @Override
    public int hashCode() {
        int r = 31 + url.hashCode();
        r = 31 * r + (localPath == null ? 0 : localPath.hashCode());
        r = 31 * r + (isPermanent ? 1 : 0);
        r = 31 * r + width;
        r = 31 * r + height;
        return r;
    }

    @Override
    public String toString() {
        return "Resource{" +
                ", url='" + url + '\'' +
                ", isPermanent=" + isPermanent +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}

package resource;

import ads.cache.CachedResource;

/** One creative of a cached ad: its role and the cached file behind it. */
public final class CreativeResource {
    public final ResourceRole role;
    public final CachedResource resource;

    public CreativeResource(ResourceRole role, CachedResource resource) {
        this.role = role;
        this.resource = resource;
    }
}

package ad.layout;

import ads.cache.CachedResource;

/**
 * Plain holder whose three fields all start null until assigned.
 */
public final class ElementConfig {
    
    public ElementType2 type;
    
    public ElementContent content;
    
    public CachedResource margin;
    
}

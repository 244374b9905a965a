/*
 * Mutable settings like the full variant but with no pause element config, adding a cached margin
 * resource. Every field starts null except showControls, which defaults to false.
 */
package ad.layout;

import ads.cache.CachedResource;
import ad.template.AdTemplate;

public final class AdConfigLite {
    
    public OverlayConfig displayConfig;
    
    public TopElementConfig position;
    
    public FooterElementConfig button;
    
    public ProgressConfig layout;
    
    public AdActionType blankSpaceClickType;
    
    public CachedResource padding;
    
    public AdTemplate bounds;
    
    public CachedResource contentPadding;
    
    public AdTemplate contentBounds;
    
    public Boolean autoPlay;
    
    public Boolean showControls = false;
    
    public AdOrientation orientation;
    
    public CachedResource margin;
    
}

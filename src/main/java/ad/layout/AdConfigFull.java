/*
 * Mutable settings for a layout variant that carries overlay, pause, top, footer and progress
 * configs. It also holds template bounds with paddings for both the whole ad and its content.
 * Fields default to null except showControls, which starts false.
 */
package ad.layout;

import ads.cache.CachedResource;
import ad.template.AdTemplate;

public final class AdConfigFull {
    
    public OverlayConfig displayConfig;
    
    public PauseElementConfig elementConfig;
    
    public TopElementConfig position;
    
    public FooterElementConfig button;
    
    public ProgressConfig layout;
    
    public AdActionType blankSpaceClickType;
    
    public AdTemplate contentBounds;
    
    public CachedResource contentPadding;
    
    public AdTemplate bounds;
    
    public CachedResource padding;
    
    public Boolean autoPlay;
    
    public Boolean showControls = false;
    
    public AdOrientation orientation;
    
}

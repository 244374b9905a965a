/*
 * Mutable layout settings without a pause element config, adding an untyped element list and a
 * cached margin resource. Fields start null except showControls, which is false, and elements,
 * which starts as an empty list.
 */
package ad.layout;

import java.util.ArrayList;

import ads.cache.CachedResource;

public final class AdConfigBase {
    
    public OverlayConfig displayConfig;
    
    public TopElementConfig position;
    
    public FooterElementConfig button;
    
    public ProgressConfig layout;
    
    public AdActionType blankSpaceClickType;
    
    public AnimationType videoClickType;
    
    public Boolean autoPlay;
    
    public Boolean showControls = false;
    
    public AdOrientation orientation;
    
    public ArrayList elements = new ArrayList();
    
    public CachedResource margin;
    
}

package ad.layout;

/**
 * Mutable holder for one layout variant: overlay, pause, top, footer and progress configs, click
 * behaviours, autoplay and orientation. Every field starts null except showControls, which
 * defaults to false.
 */
public final class AdConfigAlt {
    
    public OverlayConfig displayConfig;
    
    public PauseElementConfig elementConfig;
    
    public TopElementConfig position;
    
    public FooterElementConfig button;
    
    public ProgressConfig layout;
    
    public AdActionType blankSpaceClickType;
    
    public AnimationType videoClickType;
    
    public Boolean autoPlay;
    
    public Boolean showControls = false;
    
    public AdOrientation orientation;
    
}

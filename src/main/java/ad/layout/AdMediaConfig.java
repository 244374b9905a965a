package ad.layout;

/** An element's size as ratios: width of the screen width, height of the element's width. */
public final class AdMediaConfig {
    
    public Double widthRatioPortrait;
    
    public Double heightRatioPortrait;
    
    public Double widthRatioLandscape;
    
    public Double heightRatioLandscape;

    public AdMediaConfig() {}

    /**
     * The int argument is ignored, so this acts like the no-argument constructor.
     */
    public AdMediaConfig(int unused) {}
}

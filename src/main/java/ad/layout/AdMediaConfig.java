package ad.layout;

public final class AdMediaConfig {
    
    public Double top;
    
    public Double left;
    
    public Double bottom;
    
    public Double right;

    public AdMediaConfig() {}

    /**
     * The int argument is ignored, so this acts like the no-argument constructor.
     */
    public AdMediaConfig(int unused) {}
}

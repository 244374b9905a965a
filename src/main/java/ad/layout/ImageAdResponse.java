package ad.layout;

public final class ImageAdResponse {
    
    /**
     * Nothing here ensures that the config matching format is non-null.
     */
    public ConfigType format;
    
    public AdConfigAlt alt;
    
    public AdConfigFull full;
    
}

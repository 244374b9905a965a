package ad.layout;

public final class ImageAdResponse {
    
    /**
     * Nothing here ensures that the config matching configType is non-null.
     */
    public ConfigType configType;
    
    public AdConfigAlt playbackConfig;
    
    public AdConfigFull customLayoutConfig;
    
}

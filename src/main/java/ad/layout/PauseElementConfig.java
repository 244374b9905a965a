/*
 * Pause element placement like the footer one, with an extra secondary element config.
 */
package ad.layout;

public final class PauseElementConfig {
    
    public ElementTrigger display;
    
    public AdAlignment position;
    
    public AdMediaConfig margin;
    
    public ElementConfig secondaryConfig;
    
    public ElementConfig config;
    
}

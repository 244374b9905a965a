/*
 * Footer element placement: trigger, anchor, ratio margin and element content config.
 */
package ad.layout;

public final class FooterElementConfig {
    
    public ElementTrigger display;
    
    public AdAlignment position;
    
    public AdMediaConfig margin;
    
    public ElementConfig config;
    
}

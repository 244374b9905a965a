/*
 * Mutable holder of a click action, its element config and a ratio-based margin.
 */
package ad.layout;

public final class ClickConfig {
    
    public ClickAction clickType;
    
    public ElementConfig actionConfig;
    
    public AdMediaConfig margin;
    
}

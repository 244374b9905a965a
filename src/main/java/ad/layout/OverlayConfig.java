/*
 * Overlay timing values and an on/off switch as nullable boxes, all null until set.
 */
package ad.layout;

public final class OverlayConfig {
    
    public Integer hideDelay;
    
    public Boolean enabled;
    
    public Integer duration;
    
}

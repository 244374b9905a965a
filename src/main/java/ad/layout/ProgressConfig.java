/*
 * Progress settings: enabled defaults to false and both untyped lists start empty, while the other
 * fields start null.
 */
package ad.layout;

import java.util.ArrayList;

public final class ProgressConfig {
    
    public Boolean enabled = false;
    
    public Boolean visible;

    public String text;
    
    public ElementTrigger display;
    
    public ArrayList actions = new ArrayList();
    
    public ArrayList elements = new ArrayList();

}

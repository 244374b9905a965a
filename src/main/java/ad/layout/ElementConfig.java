package ad.layout;

import ad.config.TextStyle;
import ads.cache.CachedResource;

/**
 * One overlay element: a text label (kind TEXT, drawn from textStyle) or an image (kind IMAGE).
 * All fields start null until assigned.
 */
public final class ElementConfig {
    
    public ElementType2 kind;
    
    public ElementContent content;

    public TextStyle textStyle;
    
    public CachedResource image;
    
}

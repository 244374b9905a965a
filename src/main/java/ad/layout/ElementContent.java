/*
 * Mutable strings for one element: its text, alternative text and image URL, all null until set.
 */
package ad.layout;

public final class ElementContent {
    
    public String text;
    
    public String altText;
    
    public String imageUrl;
    
}

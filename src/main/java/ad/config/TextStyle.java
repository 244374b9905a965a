package ad.config;

/** A text element's label and its colours ("#rrggbb" or without '#'). */
public final class TextStyle {
    public String text;
    public String textColor;
    public String backgroundColor;
}

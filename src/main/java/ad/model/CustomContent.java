package ad.model;

/** A reward countdown element's colours ("#rrggbb" or without '#'): its text and its ring. */
public final class CustomContent {
    public String textColor;
    public String progressColor;
    public String strokeColor;
    public String trackColor;
}

package ad.core;

/** The screen orientation that an ad is shown in. */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}

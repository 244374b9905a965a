/*
 * Holds a single elevation constant whose value is zero.
 */
package app.feed5;

public final class StyleDefaults {
    public static final int DEFAULT_ELEVATION = 0;
}

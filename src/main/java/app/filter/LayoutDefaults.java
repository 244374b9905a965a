/*
 * Holds one int constant, DEFAULT_LAYOUT, whose value is 0.
 */
package app.filter;

public final class LayoutDefaults {
    public static final int DEFAULT_LAYOUT = 0;
}

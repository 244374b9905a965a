/*
 * Holds a single padding constant whose value is zero.
 */
package app.feed5;

public final class LayoutDefaults {
    public static final int DEFAULT_PADDING = 0;
}

/*
 * Holds just the DEFAULT_TAG int constant, fixed at zero.
 */
package app.feed4;

public final class ScreenTagDefaults {
    public static final int DEFAULT_TAG = 0;
}

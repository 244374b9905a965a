/*
 * Declares a single public int constant equal to 0.
 */
package app.draft;

public final class LayoutDefaults {
    public static final int DEFAULT_VALUE = 0;
}

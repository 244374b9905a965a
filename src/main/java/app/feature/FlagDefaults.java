/*
 * Holds a single integer constant, defaultFlag, set to zero.
 */
package app.feature;

public final class FlagDefaults {
    public static final int defaultFlag = 0;
}

/*
 * Holds a single integer constant, defaultLevel, set to zero.
 */
package app.feature;

public final class LevelDefaults {
    public static final int defaultLevel = 0;
}

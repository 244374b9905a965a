/*
 * Holds a single public int constant, ZERO, set to 0.
 */
package app.point.history;

public final class PointExpireDefaults {
    public static final int ZERO = 0;
}

/*
 * Declares one public int constant, ZERO, whose value is 0.
 */
package app.point.history;

public final class PointListDefaults {
    public static final int ZERO = 0;
}

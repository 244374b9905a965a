/*
 * Holds a single static int constant, defaultValue, fixed at zero.
 */
package app.sizegroup;

public final class SizeConstants {
    public static final int defaultValue = 0;
}

/*
 * Holds one public int constant equal to zero, copied by the compiler into each reader.
 */
package app.feed2;

public final class DefaultValueHolder {
    public static final int defaultValue = 0x0;
}

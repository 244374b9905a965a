/*
 * Holds one public int constant equal to zero, copied by the compiler into each reader.
 */
package app.feed2;

public final class InitialValueHolder {
    public static final int initialValue = 0x0;
}

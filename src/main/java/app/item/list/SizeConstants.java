/*
 * Holds one int size constant whose value is zero.
 */
package app.item.list;

public final class SizeConstants {
    public static final int DEFAULT_SIZE = 0;
}

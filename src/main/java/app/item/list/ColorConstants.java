/*
 * Holds one int colour constant, set to zero.
 */
package app.item.list;

public final class ColorConstants {
    public static final int DEFAULT_COLOR = 0;
}

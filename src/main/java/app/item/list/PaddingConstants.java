/*
 * Holds two int padding constants, start and end, both zero.
 */
package app.item.list;

public final class PaddingConstants {
    public static final int START_PADDING = 0;
    public static final int END_PADDING = 0;
}

package app.outlet;

/**
 * Holds one compile-time int constant, zero, which the compiler inlines wherever it is used.
 */
public final class IndexConstants {
    public static final int INITIAL_INDEX = 0;
}

package app.outlet;

/**
 * One int constant equal to zero, inlined into each caller at compile time.
 */
public final class IndexDefaults {
    public static final int DEFAULT_INDEX = 0;
}

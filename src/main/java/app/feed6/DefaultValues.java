package app.feed6;

/**
 * Holds one constant, DEFAULT_VALUE, fixed at 0.
 */
public final class DefaultValues {
    public static final int DEFAULT_VALUE = 0;
}

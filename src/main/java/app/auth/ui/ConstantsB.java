package app.auth.ui;

/**
 * Holds one public int constant, DEFAULT_A, set to zero.
 */
public final class ConstantsB {
    public static final int DEFAULT_A = 0;
}

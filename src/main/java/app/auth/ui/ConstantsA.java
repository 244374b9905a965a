package app.auth.ui;

/**
 * Holds two public int constants, DEFAULT_A and DEFAULT_B, both zero.
 */
public final class ConstantsA {
    public static final int DEFAULT_A = 0;
    public static final int DEFAULT_B = 0;
}

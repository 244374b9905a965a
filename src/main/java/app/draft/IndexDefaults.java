/*
 * Declares two public int constants, each equal to 0.
 */
package app.draft;

public final class IndexDefaults {
    public static final int FIRST_INDEX = 0;
    public static final int SECOND_INDEX = 0;
}

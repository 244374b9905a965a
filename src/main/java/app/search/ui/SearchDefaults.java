/*
 * Holds DEFAULT_INDEX, a shared constant index of zero.
 */
package app.search.ui;

public final class SearchDefaults {
    public static final int DEFAULT_INDEX = 0;
}

/*
 * Holds a single compile-time constant, DEFAULT_MODE, fixed at 0.
 */
package app.search.ui;

public final class SearchUiConstants {
    public static final int DEFAULT_MODE = 0;
}

/*
 * Declares one public int constant, DEFAULT_VALUE, set to zero.
 */
package app.search.ui;

public final class PlaceholderConstants {
    public static final int DEFAULT_VALUE = 0;
}

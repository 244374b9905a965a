/*
 * Holds one int constant, DEFAULT_PAGE, whose value is 0.
 */
package app.filter;

public final class PageDefaults {
    public static final int DEFAULT_PAGE = 0;
}

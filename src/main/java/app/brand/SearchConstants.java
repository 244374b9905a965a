/*
 * Holds one compile-time constant, DEFAULT_LIMIT, whose value is zero.
 */
package app.brand;

public final class SearchConstants {
    public static final int DEFAULT_LIMIT = 0;
}

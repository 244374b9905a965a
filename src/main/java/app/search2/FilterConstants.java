/*
 * Holds one shared int constant, DEFAULT_VALUE, fixed at zero.
 */
package app.search2;

public final class FilterConstants {
    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds one shared int constant, zero.
 */
package app.start;

public final class Defaults {
    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds a single int constant set to zero and nothing else.
 */
package app.button;

public final class ListDefaultsAlt {

    public static final int DEFAULT_VALUE = 0;
}

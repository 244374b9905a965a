/*
 * Holds one compile-time int constant, 0, which javac inlines into callers.
 */
package app.category;

public final class Defaults3 {
    public static final int DEFAULT_MARGIN = 0;
}

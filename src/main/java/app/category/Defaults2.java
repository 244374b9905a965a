/*
 * Holds one compile-time int constant, 0, which javac inlines into callers.
 */
package app.category;

public final class Defaults2 {
    public static final int DEFAULT_PADDING = 0;
}

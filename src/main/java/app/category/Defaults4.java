/*
 * Holds one compile-time int constant, 0, which javac inlines into callers.
 */
package app.category;

public final class Defaults4 {
    public static final int DEFAULT_SPACING = 0;
}

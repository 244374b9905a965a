/*
 * Holds a single integer constant, DEFAULT_FLAGS, whose value is zero.
 */
package app.exhibit;

public final class ComposeDefaults {
    public static final int DEFAULT_FLAGS = 0;
}

/*
 * Holds one constant, DEFAULT_FLAG, fixed at 0.
 */
package app.feed6;

public final class DefaultFlags {
    public static final int DEFAULT_FLAG = 0;
}

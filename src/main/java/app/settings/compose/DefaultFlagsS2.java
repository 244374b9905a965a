/*
 * Holds the constant 0 as a default value.
 */
package app.settings.compose;

public final class DefaultFlagsS2 {
    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds the constant 0 as a default value.
 */
package app.settings.compose;

public final class DefaultFlagsN0 {
    public static final int DEFAULT_VALUE = 0;
}

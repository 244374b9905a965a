/*
 * Declares only one int constant, zero, and keeps no state.
 */
package app.feed4;

public final class ScreenDefaults {

    public static final int DEFAULT_VALUE = 0;
}

/*
 * Holds only one compile-time int constant, zero, and no state.
 */
package app.button;

public final class ListDefaults {

    public static final int DEFAULT_VALUE = 0;
}

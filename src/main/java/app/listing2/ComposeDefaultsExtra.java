/*
 * Holds one int constant, DEFAULT_VALUE, which is zero. It is declared separately from the one in
 * ComposeDefaults, so editing one leaves the other as it is.
 */
package app.listing2;

public final class ComposeDefaultsExtra {
    public static final int DEFAULT_VALUE = 0;
}

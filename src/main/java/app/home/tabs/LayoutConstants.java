/*
 * Holds one int constant, MAX_VISIBLE, set to 0.
 */
package app.home.tabs;

public final class LayoutConstants {
    public static final int MAX_VISIBLE = 0;
}

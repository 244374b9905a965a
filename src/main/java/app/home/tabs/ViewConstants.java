/*
 * Holds one int constant, NO_INDEX, set to 0.
 */
package app.home.tabs;

public final class ViewConstants {
    public static final int NO_INDEX = 0;
}

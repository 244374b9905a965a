/*
 * Holds one public int constant, set to zero.
 */
package app.hilt.fragment;

public final class LayoutFlags {
    public static final int value = 0;
}

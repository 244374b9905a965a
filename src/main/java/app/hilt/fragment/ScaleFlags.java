/*
 * Holds two public int constants, both set to zero.
 */
package app.hilt.fragment;

public final class ScaleFlags {
    public static final int first = 0;
    public static final int second = 0;
}

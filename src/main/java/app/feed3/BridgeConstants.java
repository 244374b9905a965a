/*
 * Holds one shared int constant, EMPTY, which is zero.
 */
package app.feed3;

public final class BridgeConstants {
    public static final int EMPTY = 0;
}

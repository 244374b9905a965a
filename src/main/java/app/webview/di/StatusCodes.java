/*
 * Holds two public int constants, each equal to zero.
 */
package app.webview.di;

public final class StatusCodes {
    public static final int statusCodeA = 0;
    public static final int statusCodeB = 0;
}

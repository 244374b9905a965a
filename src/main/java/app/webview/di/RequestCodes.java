/*
 * Two public int constants, both set to zero.
 */
package app.webview.di;

public final class RequestCodes {
    public static final int requestCodeA = 0;
    public static final int requestCodeB = 0;
}

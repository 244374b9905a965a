/*
 * Holds DEFAULT_COUNT, a zero compile-time constant that javac inlines into its callers.
 */
package app.webview;

public final class IntConstantsB {
    public static final int DEFAULT_COUNT = 0;
}

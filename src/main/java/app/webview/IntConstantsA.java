/*
 * Holds DEFAULT_FLAGS, a zero compile-time constant that javac inlines into its callers.
 */
package app.webview;

public final class IntConstantsA {
    public static final int DEFAULT_FLAGS = 0;
}

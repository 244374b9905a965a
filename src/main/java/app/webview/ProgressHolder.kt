/*
 * Exposes the current loading progress as an integer value.
 */
package app.webview

public interface ProgressHolder {
    fun getProgress(): Int
}
